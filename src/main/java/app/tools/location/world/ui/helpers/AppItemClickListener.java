/*
 * Opens the store page of one app in the start screen's grid: each click looks up the adapter's
 * item at the fixed position and hands its package to RateClickListener.
 */
package app.tools.location.world.ui.helpers;

import android.view.View;

import com.tools.name.location.techno.world.Techno_GetStartedActivity;

public class AppItemClickListener implements View.OnClickListener {
    private final Techno_GetStartedActivity.BottomAppAdapter adapter;
    private final int position;

    public AppItemClickListener(Techno_GetStartedActivity.BottomAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RateClickListener.openStorePage(adapter.context, adapter.getItem(position).packageName);
    }
}
