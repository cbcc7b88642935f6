/*
 * Opens Google Play store pages: openStorePage builds a view intent for the details URL of a
 * package and starts it from the given context, and a click passes the app's own package.
 */
package app.tools.location.world.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateClickListener implements View.OnClickListener {
    private final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    public static void openStorePage(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    @Override
    public void onClick(View v) {
        openStorePage(context, context.getPackageName());
    }
}
