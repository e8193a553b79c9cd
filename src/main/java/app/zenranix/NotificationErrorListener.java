/*
 * Receives errors from the notification questions request and does nothing with them, so a failed
 * download leaves the database and screen unchanged.
 */
package app.zenranix;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.zaltedex.india_gk.NotificationClickActivity;

/**
 * Error listener for notification questions
 */
public class NotificationErrorListener implements Response.ErrorListener {
    
    private final NotificationClickActivity activity;
    
    public NotificationErrorListener(NotificationClickActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
