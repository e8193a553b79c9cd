/*
 * Closes the delete confirmation dialog without changing any data.
 */
package app.alerts;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final AlertAdapter adapter;

    public CancelDialogListener(AlertAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
