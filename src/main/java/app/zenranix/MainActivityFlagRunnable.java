/*
 * Sets MainActivity's flag to false for the activity given at construction whenever it is run,
 * such as when posted to a Handler.
 */
package app.zenranix;

import com.zaltedex.india_gk.MainActivity;

/**
 * Runnable that clears a flag on MainActivity
 */
public class MainActivityFlagRunnable implements Runnable {
    private final MainActivity activity;
    
    public MainActivityFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MainActivity.setFlag(activity, false);
    }
}
