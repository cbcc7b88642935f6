package app.tools.location.world.ui.helpers;

import android.content.Intent;
import android.view.View;

import com.tools.name.location.techno.world.Techno_Compass_Activity;
import com.tools.name.location.techno.world.Techno_GetStartedActivity;

/**
 * Opens the compass screen, then shows the interstitial as the ad text does.
 */
public class StartClickListener extends AdTextClickListener {
    public StartClickListener(Techno_GetStartedActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Techno_Compass_Activity.class));
        super.onClick(v);
    }
}
