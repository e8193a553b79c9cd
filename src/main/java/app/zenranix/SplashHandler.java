/*
 * Ends the splash screen when it receives a message whose code is 1234; other messages are
 * ignored.
 */
package app.zenranix;

import android.os.Handler;
import android.os.Message;

import com.zaltedex.india_gk.SplashScreen;

/**
 * Handler for splash screen messages
 */
public class SplashHandler extends Handler {
    
    private final SplashScreen splashScreen;
    
    /**
     * The implicit Handler constructor binds to the Looper of the thread creating this object, so
     * messages are handled there.
     */
    public SplashHandler(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1234) {
            SplashScreen.finishSplash(splashScreen);
        }
    }
}
