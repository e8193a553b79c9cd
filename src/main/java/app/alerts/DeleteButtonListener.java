package app.alerts;

import android.view.View;

/**
 * Starts the delete confirmation for one alert.
 */
public class DeleteButtonListener implements View.OnClickListener {
    public final AlertAdapter adapter;
    /**
     * The alert's _id, not its place in the list.
     */
    public final int alertId;

    public DeleteButtonListener(AlertAdapter adapter, int alertId) {
        this.adapter = adapter;
        this.alertId = alertId;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(alertId);
    }
}
