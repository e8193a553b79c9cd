/*
 * Plays QuizQuestionActivity and opens QuizListActivityNew against the bundled database. Questions
 * come in sets of ten per category ordered by _id, and "position" selects the set. setRows repeats
 * that query, so tests know each question's text and right letter, and decode turns the stored
 * MIME Base64 text into the UTF-8 strings the screen shows. Answers are given by clicking option
 * buttons, and the main looper is idled one second for the activity's delayed move to the next
 * question. Results are read from the ResultQuizActivity intent, the activity's score and
 * soundEnabled fields, and the questions and voice tables.
 */
package com.zaltedex.india_gk.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltedex.india_gk.R;
import com.zaltedex.india_gk.TestHost;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private QuizQuestionActivity startQuiz(int catid, int position) {
        // Sounds the activity plays on each pick need media info under ShadowMediaPlayer.
        TestHost.registerMedia();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizQuestionActivity.class)
                .putExtra("catid", catid).putExtra("position", position);
        return Robolectric.buildActivity(QuizQuestionActivity.class, intent).setup().get();
    }

    // The set's rows (_id, question, opta, ans) as the database holds them
    private List<String[]> setRows(int catid, int position) {
        SQLiteDatabase db = TestHost.database();
        // OFFSET position*10 selects the set: position 1 gives the category's rows 11 to 20 by
        // _id.
        Cursor c = db.rawQuery(
                "SELECT _id, question, opta, ans FROM questions WHERE catid = ? ORDER BY _id LIMIT 10 OFFSET ?",
                new String[]{String.valueOf(catid), String.valueOf(position * 10)});
        List<String[]> rows = new ArrayList<>();
        while (c.moveToNext()) {
            rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
        }
        c.close();
        db.close();
        return rows;
    }

    private static String decode(String base64) {
        // The MIME decoder accepts line breaks inside the stored text.
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static Button option(QuizQuestionActivity quiz, String letter) {
        // The letter's index in "abcd" picks the button id. Any other letter gives -1 and throws
        // ArrayIndexOutOfBoundsException.
        return quiz.findViewById(new int[]{R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}["abcd".indexOf(letter)]);
    }

    private static String wrongFor(String right) {
        // Any wrong letter will do: "a" unless the right answer is "a", in which case "b".
        return right.equals("a") ? "b" : "a";
    }

    private static void idleOneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String counter(QuizQuestionActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.counter)).getText().toString();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // This is the resource id the drawable was loaded from, which lets tests compare icons and
        // backgrounds.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static Intent resultIntent(QuizQuestionActivity quiz) {
        // Consumes the recorded intent, so it can be read only once per start.
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultQuizActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void swipe(View area, float fromX, float toX) {
        // Two pixels above the bottom edge keeps the touch inside the area.
        float y = area.getHeight() - 2;
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Four moves, evenly spaced and 10 ms apart, precede the up event at 50 ms. From 10 to
        // 990, for example, the moves land at x 255, 500, 745 and 990.
        for (int i = 1; i <= 4; i++) {
            area.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, y, 0));
        }
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void setListShowsLockAndPercentAndTapOpensThatSet() {
        ContentValues score = new ContentValues();
        // Records a score of 7 for set 1 of category 1, which the list should show as 70%.
        score.put("realquizid", 1);
        score.put("catid", 1);
        score.put("score", 7);
        score.put("datequiz", "01-01-2019");
        SQLiteDatabase db = TestHost.database();
        db.insert("quizscore", null, score);
        db.close();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuizListActivityNew.class).putExtra("catid", 1);
        QuizListActivityNew list = Robolectric.buildActivity(QuizListActivityNew.class, open).setup().get();
        ListView listView = list.findViewById(R.id.list);
        shadowOf(listView).populateItems();

        // Category 1 is expected to hold two sets.
        assertEquals(2, listView.getAdapter().getCount());
        View first = listView.getChildAt(0);
        View second = listView.getChildAt(1);
        assertEquals("अभ्यास पत्र 1", ((TextView) first.findViewById(R.id.quizname)).getText().toString());
        assertEquals("अभ्यास पत्र 2", ((TextView) second.findViewById(R.id.quizname)).getText().toString());
        assertEquals("70%", ((TextView) first.findViewById(R.id.result)).getText().toString());
        assertEquals("0%", ((TextView) second.findViewById(R.id.result)).getText().toString());
        // 7 of 10 gives 700 of 1000 pixels. Set 2 has no score row, so its green width is 0.
        assertEquals(700, TestHost.greenBarWidth(first));
        assertEquals(0, TestHost.greenBarWidth(second));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.lock).getVisibility());
        ImageView lock = second.findViewById(R.id.lock);
        // The second set shows the lock icon, yet tapping it below still opens the quiz.
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(R.drawable.ic_lock, resId(lock.getDrawable()));

        // The tapped position 1 passes through unchanged as the "position" extra.
        listView.performItemClick(second, 1, listView.getItemIdAtPosition(1));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QuizQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("catid", 0));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void quizPlayedThroughHandsScoreAndPicksToResult() {
        QuizQuestionActivity quiz = startQuiz(1, 1);
        List<String[]> rows = setRows(1, 1);
        assertEquals(decode(rows.get(0)[1]), ((TextView) quiz.findViewById(R.id.questionText)).getText().toString());
        assertEquals(decode(rows.get(0)[2]), quiz.buttonA.getText().toString());

        List<String> picks = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            assertEquals((i + 1) + "/10", counter(quiz));
            String right = rows.get(i)[3];
            // Indices 1, 4 and 7 get a wrong pick before the right one. Three such questions out
            // of ten give the expected score of 7, so a right pick after a wrong one scores
            // nothing.
            if (i % 3 == 1) {
                option(quiz, wrongFor(right)).performClick();
                picks.add(wrongFor(right));
            } else {
                // picks keeps the first letter chosen, and yourans is expected to store exactly
                // that.
                picks.add(right);
            }
            // The right letter is clicked for every question so the quiz moves on.
            option(quiz, right).performClick();
            // One second lets the delayed move to the next question run.
            idleOneSecond();
        }

        Intent result = resultIntent(quiz);
        assertTrue(quiz.isFinishing());
        assertEquals(1, result.getIntExtra("catid", 0));
        assertEquals(1, result.getIntExtra("position", -1));
        // Position 1 becomes realquizid 2, matching the set name shown for it.
        assertEquals(2, result.getIntExtra("realquizid", 0));
        assertEquals(7, result.getIntExtra("score", -1));
        assertEquals("अभ्यास पत्र 2", result.getStringExtra("quiztstring"));
        // Sound was never toggled, so the default of 1 is handed on.
        assertEquals(1, result.getIntExtra("voicestatus", -1));
        SQLiteDatabase db = TestHost.database();
        for (int i = 0; i < rows.size(); i++) {
            Cursor c = db.rawQuery("SELECT yourans FROM questions WHERE _id = ?", new String[]{rows.get(i)[0]});
            c.moveToFirst();
            assertEquals(picks.get(i), c.getString(0));
            c.close();
        }
        db.close();
    }

    @Test
    public void wrongFirstPickDisablesOnlyItAndScoresNothingAfter() {
        QuizQuestionActivity quiz = startQuiz(1, 0);
        String right = setRows(1, 0).get(0)[3];
        String wrong = wrongFor(right);

        option(quiz, wrong).performClick();
        for (String letter : new String[]{"a", "b", "c", "d"}) {
            // Only the wrong button is disabled; the other three stay clickable.
            assertEquals(!letter.equals(wrong), option(quiz, letter).isEnabled());
        }
        assertEquals(R.drawable.button_custom_qu_red, resId(option(quiz, wrong).getBackground()));
        assertEquals("1/10", counter(quiz));

        option(quiz, right).performClick();
        // Zero straight after the right pick and still zero after moving on.
        assertEquals(0, quiz.score);
        idleOneSecond();
        assertEquals("2/10", counter(quiz));
        assertEquals(0, quiz.score);
        // Buttons are enabled again for the next question.
        assertTrue(quiz.buttonA.isEnabled());
    }

    @Test
    public void soundToggleStoresVoiceAndFlipsIcon() {
        QuizQuestionActivity quiz = startQuiz(1, 0);
        ImageButton sound = quiz.findViewById(R.id.soundButton);
        assertEquals(R.drawable.sound, resId(sound.getDrawable()));

        sound.performClick();
        // The toggle writes 0 or 1 to row 1 of the voice table and mirrors it in soundEnabled.
        assertEquals(0, voiceStatus());
        assertEquals(0, quiz.soundEnabled);
        assertEquals(R.drawable.mute, resId(sound.getDrawable()));

        sound.performClick();
        assertEquals(1, voiceStatus());
        assertEquals(1, quiz.soundEnabled);
        assertEquals(R.drawable.sound, resId(sound.getDrawable()));
    }

    private static int voiceStatus() {
        SQLiteDatabase db = TestHost.database();
        Cursor c = db.rawQuery("SELECT status FROM voice WHERE _id = 1", null);
        c.moveToFirst();
        int status = c.getInt(0);
        c.close();
        db.close();
        return status;
    }

    @Test
    public void swipeBackIsRefusedAndSwipeLeftMovesOn() {
        QuizQuestionActivity quiz = startQuiz(1, 0);
        View area = quiz.findViewById(R.id.questionArea);
        float width = area.getWidth();

        // A left-to-right swipe means going back, which is refused with a toast and leaves the
        // counter unchanged.
        swipe(area, 10, width - 10);
        assertEquals("Oh! You can't go back!", ShadowToast.getTextOfLatestToast());
        assertEquals("1/10", counter(quiz));

        // A right-to-left swipe moves to the next question.
        swipe(area, width - 10, 10);
        assertEquals("2/10", counter(quiz));
    }

    @Test
    public void backAsksAndYesHandsOnTheScoreSoFar() {
        QuizQuestionActivity quiz = startQuiz(1, 0);
        // One right first pick, then idling, so the score so far is 1.
        option(quiz, setRows(1, 0).get(0)[3]).performClick();
        idleOneSecond();

        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog, and the quiz continues.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quiz.isFinishing());

        quiz.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming hands the score so far, 1, to the result screen.
        assertEquals(1, resultIntent(quiz).getIntExtra("score", -1));
        assertTrue(quiz.isFinishing());
    }
}
