/*
 * Checks SplashScreen on a first opening, when MyPrefs has no "nameKey", and on a later opening,
 * where the test writes that key beforehand. On a first opening the activity is expected to store
 * the key, both quiz ids, the Firebase token and topic, create the notification channel and start
 * MyService. A later opening starts no service and waits a shorter delay. In both cases
 * MainActivity is recorded as started only after the main looper idles for splashDelay.
 */
package com.zaltedex.india_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zaltedex.india_gk.service.MyService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.zenranix.QuizPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // The activity that the splash has started once its delay has passed
    private Intent nextActivityAfterDelay(SplashScreen splash) {
        // splashDelay is read after setup because the activity itself assigns this static value
        // during creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.splashDelay));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstOpeningStoresKeysStartsServiceAndOpensHomeAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertTrue(app.getSharedPreferences("MyPrefs", 0).contains("nameKey"));
        assertEquals(45, (int) QuizPrefs.getLastQuizId(app));
        assertEquals(45, (int) QuizPrefs.getLastQuizIdNow(app));
        assertEquals("Congrats !", ShadowToast.getTextOfLatestToast());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The token written to regId in rp_exam_prefs must be the same one FirebaseInstanceId
        // returns.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                app.getSharedPreferences("rp_exam_prefs", 0).getString("regId", null));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(app.getString(R.string.topic_firebase_msg)));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(app.getString(R.string.CHANNEL_ID)));

        // A first opening sets the delay to 3000 ms, while a later opening sets it to 2000 ms.
        assertEquals(3000, SplashScreen.splashDelay);
        assertEquals(MainActivity.class.getName(), nextActivityAfterDelay(splash).getComponent().getClassName());
        // The splash finishes itself when it hands over, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterOpeningWaitsTwoSecondsAndStoresNothingAgain() {
        // commit writes synchronously, so the key already exists when onCreate checks for it.
        app.getSharedPreferences("MyPrefs", 0).edit().putString("nameKey", "x").commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertNull(shadowOf(app).getNextStartedService());
        // With the first-opening branch skipped, LastQuizId reads 1200 rather than the 45 stored
        // on first opening.
        assertEquals(1200, (int) QuizPrefs.getLastQuizId(app));
        assertEquals(2000, SplashScreen.splashDelay);
        assertEquals(MainActivity.class.getName(), nextActivityAfterDelay(splash).getComponent().getClassName());
    }
}
