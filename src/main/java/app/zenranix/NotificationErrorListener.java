package app.zenranix;

import c.a.a.s;
import c.a.a.x;

import com.zaltedex.india_gk.NotificationClickActivity;

/**
 * Error listener for notification questions
 */
public class NotificationErrorListener implements s.a_2 {
    
    private final NotificationClickActivity activity;
    
    public NotificationErrorListener(NotificationClickActivity activity) {
        this.activity = activity;
    }
    
    /**
     * A network error changes nothing here: there is no message, no navigation and no database
     * write.
     */
    @Override
    public void a(x error) {
        // Errors are ignored
    }
}
