/*
 * Opens an alert's link with an ACTION_VIEW intent started from the alert screen.
 */
package app.alerts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltedex.india_gk.alerts.AlertActivity;

public class OpenLinkListener implements View.OnClickListener {

    public final AlertActivity activity;

    public OpenLinkListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The link is read from the activity when the user taps, not when the listener is built.
        Uri uri = Uri.parse(activity.link);
        Intent lnk = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(lnk);
    }
}
