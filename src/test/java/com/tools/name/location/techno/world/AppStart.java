/*
 * Finds the launcher activity through the package manager and builds it through its whole
 * start-up. It then waits for the app list to settle and walks the window's views depth first.
 */
package com.tools.name.location.techno.world;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import applist.AppListServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app as Android would, in Robolectric, with the app-list stand-in that ServerConfig
 * points at, and prints what the start screen shows (README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The fixed port 18093 matches the port in ServerConfig's default suffix, so the app's
        // requests reach this server.
        AppListServer.start(new File("stubs/applist"), 18093);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View links = activity.findViewById(R.id.link_layout);
        // Waiting stops once the link area is hidden or a grid row's name view exists, or when
        // runUntil's five-second limit runs out.
        StartScreenTest.runUntil(() -> links.getVisibility() == View.GONE || activity.findViewById(R.id.bottom_name) != null);
        print(activity.getWindow().getDecorView());
    }

    /**
     * Prints each TextView that is shown, meaning it and all its ancestors are visible, in child
     * order, recursing through every ViewGroup.
     */
    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
