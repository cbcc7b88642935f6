/*
 * Drives the compass screen in Robolectric. Each test reaches the screen by clicking Start on an
 * offline start screen, then feeds sensor and location events through Robolectric's shadows and
 * reads the screen's views and fields. A shadow Geocoder answers every lookup with one fixed
 * Oxford address and records the thread the lookup ran on. Fine location has to be granted before
 * the screen is built, which open does when asked.
 */
package com.tools.name.location.techno.world;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import d.e.b.a.d.a.e;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompassScreenTest.OneAddressGeocoder.class)
public class CompassScreenTest {
    /**
     * The same array is passed to the permission grants and to the permission results.
     */
    static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * These are the lines the address view should show for OneAddressGeocoder's address: address
     * line, country name, country code, admin area, postcode and locality.
     */
    static final String ADDRESS = "1 High Street\nUnited Kingdom\nGB\nEngland\nOX1 1AA\nOxford";

    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * It is set on every lookup so that a test can check the lookup ran off the main thread.
         * It is volatile because that other thread writes it and the test thread reads it.
         */
        static volatile Thread lookupThread;

        /**
         * The coordinates and maxResults are ignored, so any position yields the same single
         * address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            lookupThread = Thread.currentThread();
            Address address = new Address(Locale.UK);
            address.setAddressLine(0, "1 High Street");
            address.setCountryName("United Kingdom");
            address.setCountryCode("GB");
            address.setAdminArea("England");
            address.setPostalCode("OX1 1AA");
            address.setLocality("Oxford");
            return List.of(address);
        }
    }

    /** Opens the compass screen as the app does, with Start on the start screen (offline). */
    static ActivityController<Techno_Compass_Activity> open(boolean fineLocation) throws Exception {
        if (fineLocation) {
            // The grant has to come before the screen exists so that the screen's first permission
            // check sees it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        }
        // With no active network the start screen fetches nothing and hides its link area, so
        // launch returns without any server running.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Techno_GetStartedActivity start = StartScreenTest.launch();
        start.startLayout.performClick();
        // Clicking Start only records the compass intent. The intent is wrapped in an unstarted
        // controller so that each test chooses how far to run the lifecycle.
        return Robolectric.buildActivity(Techno_Compass_Activity.class, shadowOf(start).getNextStartedActivity());
    }

    static LocationManager locations(Techno_Compass_Activity activity) {
        return activity.getSystemService(LocationManager.class);
    }

    static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Sends a fix through the shadow LocationManager and runs the queued main-thread work. It then
     * waits until the geocoded address lands in addressText; runUntil gives up silently after five
     * seconds and leaves the reporting to the asserts.
     */
    static void moveTo(Techno_Compass_Activity activity, double latitude, double longitude) throws Exception {
        shadowOf(locations(activity)).simulateLocation(at(latitude, longitude));
        shadowOf(Looper.getMainLooper()).idle();
        StartScreenTest.runUntil(() -> ADDRESS.equals(activity.addressText.getText().toString()));
    }

    /** Turns the magnetic field to the given heading with the device flat, and reads the heading text. */
    static String heading(ShadowSensorManager sensors, Sensor magnetometer, Techno_Compass_Activity activity, double degrees) {
        // Worked example: at 90 degrees the field is (-30, 0, -40), so north lies along the
        // device's negative x axis, its y axis faces east and the azimuth is 90. The -40 lies
        // along gravity and does not move the heading.
        double radians = Math.toRadians(degrees);
        float[] field = {(float) (-30 * Math.sin(radians)), (float) (30 * Math.cos(radians)), -40};
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, field).build());
        // The heading text is read straight after the event, with no looper run in between.
        return activity.headingText.getText().toString();
    }

    @Test
    public void headingFollowsTheSensorsInSectors() throws Exception {
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the screen is created so that the screen finds them;
        // deviceWithoutCompassGetsAToast adds none.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        Techno_Compass_Activity activity = open(false).setup().get();
        // A single flat gravity reading with z up is sent once, and every magnetometer event after
        // it must still combine with it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.81f}).build());
        // The text format is a space, the heading with one decimal, a degree sign and the sector
        // letters.
        assertEquals(" 0.0°N", heading(sensors, magnetometer, activity, 0));
        assertEquals(" 90.0°E", heading(sensors, magnetometer, activity, 90));
        assertEquals(" 270.0°W", heading(sensors, magnetometer, activity, 270));
        // After 90 and then 270 the dial's current animation ends at -270, the negated heading,
        // which is read by reflection from the animation object.
        assertEquals(-270f, (float) ReflectionHelpers.getField(activity.compassDial.getAnimation(), "mToDegrees"), 0);
        // These are sector edges: 22 is still N and 23 is NE, while 337 is NW and 338 is N again.
        assertEquals(" 22.0°N", heading(sensors, magnetometer, activity, 22));
        assertEquals(" 23.0°NE", heading(sensors, magnetometer, activity, 23));
        assertEquals(" 337.0°NW", heading(sensors, magnetometer, activity, 337));
        assertEquals(" 338.0°N", heading(sensors, magnetometer, activity, 338));
    }

    @Test
    public void deviceWithoutCompassGetsAToast() throws Exception {
        open(false).setup();
        // No sensors were added in this test, so the screen reports by toast that it cannot work.
        assertEquals("Couldn't support your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fineLocationIsAskedForAndOnlyAGrantMakesTheClient() throws Exception {
        ActivityController<Techno_Compass_Activity> controller = open(false).setup();
        Techno_Compass_Activity activity = controller.get();
        // Fine location was not granted before open, so the screen asks for it with request code
        // 2.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // After a denial, even a pause and resume leave apiClient null and no GPS updates
        // requested.
        activity.onRequestPermissionsResult(2, FINE, new int[] {PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        assertNull(activity.apiClient);
        assertTrue(shadowOf(locations(activity)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        // The grant is made in the shadow application first, so that later permission checks agree
        // with the granted result array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        activity.onRequestPermissionsResult(2, FINE, new int[] {PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        // After the grant, the next resume registers exactly one GPS request.
        assertEquals(1, shadowOf(locations(activity)).getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void locationShowsWithItsAddressAndCentresTheMap() throws Exception {
        // Only create is run, so the last known location can be set before start and resume.
        ActivityController<Techno_Compass_Activity> controller = open(true).create();
        Techno_Compass_Activity activity = controller.get();
        shadowOf(locations(activity)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(12.5, 77.25));
        controller.start().resume();
        // The expected texts keep a literal hyphen after the colon: 12.5 shows as Latitude:-12.5,
        // and -1.25 shows later as --1.25.
        activity.onLocationChanged(at(12.5, 77.25));
        assertEquals("Latitude:-12.5", activity.latitudeText.getText().toString());
        assertEquals("   Longitude:-77.25", activity.longitudeText.getText().toString());

        moveTo(activity, 51.75, -1.25);
        assertEquals("Latitude:-51.75", activity.latitudeText.getText().toString());
        assertEquals("   Longitude:--1.25", activity.longitudeText.getText().toString());
        assertEquals(ADDRESS, activity.addressText.getText().toString());
        // The Geocoder lookup must have run on a thread other than the main looper's.
        assertNotSame(Looper.getMainLooper().getThread(), OneAddressGeocoder.lookupThread);
        // The map's recorded centre follows the latest fix, at zoom 14 with the my-location flag
        // on.
        assertEquals(51.75, activity.googleMap.centre.latitude, 0);
        assertEquals(-1.25, activity.googleMap.centre.longitude, 0);
        assertEquals(14f, activity.googleMap.zoom, 0);
        assertTrue(activity.googleMap.myLocation);
    }

    @Test
    public void mapButtonShowsAndHidesTheMap() throws Exception {
        Techno_Compass_Activity activity = open(false).setup().get();
        View map = activity.mapFragment.getView();
        activity.mapButton.performClick();
        // Clicking once shows the map fragment's view and turns the heading text black; a second
        // click hides the view again.
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(Color.BLACK, activity.headingText.getCurrentTextColor());
        activity.mapButton.performClick();
        assertEquals(View.GONE, map.getVisibility());
    }

    @Test
    public void shareSendsThePositionOnlyAfterALocation() throws Exception {
        Techno_Compass_Activity activity = open(true).setup().get();
        activity.shareButton.performClick();
        // Before any fix, the share button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        moveTo(activity, 51.75, -1.25);
        activity.shareButton.performClick();
        // Sharing starts a chooser titled Share via that wraps a text/plain send. The send's
        // subject is the address, and its text is the maps link with latitude,longitude, then the
        // address, then an install line with the app's own store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(ADDRESS, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://maps.google.com/maps?saddr=51.75,-1.25\n\nMy Location: \n" + ADDRESS
                + "\n\n\nInstall Now\nCompass\n\n\n" + StartScreenTest.STORE + "com.tools.name.location.techno.world",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsALoadedInterstitialAndFinishesWhenItCloses() throws Exception {
        Techno_Compass_Activity activity = open(false).setup().get();
        // The interstitial is loaded during setup, so Back shows it once and the screen ends up
        // finishing.
        activity.onBackPressed();
        assertEquals(1, activity.interstitialAd.shown);
        assertTrue(activity.isFinishing());

        Techno_Compass_Activity withoutAd = open(false).setup().get();
        // The screen's ad is swapped for a newly constructed one, and Back must still finish the
        // screen.
        withoutAd.interstitialAd = new d.e.b.a.a.h_2(withoutAd);
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
    }

    @Test
    public void failedConnectionMakesANewClientAndLeavingDisconnects() throws Exception {
        ActivityController<Techno_Compass_Activity> leaving = open(true).setup();
        // After a full teardown, no GPS location requests remain registered.
        leaving.pause().stop().destroy();
        assertTrue(shadowOf(locations(leaving.get())).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        Techno_Compass_Activity failing = open(true).setup().get();
        e client = failing.apiClient;
        // Invoking the client's first failure listener must leave a different object in apiClient.
        client.failureListeners.get(0).a(new d.e.b.a.d.b_2());
        assertNotSame(client, failing.apiClient);
    }
}
