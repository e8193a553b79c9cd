/*
 * Lists stored alerts, one row for each cursor row, with title, message, date and an optional
 * link. Each row carries two click listeners. Tapping the body sends the alert's fields to a
 * detail screen. Tapping the delete button calls confirmDelete, whose dialog then passes the row's
 * _id to ConfirmDeleteListener or dismisses through CancelDialogListener.
 */
package app.alerts;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.india_gk.R;

public class AlertAdapter extends ResourceCursorAdapter {

    public AlertAdapter(Context context, int layout, Cursor c,
                        int flags) {
        super(context, layout, c, flags);
    }

    // Gives the listeners of this adapter access to its context
    public Context getContext() {
        return mContext;
    }

    /**
     * Asks before deleting; the alert's _id goes unchanged to the delete listener.
     */
    public void confirmDelete(final int alertId) {
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(mContext);
        // A non-cancelable dialog can't be dismissed with back or an outside touch, so it closes
        // only through one of its two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("Are you sure you want to delete this entry?");
        dialogBuilder.setPositiveButton("Delete",
                new ConfirmDeleteListener(this, alertId));
        dialogBuilder.setNegativeButton("Cancel ",
                new CancelDialogListener(this));
        dialogBuilder.create().show();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final String titl = cursor.getString(cursor.getColumnIndex("title"));
        final String msg = cursor.getString(cursor.getColumnIndex("message"));
        final String lnk = cursor.getString(cursor.getColumnIndex("link"));
        final String dat = cursor.getString(cursor.getColumnIndex("dated"));
        // The database _id is captured here, not the list position, so deletion targets the right
        // row even if the list order differs from the table order.
        final int alertId = cursor.getInt(cursor.getColumnIndex("_id"));
        TextView dtd = view.findViewById(R.id.dated);
        TextView cn = view.findViewById(R.id.title_text);
        TextView hi = view.findViewById(R.id.detail_text);
        TextView lm = view.findViewById(R.id.linktext);

        cn.setText(cursor.getString(cursor
                .getColumnIndex("title")));
        hi.setText(cursor.getString(cursor
                .getColumnIndex("message")));
        dtd.setText(cursor.getString(cursor
                .getColumnIndex("dated")));
        String link=cursor.getString(cursor
                .getColumnIndex("link"));
        lm.setText(link);
        // An empty link hides the link line. The visibility is set in both branches so that a
        // recycled row doesn't keep its old state.
        if(link.equals("")){
            lm.setVisibility(View.GONE);
        }else{
            lm.setVisibility(View.VISIBLE);
        }
        final LinearLayout fullalert = view.findViewById(R.id.fullalert);
        final Spanned plainMessage;
        // Newlines become <br /> first, because HTML parsing would otherwise fold them into
        // spaces. FROM_HTML_MODE_LEGACY is used on Android N and later, and the older one-argument
        // call on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            plainMessage = Html.fromHtml(msg.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            @SuppressWarnings("deprecation")
            Spanned tmp = Html.fromHtml(msg.replace("\n", "<br />"));
            plainMessage = tmp;
        }
        // The detail screen receives the message as plain text from toString, with the HTML markup
        // and styling removed. It gets the raw strings that bindView read for the title, link and
        // date.
        fullalert.setOnClickListener(
                new AlertDetailListener(this, context, titl, plainMessage.toString(), lnk, dat));
        ImageButton ic_delete = view.findViewById(R.id.delb);
        ic_delete.setOnClickListener(
                new DeleteButtonListener(this, alertId));
    }

}
