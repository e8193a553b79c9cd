package app.alerts;

import android.view.View;

/**
 * Starts the delete confirmation for one alert.
 */
public class DeleteButtonListener implements View.OnClickListener {
    public final AlertAdapter adapter;
    /**
     * Holds the alert's _id, not its place in the list.
     */
    public final int position;

    public DeleteButtonListener(AlertAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(position);
    }
}
