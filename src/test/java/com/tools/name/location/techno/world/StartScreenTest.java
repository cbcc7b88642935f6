/*
 * Runs the start screen in Robolectric against a loopback app-list server started from a catalogue
 * folder. The tests poll the main looper until the list is shown or the link area hides.
 * CompassScreenTest and AppStart reuse launch, runUntil and the store prefix defined here.
 */
package com.tools.name.location.techno.world;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.tools.location.world.ui.helpers.AppInfo;
import app.tools.location.world.ui.helpers.ServerConfig;
import applist.AppListServer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Every store intent's data must be this prefix followed by a package name.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** Serves a catalogue folder on loopback and points ServerConfig at it. */
    static void serve(File dir) throws Exception {
        // Rewrites the suffix so the app's joined server address ends in the port that start
        // returned, for example 1:41234 when port 0 picked a free one.
        ServerConfig.domainSuffix = "1:" + AppListServer.start(dir, 0);
    }

    /** Runs the main looper until done, for five seconds at most. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each wait, so a condition that is already true returns
        // at once. 100 rounds of 50 ms make the five seconds, and giving up does not fail the
        // test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Work posted from background threads runs on Robolectric's paused main looper only
            // when that looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches the start screen and runs until its app list is shown or hidden. */
    static Techno_GetStartedActivity launch() throws InterruptedException {
        Techno_GetStartedActivity activity = Robolectric.buildActivity(Techno_GetStartedActivity.class).setup().get();
        // Launch stops when the link area is hidden, as in the offline and unreachable cases, or
        // holds three children.
        runUntil(() -> activity.linkLayout.getVisibility() == View.GONE || activity.linkLayout.getChildCount() == 3);
        return activity;
    }

    static View row(Techno_GetStartedActivity activity, int position, int id) {
        // Reads a view inside the grid's child at the given position; a position past the laid-out
        // children gives a null child and a NullPointerException.
        return ((GridView) activity.findViewById(R.id.bottom_gridview)).getChildAt(position).findViewById(id);
    }

    @Test
    public void onlineShowsThreeDistinctOtherAppsWithTheirIcons() throws Exception {
        serve(new File("stubs/applist"));
        Techno_GetStartedActivity activity = launch();
        GridView grid = activity.findViewById(R.id.bottom_gridview);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            int position = i;
            // Each row's icon arrives asynchronously from the server, so the loop waits for every
            // row's drawable in turn.
            runUntil(() -> grid.getChildCount() == 3 && ((ImageView) row(activity, position, R.id.bottom_icon)).getDrawable() != null);
            assertNotNull(((ImageView) row(activity, position, R.id.bottom_icon)).getDrawable());
            names.add(((TextView) row(activity, i, R.id.bottom_name)).getText().toString());
        }
        assertEquals(3, grid.getChildCount());
        assertEquals(3, names.size());
        // appList holds all four parsed entries, while the grid shows three distinct others, none
        // of them named Compass.
        assertFalse(names.contains("Compass"));
        assertEquals(4, AppInfo.appList.size());
    }

    @Test
    public void unreachableServerOrOfflineHidesTheLinkArea() throws Exception {
        // Nothing is expected to listen on loopback port 1, so the fetch fails and the link area
        // hides.
        ServerConfig.domainSuffix = "1:1";
        assertEquals(View.GONE, launch().linkLayout.getVisibility());

        serve(new File("stubs/applist"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Techno_GetStartedActivity offline = launch();
        assertEquals(View.GONE, offline.linkLayout.getVisibility());
        // With the server up but no active network, the screen never fetches, so responseBody
        // stays null.
        assertNull(offline.responseBody);
    }

    @Test
    public void gridAppOpensItsStorePageAndHeaderShowsTheInterstitial() throws Exception {
        serve(new File("stubs/applist"));
        Techno_GetStartedActivity activity = launch();
        runUntil(() -> ((GridView) activity.findViewById(R.id.bottom_gridview)).getChildCount() == 3);
        // Clicking row 2 opens the store page of featuredApps entry 2, which shows that the grid
        // keeps that list's order.
        row(activity, 2, R.id.app_lay).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + activity.featuredApps.get(2).packageName, store.getDataString());

        activity.findViewById(R.id.ad_txt).performClick();
        // The ad text shows the interstitial exactly once.
        assertEquals(1, activity.interstitialAd.shown);
    }

    @Test
    public void startOpensTheCompassAndShowsTheInterstitialThenLoadsAnother() throws Exception {
        Techno_GetStartedActivity activity = launch();
        activity.startLayout.performClick();
        assertEquals(Techno_Compass_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, activity.interstitialAd.shown);
        assertTrue(activity.interstitialAd.a());
    }

    @Test
    public void rateOpensThisAppsStorePage() throws Exception {
        Techno_GetStartedActivity activity = launch();
        activity.rateButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store page for the app's own package.
        assertEquals(STORE + "com.tools.name.location.techno.world", store.getDataString());
    }

    @Test
    public void backOpensTheExitScreenAndTheAppEnds() throws Exception {
        Techno_GetStartedActivity activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back finishes the start screen and starts Activity_Exit, which finishes itself as soon
        // as it is created.
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Exit.class.getName(), exit.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(Activity_Exit.class, exit).setup().get().isFinishing());
    }

    @Test
    public void pickIsDistinctWithoutOwnPackageAndAMissingKeyEndsTheParse() throws Exception {
        File dir = Files.createTempDirectory("catalogue").toFile();
        // Worked example: A is kept, the own package is skipped, B is kept, and C has no icon
        // field, so parsing stops there and D never arrives. That leaves two entries in each list.
        Files.write(new File(dir, "catalogue.txt").toPath(), List.of("A|a.one|a.png",
                "Own|com.tools.name.location.techno.world|o.png", "B|b.two|b.png", "C|c.three", "D|d.four|d.png"));
        serve(dir);
        Techno_GetStartedActivity activity = launch();
        assertEquals(2, AppInfo.appList.size());
        assertEquals(2, activity.featuredApps.size());
        // The two featured entries are different objects, so no entry is picked twice.
        assertNotSame(activity.featuredApps.get(0), activity.featuredApps.get(1));
    }
}
