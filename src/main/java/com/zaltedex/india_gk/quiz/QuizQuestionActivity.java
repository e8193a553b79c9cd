/*
 * Runs one practice set. onCreate opens the database, selects the set's rows with querySet, loads
 * the sound setting and players, wires the four answer buttons and the swipe area, and then shows
 * the first question. The cursor field questions holds the shared position: showNextQuestion
 * advances it, and decode and selectAnswer read the current row. When the cursor runs out,
 * saveResult starts ResultQuizActivity with the score and the activity finishes. Back and the
 * toolbar's up arrow both go through askExit, each with its own pair of listeners.
 */
package com.zaltedex.india_gk.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.db.AssetDatabaseHelper;
import app.quiz.ui.AnswerAClickListener;
import app.quiz.ui.AnswerBClickListener;
import app.quiz.ui.AnswerCClickListener;
import app.quiz.ui.AnswerDClickListener;
import app.quiz.ui.QuizBackCallback;
import app.quiz.ui.QuizExitDialogListener;
import app.quiz.ui.QuizPostRunnable;
import app.quiz.ui.QuizQuestionDismissListener;
import app.quiz.ui.ResultDismissListener;
import app.quiz.ui.ResultExitDialogListener;
import app.quiz.ui.SoundToggleListener;
import app.zenranix.HtmlTextHelper;

import com.zaltedex.india_gk.R;

import java.nio.charset.StandardCharsets;

