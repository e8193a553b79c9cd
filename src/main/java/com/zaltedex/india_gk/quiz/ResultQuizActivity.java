/*
 * Shows the outcome of one finished quiz and records it. onCreate reads the quiz identity and
 * score from the launching intent, turns the score into a percentage that picks a message and
 * image, upserts the score into the local quizscore table and may advance the category's stage. It
 * then starts background tasks that post the score, and any new stage, to a remote server. Fields
 * filled in onCreate (catid, position, nextQuizId, percentage, quizDate, email) are later read by
 * the menu and button handlers and by the two inner tasks, so those tasks rely on onCreate having
 * run first.
 */
package com.zaltedex.india_gk.quiz;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.zenranix.HtmlTextHelper;
import app.db.AssetDatabaseHelper;
import app.quiz.ui.ResultAdListener;
import app.quiz.ui.ResultBackCallback;
import app.quiz.ui.ResultListClickListener;
import app.quiz.ui.ResultRetryClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.eralp.circleprogressview.CircleProgressView;
import com.zaltedex.india_gk.AboutActivity;
import com.zaltedex.india_gk.QuestionsActivity;
import com.zaltedex.india_gk.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResultQuizActivity extends AppCompatActivity {


    /**
     * Created in onCreate whatever voiceStatus is, so onDestroy can always release it; it is only
     * started or stopped when voiceStatus is 1.
     */
    public MediaPlayer mediaPlayer;
    public int lessonId;
    public CircleProgressView progressView;
    public TextView contentView;
    public SQLiteDatabase mDb;

    public int realQuizId;
    public int quizScore;
    /**
     * Set to realQuizId + 1 and used both as the new stage value and as the quiz that goToNextQuiz
     * asks for.
     */
    public int nextQuizId;

    public String quizDate;
    /**
     * Shared by both inner tasks: each resets it to empty before posting and overwrites it with
     * the server reply, and only the stage task shows it.
     */
    public String response;

    public int totalQuestions;
    public int position;
    public int score;
    public int voiceStatus;
    public String quizTitle;
    public String email;

    /**
     * Number of quizzes in the category: its question count divided, with integer division, by
     * totalQuestions.
     */
    public int questionCount;
    /**
     * Highest quiz number the category has unlocked, as stored in the category table.
     */
    public int stage;
    public String catname;

    public int catid;
    public int percentage;

    public ImageButton retryButton;
    public ImageButton buttonNext;
    public ImageButton shareButton;

    public Toolbar toolbar;
    public InterstitialAd mInterstitialAd;
    /**
     * Resolved once, when the class is loaded, and reused for every AssetDatabaseHelper.
     */
    public static final String databaseName = HtmlTextHelper.getDatabaseName();

    /**
     * Takes a View so it can be bound as a click handler, and reopens the questions of the same
     * category and position.
     */
    public void goreview(View v) {

        Intent intent = new Intent(this, QuestionsActivity.class);

        intent.putExtra("catid", catid);
        intent.putExtra("position", position);

        startActivity(intent);
    }

    public void openAbout() {

        Intent i = new Intent(this, AboutActivity.class);
        i.putExtra("page", "about");
        startActivity(i);
    }

    /**
     * Opens an app-store search for the publisher query; devices with no handler for market: links
     * get a toast instead of a crash.
     */
    public void openMarketPage() {
        final String appPackageName = "pub:example_publisher";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://search?q=" + appPackageName));
        try {
            startActivity(i);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Back never returns to the quiz screen; it always rebuilds the quiz list with a cleared task.
     */
    @Override
    public void onBackPressed() {

        goToQuizList();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.result_quiz);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must not be zero, because it divides both the percentage and the quiz count below.
        totalQuestions = getResources().getInteger(R.integer.qucountquiz);

        MobileAds.initialize(this, getString(R.string.app_id));
        // Loading starts here, early, so the ad may be ready by the time goToNextQuiz checks
        // isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        mInterstitialAd.loadAd((new AdRequest.Builder()).build());

        // Dereferenced directly, so the activity must be launched with extras; missing int keys
        // read as 0.
        Bundle intent_extras = getIntent().getExtras();

        catid = intent_extras.getInt("catid");
        realQuizId = intent_extras.getInt("realquizid");
        position = intent_extras.getInt("position");
        lessonId = intent_extras.getInt("lessonid");
        score = intent_extras.getInt("score");
        quizTitle = intent_extras.getString("quiztstring");
        voiceStatus = intent_extras.getInt("voicestatus");

        // The server keys scores by the player's Google account; without one nothing is posted.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            email = accounts[0].name;
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.pc_sound);
        if (voiceStatus == 1) {

            mediaPlayer.start();
        }

        AssetDatabaseHelper assetDBHelper = new AssetDatabaseHelper(this, databaseName);
        mDb = assetDBHelper.openDatabase();

        TextView lessonNameTextView = findViewById(R.id.lessonName);
        contentView = findViewById(R.id.content);
        TextView catnameTextView = findViewById(R.id.catname);
        ImageView catImageLogo = findViewById(R.id.imageView4);

        lessonNameTextView.setText(quizTitle);
        lessonNameTextView.setVisibility(View.GONE);

        getSupportActionBar().setTitle(quizTitle);

        // Integer division truncates: 19 of 20 gives 1900 / 20 = 95, and 13 of 20 gives 65.
        percentage = (score * 100) / totalQuestions;

        String msg = "";
        int resi = 0;
        // Bands: below 60, 60 to 79, 80 to 99, and 100 or more, each with its own message and
        // image; 95 lands in the third band and only a full score reaches the last.
        if (percentage < 60) {

            msg = getString(R.string.gd);
            resi = R.drawable.mn;

        } else if (percentage >= 60 && percentage < 80) {

            msg = getString(R.string.gc);
            resi = R.drawable.mc;

        } else if (percentage >= 80 && percentage < 100) {

            msg = getString(R.string.gb);
            resi = R.drawable.mb;

        } else {

            msg = getString(R.string.ga);
            resi = R.drawable.ma;

        }

        catImageLogo.setImageResource(resi);

        // SQLite integer division turns the category's question count into a quiz count, for
        // example 100 questions at 20 per quiz gives 5; the join also brings in the category's
        // name and stage.
        Cursor cursor = mDb.rawQuery("select COUNT(questions._id)/" + totalQuestions + ", category.catname, category.stage FROM questions INNER JOIN category ON questions.catid=category._id WHERE questions.catid=" + catid, null);
        cursor.moveToFirst();

        // The aggregate without GROUP BY yields a single row, so this loop sets the three fields
        // once.
        while (!cursor.isAfterLast()) {

            questionCount = cursor.getInt(0);
            catname = cursor.getString(1);
            stage = cursor.getInt(2);

            cursor.moveToNext();
        }
        cursor.close();

        catnameTextView.setText(msg);
        Animation splashAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_splash);

        catnameTextView.startAnimation(splashAnimation);
        catImageLogo.startAnimation(splashAnimation);

        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

        // The day-month-year string is stored locally and also sent by both tasks.
        quizDate = df.format(c);

        ContentValues icval = new ContentValues();

        icval.put("realquizid", realQuizId);
        icval.put("catid", catid);
        icval.put("score", score);
        icval.put("datequiz", quizDate);

        int qscrid;
        int qscreditrow;

        // Upsert lookup: the aggregate always returns one row, so the count says whether a score
        // for this category and quiz exists, and _id names the row to overwrite.
        String quizscoreselectQuery = "SELECT COUNT(_id), quizscore._id  FROM quizscore WHERE quizscore.catid=" + catid + " AND realquizid=" + realQuizId;

        Cursor sqscrcursor = mDb.rawQuery(quizscoreselectQuery, null);
        sqscrcursor.moveToFirst();

        qscreditrow = sqscrcursor.getInt(0);
        qscrid = sqscrcursor.getInt(1);
        sqscrcursor.close();

        // Only one row per category and quiz is kept; replaying a quiz replaces its earlier score
        // and date.
        if (qscreditrow > 0) {

            mDb.update("quizscore", icval, "_id=" + qscrid, null);

        } else {

            mDb.insert("quizscore", null, icval);
        }

        progressView = findViewById(R.id.circle_progress_view);
        progressView.setTextEnabled(true);
        progressView.setInterpolator(new AccelerateDecelerateInterpolator());
        progressView.setStartAngle(270f);
        // Animates from 0 to the percentage over two seconds; the listener added next reacts to
        // that animation.
        progressView.setProgressWithAnimation(percentage, 2000);
        progressView.addAnimationListener(new ResultAdListener(this));

        TextView tno = findViewById(R.id.testno);
        tno.setText("" + realQuizId);

        TextView ttq = findViewById(R.id.totalqunum);
        ttq.setText("" + totalQuestions);

        TextView corr = findViewById(R.id.rightqucount);
        corr.setText("" + score);

        TextView inc = findViewById(R.id.wrongqucount);
        inc.setText("" + (totalQuestions - score));

        // Copied so the score task posts the value shown on screen.
        quizScore = score;

        SubmitScoreTask submitScoreTask = new SubmitScoreTask();
        submitScoreTask.execute();

        buttonNext = findViewById(R.id.buttonNext);

        // With 5 quizzes the positions run 0 to 4, so position 4 or beyond hides the next button.
        if (position >= questionCount - 1) {

            buttonNext.setVisibility(View.GONE);

        } else {

            buttonNext.setVisibility(View.VISIBLE);
        }

        retryButton = findViewById(R.id.retryButton);
        shareButton = findViewById(R.id.share);

        buttonNext.setOnClickListener(new ResultRetryClickListener(this));
        retryButton.setOnClickListener(new ResultListClickListener(this));

        mInterstitialAd.setAdListener(new ResultBackCallback(this));

        nextQuizId = (realQuizId + 1);

        // Strictly above 60, so exactly 60 does not unlock. The stage only moves forward:
        // finishing quiz 3 with stage 3 raises it to 4, while replaying quiz 1 with stage 4 leaves
        // it alone.
        if (percentage > 60 && stage < nextQuizId) {

            ContentValues updCountValues = new ContentValues();

            updCountValues.put("stage", nextQuizId);
            mDb.update("category", updCountValues, "_id=" + catid, null);

            // Started after the local update, so the server gets the same stage just written to
            // the category table.
            SubmitStageTask submitStageTask = new SubmitStageTask();
            submitStageTask.execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public void onDestroy() {

        // Stop only if playback was started; release happens in every case, so the player must not
        // be used after this.
        if (voiceStatus == 1) {

            mediaPlayer.stop();
        }
        mediaPlayer.release();

        super.onDestroy();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:

                goToQuizList();

                return true;

            case R.id.apps:
                openMarketPage();
                return true;
            case R.id.about:
                openAbout();
                return true;
            case R.id.contact:
                sendFeedback();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {

        // Sound is stopped, not paused, and onResume does not restart it.
        if (voiceStatus == 1) {

            mediaPlayer.stop();
        }

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every earlier screen, so back from the list does not
     * return here; catid and position let the list reopen the same category.
     */
    public void goToQuizList() {

        Intent intent = new Intent(this, QuizListActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("catid", catid);
        intent.putExtra("position", position);

        startActivity(intent);
        finish();
    }

    /**
     * Shows the interstitial when it has loaded, then starts the list with nextrealquizid either
     * way and finishes this screen.
     */
    public void goToNextQuiz() {

        Intent intent = new Intent(getBaseContext(), QuizListActivityNew.class);

        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        } else {

            intent = new Intent(getBaseContext(), QuizListActivityNew.class);
        }

        intent.putExtra("catid", catid);
        intent.putExtra("nextrealquizid", nextQuizId);

        startActivity(intent);
        finish();
    }

    /**
     * The message/rfc822 type limits the chooser to mail apps; the recipient comes from the email
     * string resource.
     */
    public void sendFeedback() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType("message/rfc822");

        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)}); // recipients

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from "
                + getString(R.string.app_name));

        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "Please write your feedback here.......");

        try {

            startActivity(Intent.createChooser(sendIntent, "Send mail..."));

        } catch (android.content.ActivityNotFoundException ex) {

            Toast.makeText(ResultQuizActivity.this,
                    "There are no email clients installed.", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * The subject is the category name and the text holds the quiz title, the percentage and a
     * store link built from this app's package name.
     */
    public void sharenow(View view) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, catname);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, quizTitle + " में मेरा स्कोर " + percentage + "% है|  \n आप भी प्रयास करें|"
                + " \n https://play.google.com/store/apps/details?id=" + this.getPackageName());

        startActivity(Intent.createChooser(sharingIntent,
                "How do you want to share?"));
    }

    /**
     * Posts the newly unlocked stage for this account and category, then puts the server reply in
     * contentView.
     */
    class SubmitStageTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPostExecute(Void result) {

            // Runs on the main thread, so touching the view is allowed here, unlike in
            // doInBackground.
            contentView.setText(response);
        }

        @Override
        public Void doInBackground(Void... params) {

            try {

                // Builds a form-encoded body; each name and value is URL-encoded so characters
                // such as & or = in the values cannot split fields.
                String data = URLEncoder.encode("email", "UTF-8") + "="
                        + URLEncoder.encode(email, "UTF-8");
                data += "&" + URLEncoder.encode("catid", "UTF-8") + "="
                        + URLEncoder.encode("" + (catid), "UTF-8");
                data += "&" + URLEncoder.encode("stage", "UTF-8") + "="
                        + URLEncoder.encode("" + (nextQuizId), "UTF-8");
                data += "&" + URLEncoder.encode("dated", "UTF-8") + "="
                        + URLEncoder.encode(quizDate, "UTF-8");

                BufferedReader reader = null;
                response = "";

                try {

                    // Defined URL where to send data
                    URL url = new URL("http://zenranix.example/appzone/indiagk/httppoststages.php");

                    // Send POST data request
                    URLConnection conn = url.openConnection();
                    // Enabling output makes the request carry the body, which turns it into a
                    // POST.
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(
                            conn.getOutputStream());
                    wr.write(data);
                    wr.flush();

                    // Reading the input stream sends the request and waits for the reply; each
                    // line is kept with a trailing newline.
                    reader = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    // Read Server Response
                    while ((line = reader.readLine()) != null) {

                        // Append server response in string
                        sb.append(line + "\n");
                    }

                    response = sb.toString();

                } catch (Exception ex) {
                } finally {
                    // reader stays null when the connection fails before it is opened; this inner
                    // try swallows the exception close then throws.
                    try {

                        reader.close();
                    } catch (Exception ex) {
                    }
                }

            } catch (Exception ex) {
            }

            // Every failure is swallowed, so the task ends quietly and response keeps whatever it
            // last held.
            return null;
        }

    }

    /**
     * Posts this quiz's score, number and date for the account; its onPostExecute does nothing, so
     * the reply is never shown.
     */
    class SubmitScoreTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPostExecute(Void result) {
        }

        @Override
        public Void doInBackground(Void... params) {

            try {

                // When no Google account was found, email is null and encoding it throws; the
                // outer catch swallows that, so nothing is sent.
                String data = URLEncoder.encode("email", "UTF-8") + "="
                        + URLEncoder.encode(email, "UTF-8");
                data += "&" + URLEncoder.encode("catid", "UTF-8") + "="
                        + URLEncoder.encode("" + (catid), "UTF-8");
                data += "&" + URLEncoder.encode("quiznumber", "UTF-8") + "="
                        + URLEncoder.encode("" + (realQuizId), "UTF-8");
                data += "&" + URLEncoder.encode("quizscore", "UTF-8") + "="
                        + URLEncoder.encode("" + (quizScore), "UTF-8");
                data += "&" + URLEncoder.encode("quizdate", "UTF-8") + "="
                        + URLEncoder.encode(quizDate, "UTF-8");

                BufferedReader reader = null;
                response = "";

                try {

                    // Defined URL where to send data
                    URL url = new URL("http://zenranix.example/appzone/indiagk/httppostquizscore.php");

                    // Send POST data request
                    URLConnection conn = url.openConnection();
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(
                            conn.getOutputStream());
                    wr.write(data);
                    wr.flush();

                    reader = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    // Read Server Response
                    while ((line = reader.readLine()) != null) {

                        // Append server response in string
                        sb.append(line + "\n");
                    }

                    response = sb.toString();

                } catch (Exception ex) {
                } finally {
                    try {

                        reader.close();
                    } catch (Exception ex) {
                    }
                }

            } catch (Exception ex) {
            }
            // No result is passed on; the only effect left on the activity is the shared response
            // field.
            return null;
        }
    }
}
