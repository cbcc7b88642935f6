/*
 * Handles each click by asking the start screen to show its interstitial if one is ready.
 */
package app.tools.location.world.ui.helpers;

import android.view.View;

import com.tools.name.location.techno.world.Techno_GetStartedActivity;

public class AdTextClickListener implements View.OnClickListener {
    /**
     * Protected so that StartClickListener can open screens from it.
     */
    protected final Techno_GetStartedActivity activity;

    public AdTextClickListener(Techno_GetStartedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Techno_GetStartedActivity.showInterstitialIfReady(activity);
    }
}
