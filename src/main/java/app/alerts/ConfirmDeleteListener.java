/*
 * Runs when the user confirms a delete. It opens the asset database named by HtmlTextHelper,
 * removes the alerts row whose _id matches, and closes the helper. It then shows a toast with the
 * result. When the delete succeeds, it starts AlertListActivity again, and that new list shows the
 * change.
 */
package app.alerts;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.zenranix.HtmlTextHelper;
import app.db.AssetDatabaseHelper;

import com.zaltedex.india_gk.alerts.AlertListActivity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final AlertAdapter adapter;
    public final int alertId;

    public ConfirmDeleteListener(AlertAdapter adapter, int alertId) {
        this.adapter = adapter;
        this.alertId = alertId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(
                adapter.getContext(), HtmlTextHelper.getDatabaseName());
        SQLiteDatabase db = dbHelper.openDatabase();

        // SQLiteDatabase.delete returns the number of rows removed, so 0 means no row had this _id
        // and is reported as an error.
        boolean deleted = db.delete("alerts", "_id=" + alertId, null) > 0;
        // The helper is closed before any UI work, and on both outcomes.
        dbHelper.close();

        if (deleted) {
            Toast.makeText(adapter.getContext(), "DELETED", Toast.LENGTH_SHORT).show();
            dialog.cancel();
            // The adapter's own cursor is not requeried here, so the removal appears only in the
            // newly started list.
            Intent i = new Intent(adapter.getContext(), AlertListActivity.class);
            adapter.getContext().startActivity(i);
        } else {
            Toast.makeText(adapter.getContext(), "ERROR", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        }
    }
}
