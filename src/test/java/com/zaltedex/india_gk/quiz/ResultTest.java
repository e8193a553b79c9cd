package com.zaltedex.india_gk.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltedex.india_gk.AboutActivity;
import com.zaltedex.india_gk.QuestionsActivity;
import com.zaltedex.india_gk.R;
import com.zaltedex.india_gk.TestHost;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private QuizServer server;

    @Before
    public void setUp() {
        TestHost.registerMedia();
        server = TestHost.startQuizServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void addAccount() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
    }

    // What QuizQuestionActivity.saveResult sends for category 1
    private ActivityController<ResultQuizActivity> resultScreen(int position, int score) {
        Intent intent = new Intent(app, ResultQuizActivity.class)
                .putExtra("catid", 1)
                .putExtra("position", position)
                .putExtra("realquizid", position + 1)
                .putExtra("score", score)
                .putExtra("quiztstring", "Set " + (position + 1))
                .putExtra("voicestatus", 1);
        return Robolectric.buildActivity(ResultQuizActivity.class, intent).setup();
    }

    private ResultQuizActivity result(int position, int score) {
        return resultScreen(position, score).get();
    }

    // The posts run one after another on AsyncTask's serial executor: this waits until they are done
    private void waitForPosts() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        TestHost.waitFor(() -> done.getCount() == 0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int stage() {
        Cursor c = TestHost.database().rawQuery("SELECT stage FROM category WHERE _id = 1", null);
        c.moveToFirst();
        int stage = c.getInt(0);
        c.close();
        return stage;
    }

    @Test
    public void eightOfTenStoresScoreUnlocksNextSetPostsBothAndShowsServerAnswer() {
        addAccount();
        ResultQuizActivity activity = result(0, 8);
        TextView content = activity.findViewById(R.id.content);
        TestHost.waitFor(() -> server.getScores().size() == 1 && server.getStages().size() == 1
                && content.getText().toString().startsWith("Stage"));

        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        Cursor row = TestHost.database().rawQuery("SELECT realquizid, score, datequiz FROM quizscore WHERE catid = 1", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(1, row.getInt(0));
        assertEquals(8, row.getInt(1));
        assertEquals(today, row.getString(2));
        row.close();
        assertEquals(2, stage());

        assertEquals(Map.of("email", "player@example.com", "catid", "1", "quiznumber", "1",
                "quizscore", "8", "quizdate", today), server.getScores().get(0));
        assertEquals(Map.of("email", "player@example.com", "catid", "1", "stage", "2", "dated", today),
                server.getStages().get(0));
        assertEquals("Stage 2 of category 1 saved for player@example.com\n", content.getText().toString());

        View root = activity.getWindow().getDecorView();
        assertEquals(app.getString(R.string.gb), text(root, R.id.catname));
        assertEquals(R.drawable.mb, resId(((ImageView) activity.findViewById(R.id.imageView4)).getDrawable()));
        assertEquals("1", text(root, R.id.testno));
        assertEquals("10", text(root, R.id.totalqunum));
        assertEquals("8", text(root, R.id.rightqucount));
        assertEquals("2", text(root, R.id.wrongqucount));
    }

    @Test
    public void reviewListsSetQuestionsWithRightAnswerAndWrongPickMarked() {
        SQLiteDatabase db = TestHost.database();
        db.execSQL("UPDATE questions SET yourans = ? WHERE _id = ?", new Object[]{"a", 11});
        db.execSQL("UPDATE questions SET yourans = ? WHERE _id = ?", new Object[]{"d", 12});
        ResultQuizActivity activity = result(1, 9);

        activity.findViewById(R.id.review).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), review.getComponent().getClassName());
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, review).setup().get();

        ListView list = questions.findViewById(R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(11, list.getAdapter().getItemId(0));
        assertEquals(20, list.getAdapter().getItemId(9));
        View first = list.getAdapter().getView(0, null, list);
        Cursor q = db.rawQuery("SELECT question FROM questions WHERE _id = 11", null);
        q.moveToFirst();
        assertEquals("1. " + new String(Base64.getDecoder().decode(q.getString(0)), StandardCharsets.UTF_8),
                text(first, R.id.qu));
        q.close();

        TextView right = first.findViewById(R.id.optc);
        TextView picked = first.findViewById(R.id.opta);
        assertEquals(ContextCompat.getColor(app, R.color.green), right.getCurrentTextColor());
        assertEquals(R.drawable.ic_right, resId(right.getCompoundDrawables()[2]));
        assertEquals(ContextCompat.getColor(app, R.color.red), picked.getCurrentTextColor());
        assertEquals(R.drawable.ic_wrong, resId(picked.getCompoundDrawables()[2]));
        assertEquals(R.drawable.button_custom_red, resId(first.findViewById(R.id.l3).getBackground()));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.button_custom_green, resId(second.findViewById(R.id.l3).getBackground()));
    }

    @Test
    public void aboutOpensFromMenuWithAppName() {
        ResultQuizActivity activity = result(0, 5);
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(app.getString(R.string.app_name), text(screen.getWindow().getDecorView(), R.id.aboutTitle));
    }

    @Test
    public void secondResultForSameSetUpdatesItsRow() {
        result(0, 5);
        result(0, 9);

        Cursor rows = TestHost.database().rawQuery("SELECT score FROM quizscore WHERE catid = 1 AND realquizid = 1", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(9, rows.getInt(0));
        rows.close();
    }

    @Test
    public void sixtyPercentUnlocksNothingAndPostsNoStage() {
        addAccount();
        ResultQuizActivity activity = result(0, 6);
        waitForPosts();

        assertEquals(1, stage());
        assertEquals(1, server.getScores().size());
        assertTrue(server.getStages().isEmpty());
        assertEquals(app.getString(R.string.gc), ((TextView) activity.findViewById(R.id.catname)).getText().toString());
    }

    @Test
    public void lastSetHidesNextWhileEarlierSetOpensSetListThroughInterstitial() {
        assertEquals(View.GONE, result(1, 8).findViewById(R.id.buttonNext).getVisibility());

        ResultQuizActivity first = result(0, 8);
        View next = first.findViewById(R.id.buttonNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();

        // Latest first: the set list with the next set, then the one the closed ad opened
        Intent list = shadowOf(first).getNextStartedActivity();
        assertEquals(QuizListActivityNew.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("nextrealquizid", 0));
        Intent afterAd = shadowOf(first).getNextStartedActivity();
        assertEquals(QuizListActivityNew.class.getName(), afterAd.getComponent().getClassName());
        assertEquals(1, afterAd.getIntExtra("catid", 0));
    }

    @Test
    public void screenStaysAfterShareButNotAfterTheList() {
        ActivityController<ResultQuizActivity> screen = resultScreen(0, 8);
        screen.get().findViewById(R.id.share).performClick();
        screen.pause().stop().restart().start().resume();
        assertFalse(screen.get().isFinishing());

        screen.get().findViewById(R.id.retryButton).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void noAccountPostsNothing() {
        result(0, 8);
        waitForPosts();

        assertTrue(server.getScores().isEmpty());
        assertTrue(server.getStages().isEmpty());
        assertEquals(2, stage());
    }
}
