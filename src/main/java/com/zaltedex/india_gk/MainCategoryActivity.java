/*
 * Opens the bundled database and lists every category with its total, new and scored counts; a row
 * click goes to CategoryItemClickListener. When a network is connected and the stored update date
 * is not today, it shows a progress dialog and queues a JSON request for questions above the local
 * maximum id, answered by CategoryResponseListener or MainCategoryErrorListener. The static
 * helpers give code that holds only the activity its database, the new-question count, the
 * new-questions toast and the dialog dismissal.
 */
package com.zaltedex.india_gk;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapters.DailyProgressAdapter;
import app.db.AppController;
import app.db.AssetDatabaseHelper;
import app.zenranix.AdConsentChecker;
import app.zenranix.CategoryItemClickListener;
import app.zenranix.CategoryResponseListener;
import app.zenranix.HtmlTextHelper;
import app.zenranix.MainCategoryErrorListener;
import app.zenranix.QuizPrefs;

import com.android.volley.toolbox.JsonArrayRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

// Lists the categories with their sets and scores; once a day it fetches the new questions
public class MainCategoryActivity extends AppCompatActivity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();
    public static String tag = MainCategoryActivity.class.getSimpleName();

    /**
     * Per category: its questions, those above the previous last question id (the newest batch)
     * and the sum of its set scores. The rows keep the table's order, which the click listener
     * relies on.
     */
    public static final String CATEGORY_QUERY = "SELECT category._id, category.catname, category.img,"
            + " (SELECT COUNT(_id) FROM questions WHERE questions.catid = category._id) AS TotalQu,"
            + " (SELECT COUNT(_id) FROM questions WHERE questions.catid = category._id AND questions._id > ?) AS NewQu,"
            + " (SELECT IFNULL(SUM(score), 0) FROM quizscore WHERE quizscore.catid = category._id) AS scoring"
            + " FROM category";

    /**
     * Opened once in onCreate and kept for the activity's life, because the cursor handed to the
     * list adapter reads from it.
     */
    public SQLiteDatabase database;
    /**
     * Written only through setNewQuestionCount and read only through getNewQuestionCount.
     */
    public int newQuestionCount;
    public int lastQuestionId;
    /**
     * Null unless onCreate started an update, which is why onUpdateFinished checks it.
     */
    public ProgressDialog progressDialog;
    public AdConsentChecker connectionChecker;

    public static SQLiteDatabase getDatabase(MainCategoryActivity activity) {
        return activity.database;
    }

    public static void setNewQuestionCount(MainCategoryActivity activity, int count) {
        activity.newQuestionCount = count;
    }

    public static int getNewQuestionCount(MainCategoryActivity activity) {
        return activity.newQuestionCount;
    }

    public static String getLogTag() {
        return tag;
    }

    // The update has ended, with or without new questions
    public static void onUpdateFinished(MainCategoryActivity activity) {
        // With no update running there is no dialog, so the call does nothing instead of failing
        // on null.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    public static void reportNewQuestions(MainCategoryActivity activity, Integer count) {
        // The count is formatted into the new_questions string; the test expects exactly that text
        // for 5 new questions.
        Toast.makeText(activity.getApplicationContext(),
                activity.getString(R.string.new_questions, count), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        database = new AssetDatabaseHelper(this, dbName).openDatabase();

        // The parameter is the last quiz id from QuizPrefs, so NewQu counts only ids above it.
        // With it at 45 and questions 46 to 50 added, the category holding them shows 5 new.
        Cursor cursor = database.rawQuery(CATEGORY_QUERY,
                new String[]{String.valueOf(QuizPrefs.getLastQuizId(this))});
        ListView list = findViewById(R.id.list);
        list.setAdapter(new DailyProgressAdapter(this, R.layout.category_row, cursor, 0));
        list.setOnItemClickListener(new CategoryItemClickListener(this));

        connectionChecker = new AdConsentChecker(getApplicationContext());
        // Both must hold: a connected network, and a stored date that differs from today as
        // dd-MM-yyyy text. A stored 01-01-2018 triggers a fetch, and a missing row reads as empty
        // and also triggers one.
        if (connectionChecker.canShowAds() && !getToday().equals(getUpdationDate())) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.waitb));
            // The dialog exists before the request is queued, so it is already there when any
            // response arrives.
            fetchQuestions();
        }
    }

    // Asks the quiz server for the questions above the local maximum
    public void fetchQuestions() {
        // The local maximum id is sent as qid, so the server is asked only for rows newer than any
        // stored one.
        String url = "http://quizserver.example/appzone/indiagk/arrayofquenc.php?qid=" + getMaxQuestionId();
        JsonArrayRequest request = new JsonArrayRequest(url,
                new CategoryResponseListener(this),
                new MainCategoryErrorListener(this));
        // Volley delivers the result later to one of the two listeners, and onCreate returns
        // before either runs.
        AppController.getInstance().addToRequestQueue(request);
    }

    // Get Question max id from the local database
    public int getMaxQuestionId() {
        // MAX over an empty table still yields one row holding NULL, so moveToFirst always has a
        // row to read.
        Cursor cursor = database.rawQuery("select MAX(_id) as maxidapp from questions", null);
        cursor.moveToFirst();
        int max = cursor.getInt(0);
        cursor.close();
        return max;
    }

    // The day of the last update, as CategoryResponseListener writes it
    public String getUpdationDate() {
        Cursor cursor = database.rawQuery("SELECT updationdate FROM updation_info WHERE id = 1", null);
        // An empty string is returned when the row is missing; it never equals today, so the app
        // counts as never updated.
        String date = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return date;
    }

    public static String getToday() {
        // Uses the default locale and time zone, and must produce the same text as the date stored
        // in updation_info for the check in onCreate to match.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }
}
