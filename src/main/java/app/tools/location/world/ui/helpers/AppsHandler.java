package app.tools.location.world.ui.helpers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tools.name.location.techno.world.Techno_GetStartedActivity;

/**
 * Brings the app list to the start screen: message 0 shows the featured apps, and 99 hides the link area.
 */
public class AppsHandler extends Handler {
    private final Techno_GetStartedActivity activity;

    public AppsHandler(Techno_GetStartedActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Techno_GetStartedActivity.displayApps(activity, activity.featuredApps);
        } else if (msg.what == 99) {
            activity.linkLayout.setVisibility(View.GONE);
        }
    }
}
