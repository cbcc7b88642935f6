/*
 * Holds the activity it was built with and calls finish on it from onAdClosed; every other ad
 * event keeps the inherited behaviour.
 */
package app.tools.location.world.ui.helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the compass screen once its interstitial closes.
 */
public class CompassInterstitialListener extends AdListener {
    private final Activity activity;

    public CompassInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
