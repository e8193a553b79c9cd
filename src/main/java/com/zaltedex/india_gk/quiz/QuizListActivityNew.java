/*
 * Builds the set list for one category from three kinds of query: the category's name and stage,
 * its question count, and one score lookup per set. Each full set becomes a QuizSummary carrying
 * its 1-based number, its stored score and the category stage. QuizListAdapter turns these into
 * rows, and QuizListItemClickListener handles taps.
 */
package com.zaltedex.india_gk.quiz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.db.AssetDatabaseHelper;
import app.quiz.ui.QuizListAdapter;
import app.quiz.ui.QuizListItemClickListener;
import app.quiz.ui.QuizSummary;
import app.zenranix.HtmlTextHelper;

import com.zaltedex.india_gk.R;

import java.util.ArrayList;

// Lists the full practice sets of one category with their lock, score and medal
public class QuizListActivityNew extends AppCompatActivity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();

    public int categoryId;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A missing extra gives 0, which matches a category only if one has that id.
        categoryId = getIntent().getIntExtra("catid", 0);
        database = new AssetDatabaseHelper(this, dbName).openDatabase();
        String catid = String.valueOf(categoryId);

        // Stays 0 when the category row is missing, and the title is then left unchanged.
        int stage = 0;
        Cursor category = database.rawQuery("SELECT catname, stage FROM category WHERE _id = ?", new String[]{catid});
        if (category.moveToFirst()) {
            getSupportActionBar().setTitle(category.getString(0));
            stage = category.getInt(1);
        }
        category.close();

        // Only full sets count, as on the result screen
        Cursor count = database.rawQuery("SELECT COUNT(_id) FROM questions WHERE catid = ?", new String[]{catid});
        count.moveToFirst();
        // Integer division drops a partial set: 25 questions with qucountquiz at 10 give 2 sets,
        // and the last 5 questions are not offered.
        int sets = count.getInt(0) / getResources().getInteger(R.integer.qucountquiz);
        count.close();

        ArrayList<QuizSummary> items = new ArrayList<QuizSummary>();
        // Sets are numbered from 1 to match quizscore.realquizid, which QuizQuestionActivity sends
        // as position + 1.
        for (int set = 1; set <= sets; set++) {
            int score = 0;
            Cursor scoreCursor = database.rawQuery("SELECT score FROM quizscore WHERE catid = ? AND realquizid = ?",
                    new String[]{catid, String.valueOf(set)});
            if (scoreCursor.moveToFirst()) {
                // An unplayed set has no score row and keeps 0; if several rows matched, only the
                // first is used.
                score = scoreCursor.getInt(0);
            }
            scoreCursor.close();
            items.add(new QuizSummary(getString(R.string.set_name, set), set, score, stage));
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new QuizListAdapter(this, R.layout.quiz_one_row, items));
        list.setOnItemClickListener(new QuizListItemClickListener(this));
    }
}
