package app.zenranix;

import com.zaltedex.india_gk.NotificationClickActivity;

/**
 * Runnable that calls the activity's update method
 */
public class NotificationUpdateRunnable implements Runnable {
    
    private final NotificationClickActivity.UpdateTask owner;
    
    public NotificationUpdateRunnable(NotificationClickActivity.UpdateTask owner) {
        this.owner = owner;
    }
    
    /**
     * This holds the update task rather than the activity, and it reaches the activity through
     * outer when it runs.
     */
    @Override
    public void run() {
        // Call the outer activity's update method
        owner.outer.update();
    }
}
