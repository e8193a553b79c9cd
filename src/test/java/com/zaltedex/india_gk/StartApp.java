/*
 * Chains two Robolectric activities: the splash, built from the package's own launch intent, and
 * whichever activity class the splash's next recorded intent names. The second screen's view tree
 * is then walked for visible text, which is printed to standard output together with the screen's
 * class name and title. The QuizServer is started first so that any network request the screens
 * make goes to it through the proxy properties.
 */
package com.zaltedex.india_gk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quizserver.QuizServer;

/**
 * The start (not a test): launches the app as the launcher would, under Robolectric, with the
 * stand-in quiz server behind the proxy setting, lets the splash delay pass and prints the screen
 * that is shown then. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        QuizServer server = TestHost.startQuizServer();
        // Taking the launch intent from the package manager gives the splash the same action and
        // categories the launcher would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.splashDelay));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passing the recorded intent to the builder hands the splash's extras to the next screen.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen shown after the splash: " + screen.getClass().getSimpleName()
                + ", title \"" + screen.getTitle() + "\", texts " + texts);
        server.stop();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is resolved by name from the intent's component. asSubclass throws
            // ClassCastException if the named class is not an Activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so the run ends as a test failure.
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are collected too. Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts appear in the order the layout holds them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
