/*
 * Runs NotificationClickActivity under Robolectric in three network situations: a reachable
 * QuizServer behind the proxy properties, no active network at all, and a proxy port where nothing
 * listens. Every test begins from the state the @Before method sets up, with the bundled database
 * opened and both last-quiz-id preferences at 45. Because of that baseline, any question row with
 * an _id above 45 counts as fetched by the activity. Outcomes are read straight from the questions
 * and updation_info tables, from QuizPrefs, and from the intents the activity shadow records as
 * started.
 */
package com.zaltedex.india_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.AppController;
import app.zenranix.QuizPrefs;
import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void lastQuestionsAsAfterFirstLaunch() {
        // Called only for its side effect of opening the bundled database before any activity
        // runs. The returned handle is not kept.
        TestHost.database();
        // Both ids start equal so the online test can show that only LastQuizIdNow moves
        // afterwards, from 45 to 50.
        QuizPrefs.setLastQuizId(45, app);
        QuizPrefs.setLastQuizIdNow(45, app);
    }

    private int newQuestions() {
        // Counts rows beyond the baseline of 45. A result of 0 means the activity stored nothing.
        try (Cursor c = TestHost.database().rawQuery("SELECT COUNT(*) FROM questions WHERE _id > 45", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private String updationDate() {
        // Row 1 of updation_info holds the last update date as a dd-MM-yyyy string.
        try (Cursor c = TestHost.database().rawQuery("SELECT updationdate FROM updation_info WHERE id = 1", null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names of the intent's component. A null intent here throws
        // NullPointerException instead of failing the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void onlineStoresTheServersNewQuestionsAndLeadsOnToTheCategories() {
        QuizServer server = TestHost.startQuizServer();
        try {
            NotificationClickActivity activity =
                    Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
            // Checked straight after setup, before the main looper has handled the server's
            // answer.
            assertEquals(app.getString(R.string.waitb), ((TextView) activity.findViewById(R.id.wait)).getText());

            // Peeking leaves the recorded start in place, so getNextStartedActivity below still
            // finds it.
            TestHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(5, newQuestions());
            try (Cursor c = TestHost.database().rawQuery(
                    "SELECT MIN(_id), MAX(_id) FROM questions WHERE catid = 3 AND _id > 45", null)) {
                c.moveToFirst();
                assertEquals(46, c.getInt(0));
                assertEquals(50, c.getInt(1));
            }
            assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), updationDate());
            // LastQuizId keeps the baseline while LastQuizIdNow takes the highest new _id, which
            // is 50.
            assertEquals(45, (int) QuizPrefs.getLastQuizId(app));
            assertEquals(50, (int) QuizPrefs.getLastQuizIdNow(app));
            assertOpens(MainCategoryActivity.class, shadowOf(activity).getNextStartedActivity());

            // getNextStartedActivity consumed the first start. A second MainCategoryActivity start
            // appearing after delayMillis shows the activity also launches it again from a delayed
            // task.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotificationClickActivity.delayMillis));
            assertOpens(MainCategoryActivity.class, shadowOf(activity).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineFetchesNothingAndOpensTheCategoriesAtOnce() {
        // A null active network is what makes the activity behave as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        NotificationClickActivity activity = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();

        assertOpens(MainCategoryActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.adnew).getVisibility());
        // Offline, the activity never gets as far as creating a request queue.
        assertNull(AppController.getInstance().requestQueue);
    }

    @Test
    public void serverErrorWritesNothing() throws Exception {
        // The socket takes a free port and is closed when the try block ends. Pointing the proxy
        // there makes the request fail with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            TestHost.useProxyPort(socket.getLocalPort());
        }
        AtomicBoolean finished = new AtomicBoolean();
        // Registered before the activity starts, so the finish of its failed request cannot be
        // missed.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> finished.set(true));

        NotificationClickActivity activity = Robolectric.buildActivity(NotificationClickActivity.class).setup().get();
        TestHost.waitFor(finished::get);

        assertEquals(0, newQuestions());
        assertEquals("01-01-2018", updationDate());
        assertEquals(45, (int) QuizPrefs.getLastQuizIdNow(app));
        // Null means the activity started no other screen after the error.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