// Asks the questions of one practice set and hands the score to the result screen
public class QuizQuestionActivity extends AppCompatActivity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();

    public SQLiteDatabase database;
    /**
     * Walked forward only; decode and selectAnswer assume it sits on a valid row, so they belong
     * between a successful moveToNext and the next call.
     */
    public Cursor questions;
    public int catid;
    public int position;
    public String quizTitle;

    /**
     * Set true each time a new question is shown.
     */
    public boolean answerPending;
    public String correctAnswer;
    /**
     * Starts at 0 and is passed on by saveResult; nothing in this class changes it.
     */
    public int score;
    public Button buttonA, buttonB, buttonC, buttonD;
    public TextView questionText, counterText;
    public ImageView questionImage, resultImage;
    public Animation resultAnimation;
    public QuizPostRunnable nextQuestionRunnable;

    /**
     * Copied from voice.status and passed to the result screen as voicestatus; 1 selects the sound
     * icon, and any other value the muted one.
     */
    public int soundEnabled;
    public MediaPlayer correctSound, wrongSound;

    public static SQLiteDatabase getDatabase(QuizQuestionActivity activity) {
        return activity.database;
    }

    // The questions of a set: the category's questions in id order, one set from its 0-based position
    public static Cursor querySet(Context context, SQLiteDatabase database, int catid, int position) {
        // qucountquiz is the set size shared with the set list and the review, so all three agree
        // on where a set starts.
        int setSize = context.getResources().getInteger(R.integer.qucountquiz);
        // ORDER BY _id keeps the sets stable. With a size of 10, position 2 gives LIMIT 10 OFFSET
        // 20, the 21st to 30th questions of the category, and a position past the end yields an
        // empty cursor.
        return database.rawQuery("SELECT * FROM questions WHERE catid = ? ORDER BY _id LIMIT ? OFFSET ?",
                new String[]{String.valueOf(catid), String.valueOf(setSize), String.valueOf(position * setSize)});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_question);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        catid = getIntent().getIntExtra("catid", 0);
        position = getIntent().getIntExtra("position", 0);
        // The title numbers sets from 1, so position 0 is shown as set 1.
        quizTitle = getString(R.string.set_name, position + 1);
        getSupportActionBar().setTitle(quizTitle);

        database = new AssetDatabaseHelper(this, dbName).openDatabase();
        questions = querySet(this, database, catid, position);

        Cursor voice = database.rawQuery("SELECT status FROM voice WHERE _id = 1", null);
        // Requires row 1 of voice to exist, since the result of moveToFirst is not checked before
        // getInt.
        voice.moveToFirst();
        soundEnabled = voice.getInt(0);
        voice.close();
        ImageButton soundButton = findViewById(R.id.soundButton);
        soundButton.setImageResource(soundEnabled == 1 ? R.drawable.sound : R.drawable.mute);
        soundButton.setOnClickListener(new SoundToggleListener(this, soundButton));
        correctSound = MediaPlayer.create(this, R.raw.right_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_sound);

        counterText = findViewById(R.id.counter);
        questionText = findViewById(R.id.questionText);
        questionImage = findViewById(R.id.questionImage);
        resultImage = findViewById(R.id.resultImage);
        resultAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_splash);
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);
        buttonA.setOnClickListener(new AnswerAClickListener(this));
        buttonB.setOnClickListener(new AnswerBClickListener(this));
        buttonC.setOnClickListener(new AnswerCClickListener(this));
        buttonD.setOnClickListener(new AnswerDClickListener(this));
        // A single instance is kept so showNextQuestion can cancel it by identity.
        nextQuestionRunnable = new QuizPostRunnable(this);
        findViewById(R.id.questionArea).setOnTouchListener(new QuizBackCallback(this, this));

        // Called last because it writes into the views and state set up above.
        showNextQuestion();
    }

    // Shows the next question; after the last one the result is handed on
    public void showNextQuestion() {
        // A swipe may come before the delayed move after a right answer
        buttonD.removeCallbacks(nextQuestionRunnable);
        // moveToNext fails after the last row, and on the very first call when the set is empty;
        // the result screen then opens at once with a score of 0.
        if (!questions.moveToNext()) {
            saveResult();
            // Finishing after starting the result screen takes the quiz off the back stack, so
            // Back from the result does not return to a spent cursor.
            finish();
            return;
        }
        questionText.setText(decode("question"));
        Button[] options = {buttonA, buttonB, buttonC, buttonD};
        String[] columns = {"opta", "optb", "optc", "optd"};
        // Each button is re-enabled and its background reset so the previous question's state does
        // not carry over; columns[i] pairs buttonA with opta, on through buttonD with optd.
        for (int i = 0; i < options.length; i++) {
            options[i].setText(decode(columns[i]));
            options[i].setEnabled(true);
            options[i].setBackgroundResource(R.drawable.button_custom_qu);
        }
        // Unlike the question and options, ans is read as stored, without Base64 decoding.
        correctAnswer = questions.getString(questions.getColumnIndex("ans"));
        answerPending = true;
        resultImage.setVisibility(View.GONE);
        // Cursor positions start at 0, so the third row of a set of 10 shows 3/10.
        counterText.setText((questions.getPosition() + 1) + "/" + questions.getCount());

        // An empty img means no picture; any other value names a raw resource
        String img = questions.getString(questions.getColumnIndex("img"));
        if (!img.equals("")) {
            // getIdentifier looks up the name at run time among this package's raw resources.
            questionImage.setImageResource(getResources().getIdentifier(img, "raw", getPackageName()));
            questionImage.setVisibility(View.VISIBLE);
        } else {
            questionImage.setVisibility(View.GONE);
        }
    }

    // Question and options are stored Base64-encoded UTF-8
    public String decode(String column) {
        // Base64.DEFAULT accepts line breaks in the stored value, and the bytes are then read as
        // UTF-8 so that non-Latin text comes out intact.
        byte[] data = Base64.decode(questions.getString(questions.getColumnIndex(column)), Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

    // Keeps the player's pick for the review
    public void selectAnswer(String answer) {
        ContentValues values = new ContentValues();
        values.put("yourans", answer);
        // Matching on the current row's _id puts the pick on the question now shown, where
        // QuestionsActivity's own query later reads it back.
        database.update("questions", values, "_id = ?",
                new String[]{questions.getString(questions.getColumnIndex("_id"))});
    }

    // Hands the score to the result screen, which stores and shows it
    public void saveResult() {
        Intent intent = new Intent(this, ResultQuizActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra("position", position);
        // realquizid is the 1-based set number that QuizListActivityNew looks up scores by, while
        // position stays 0-based.
        intent.putExtra("realquizid", position + 1);
        intent.putExtra("score", score);
        intent.putExtra("quiztstring", quizTitle);
        intent.putExtra("voicestatus", soundEnabled);
        startActivity(intent);
    }

    public void askExit(DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        // Both callers share this dialog; only the listeners they pass decide what yes and no do.
        new AlertDialog.Builder(this)
                .setMessage(R.string.quit_quiz)
                .setPositiveButton(R.string.yes, yes)
                .setNegativeButton(R.string.no, no)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back asks before leaving instead of finishing at once.
        askExit(new QuizExitDialogListener(this), new QuizQuestionDismissListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow asks the same question as Back but passes the result-screen listener
            // pair.
            askExit(new ResultExitDialogListener(this), new ResultDismissListener(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The question area's swipe listener: a swipe to the left moves on, a swipe to the right
     * would go back.
     */
    public abstract class BackCallback extends GestureDetector.SimpleOnGestureListener
            implements View.OnTouchListener {
        /**
         * Receives every event passed in by onTouch and calls back into this listener's own
         * overrides.
         */
        public final GestureDetector gestureDetector;

        public BackCallback(Context context) {
            gestureDetector = new GestureDetector(context, this);
        }

        /**
         * Called for a fling that is mostly horizontal and goes to the left.
         */
        public abstract void onBackAllowed();

        /**
         * Called for a fling that is mostly horizontal and goes to the right.
         */
        public abstract void onBackBlocked();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's return value becomes the view's, so the view keeps the touch stream
            // only while the detector consumes it.
            return gestureDetector.onTouchEvent(event);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is required; otherwise the view stops receiving the rest of
            // the gesture and onFling never fires.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            float dx = end.getX() - start.getX();
            // A fling counts only when horizontal travel is at least the vertical. From (100,50)
            // to (20,70), dx is -80 against a vertical 20, so it counts.
            if (Math.abs(dx) < Math.abs(end.getY() - start.getY())) {
                return false;
            }
            // In that example dx is negative, so onBackAllowed runs.
            if (dx < 0) {
                onBackAllowed();
            } else {
                onBackBlocked();
            }
            return true;
        }
    }
}
