/*
 * Calls reloadInterstitialAd on the start screen it holds each time an ad closes; every other ad
 * event keeps the inherited behaviour.
 */
package app.tools.location.world.ui.helpers;

import com.google.android.gms.ads.AdListener;
import com.tools.name.location.techno.world.Techno_GetStartedActivity;

/**
 * Loads the next interstitial once one closes.
 */
public class InterstitialAdListener extends AdListener {
    private final Techno_GetStartedActivity activity;

    public InterstitialAdListener(Techno_GetStartedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.reloadInterstitialAd();
    }
}
