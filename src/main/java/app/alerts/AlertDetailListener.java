/*
 * Opens AlertActivity for one alert when a list row is tapped. It passes the title, the plain-text
 * message, the link and the date that were captured when the row was bound. It also sets the type
 * extra to "notnew", which tells that screen the alert was opened from the stored list. The values
 * are fixed at construction, so the screen shows the row as it was when the listener was created.
 */
package app.alerts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaltedex.india_gk.alerts.AlertActivity;

public class AlertDetailListener implements View.OnClickListener {

    public final AlertAdapter adapter;
    public final Context context;
    public final String title;
    public final String plainMessage;
    public final String link;
    public final String dated;

    public AlertDetailListener(AlertAdapter adapter,
                               Context context,
                               String title,
                               String plainMessage,
                               String link,
                               String dated) {
        this.adapter = adapter;
        this.context = context;
        this.title = title;
        this.plainMessage = plainMessage;
        this.link = link;
        this.dated = dated;
    }

    @Override
    public void onClick(View view) {
        // The context is the one given to bindView, and the activity is started from it directly.
        Intent openactivity = new Intent(context, AlertActivity.class);
        openactivity.putExtra("title", title);
        openactivity.putExtra("message", plainMessage);
        openactivity.putExtra("link", link);
        openactivity.putExtra("dated", dated);
        openactivity.putExtra("type", "notnew");
        context.startActivity(openactivity);
    }
}
