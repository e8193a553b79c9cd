/*
 * Robolectric tests of the home screen and the category list against the bundled database, which
 * TestHost exposes for seeding and reading. They cover the ad-or-direct start, the two-second
 * double Back, the category rows and their click, and the daily update. The update is tested when
 * it succeeds, when it is skipped, on a network error and with a malformed row, using a local
 * QuizServer or a refused port as the remote end.
 */
package com.zaltedex.india_gk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltedex.india_gk.quiz.QuizListActivityNew;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.AppController;
import app.zenranix.CategoryResponseListener;
import app.zenranix.QuizPrefs;
import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class HomeAndCategoriesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // As SplashScreen stores them on the first opening
    private void setLaunchIds() {
        // Both ids at 45 make every question above 45 count as new on the list.
        QuizPrefs.setLastQuizId(45, app);
        QuizPrefs.setLastQuizIdNow(45, app);
    }

    private static String today() {
        // Same pattern as MainCategoryActivity.getToday, so stored and expected dates compare as
        // equal text.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    /**
     * Returns the first column of the first row as text; callers pass queries that always yield
     * one row, such as COUNT or group_concat.
     */
    private static String query(String sql) {
        SQLiteDatabase db = TestHost.database();
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    private static void markUpdatedToday() {
        // Setting the stored date to today makes onCreate skip the fetch, so the list can be
        // checked without network traffic.
        TestHost.database().execSQL("UPDATE updation_info SET updationdate = ? WHERE id = 1", new Object[]{today()});
    }

    private static MainCategoryActivity categories(Intent intent) {
        return Robolectric.buildActivity(MainCategoryActivity.class, intent).setup().get();
    }

    private static View row(MainCategoryActivity screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        // A null convertView makes the adapter build a fresh row each time.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static JSONObject question(int id) throws JSONException {
        // Encoded the way QuizQuestionActivity.decode reads it: UTF-8 bytes, then Base64.
        String text = Base64.getEncoder().encodeToString(("प्रश्न " + id).getBytes(StandardCharsets.UTF_8));
        // All fields are present; the last test removes explanation from one such object to build
        // a malformed row.
        return new JSONObject().put("id", id).put("question", text).put("opta", text).put("optb", text)
                .put("optc", text).put("optd", text).put("ans", "b").put("catid", 3).put("explanation", "");
    }

    @Test
    public void homeButtonOpensCategoriesThroughTheAdThenDirectly() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View start = home.findViewById(R.id.start);

        start.performClick();
        // In the test environment the ad never loads, so the click takes the direct path.
        assertFalse(home.mInterstitialAd.isLoaded());
        assertOpened(MainCategoryActivity.class, shadowOf(home).getNextStartedActivity());
        // Null here shows the click started exactly one activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        start.performClick();
        assertOpened(MainCategoryActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeavesButNotOnceTwoSecondsHavePassed() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(app.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        MainActivity late = Robolectric.buildActivity(MainActivity.class).setup().get();
        late.onBackPressed();
        // Running the looper through 2000 ms fires the posted runnable and clears the flag, so the
        // next Back counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        late.onBackPressed();
        assertFalse(late.isFinishing());
    }

    @Test
    public void listShowsCategoriesWithTheirSetsAndTapOpensTheirSets() {
        setLaunchIds();
        markUpdatedToday();
        // Set 1 of category 1 gets a score of 5, which the history row's bar reflects.
        TestHost.database().execSQL("INSERT INTO quizscore (realquizid, catid, score, datequiz) VALUES (1, 1, 5, '01-01-2019')");
        MainCategoryActivity screen = categories(null);

        View history = row(screen, 0);
        assertEquals("इतिहास", text(history, R.id.textCatnamenew));
        assertEquals("2 अभ्यास पत्र (20 प्रश्न)", text(history, R.id.textQc));
        assertEquals(View.VISIBLE, history.findViewById(R.id.progress).getVisibility());
        // 250 is the width TestHost reads from the row's view; it is not computed here.
        assertEquals(250, TestHost.greenBarWidth(history));
        assertEquals(View.GONE, history.findViewById(R.id.newqc).getVisibility());
        assertEquals("भूगोल", text(row(screen, 1), R.id.textCatnamenew));
        View science = row(screen, 2);
        assertEquals("विज्ञान", text(science, R.id.textCatnamenew));
        assertEquals(app.getString(R.string.dailygknull), text(science, R.id.textQc));
        assertEquals(View.GONE, science.findViewById(R.id.progress).getVisibility());

        ListView list = screen.findViewById(R.id.list);
        // A recycled row of a category without a full set shows the bar again for one with sets
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, row(screen, 2), list).findViewById(R.id.progress).getVisibility());
        // Row 2 opens category id 3 because the rows keep the table's order.
        list.performItemClick(science, 2, list.getItemIdAtPosition(2));
        Intent sets = shadowOf(screen).getNextStartedActivity();
        assertOpened(QuizListActivityNew.class, sets);
        assertEquals(3, sets.getIntExtra("catid", 0));
    }

    @Test
    public void updateStoresNewQuestionsDateAndIdsThenReopensWithTheNewBadge() {
        setLaunchIds();
        QuizServer server = TestHost.startQuizServer();
        try {
            MainCategoryActivity screen = categories(null);
            Dialog progress = ShadowDialog.getLatestDialog();
            // The dialog closes only when the update has ended, so waiting for it waits for the
            // whole request and its writes.
            TestHost.waitFor(() -> !progress.isShowing());

            // The server supplies questions 46 to 50 in category 3, and they are stored with
            // status 0.
            assertEquals("5", query("SELECT COUNT(*) FROM questions WHERE _id > 45 AND catid = 3 AND status = 0"));
            assertEquals(today(), query("SELECT updationdate FROM updation_info WHERE id = 1"));
            // The last quiz id stays at 45 while the newest becomes 50, so the reopened list still
            // counts 46 to 50 as new.
            assertEquals(45, (int) QuizPrefs.getLastQuizId(app));
            assertEquals(50, (int) QuizPrefs.getLastQuizIdNow(app));
            assertEquals(app.getString(R.string.new_questions, 5), ShadowToast.getTextOfLatestToast());

            // A successful update restarts the category screen.
            Intent reopen = shadowOf(screen).getNextStartedActivity();
            assertOpened(MainCategoryActivity.class, reopen);
            View science = row(categories(reopen), 2);
            assertEquals(View.VISIBLE, science.findViewById(R.id.newqc).getVisibility());
            // Five ids above 45 in science give this badge text, including its leading space.
            assertEquals(" 5 New", text(science, R.id.newqc));
            assertEquals("1 अभ्यास पत्र (10 प्रश्न)", text(science, R.id.textQc));
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineOrUpdatedTodayFetchesNothing() {
        setLaunchIds();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes AdConsentChecker report false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        categories(null);
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog and no request queue show that the fetch never began.
        assertNull(AppController.getInstance().requestQueue);

        // The network is restored so that only the stored date decides the second case.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        markUpdatedToday();
        categories(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AppController.getInstance().requestQueue);
    }

    @Test
    public void serverErrorEndsUpdateWithoutWriting() throws IOException {
        setLaunchIds();
        // Port 0 picks a free port, and closing the socket at the end of the block leaves nothing
        // listening there, so connections through that proxy are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TestHost.useProxyPort(closed.getLocalPort());
        }
        MainCategoryActivity screen = categories(null);
        Dialog progress = ShadowDialog.getLatestDialog();
        TestHost.waitFor(() -> !progress.isShowing());

        assertEquals("0", query("SELECT COUNT(*) FROM questions WHERE _id > 45"));
        // The date keeps the database's stored value, so the next opening tries again.
        assertEquals("01-01-2018", query("SELECT updationdate FROM updation_info WHERE id = 1"));
        // An error does not reopen the screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rowMissingAFieldKeepsEarlierRowsAndEndsUpdate() throws JSONException {
        setLaunchIds();
        // The server's answer has not come yet
        AppController.getInstance().getRequestQueue().stop();
        MainCategoryActivity screen = categories(null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        JSONObject broken = question(47);
        broken.remove("explanation");
        // Row 46 is valid, 47 lacks explanation, and 48 is valid again.
        new CategoryResponseListener(screen).onResponse(new JSONArray().put(question(46)).put(broken).put(question(48)));

        assertFalse(progress.isShowing());
        // Only 46 is stored: the row before the broken one is kept, and rows from the broken one
        // onward are not.
        assertEquals("46", query("SELECT group_concat(_id) FROM questions WHERE _id > 45"));
        // The date is not written, so the update runs again on the next opening.
        assertEquals("01-01-2018", query("SELECT updationdate FROM updation_info WHERE id = 1"));
    }
}
