/*
 * Review screen for one played set. It reopens the database and shows the rows
 * QuizQuestionActivity asked, through the shared querySet, so both screens select the same
 * questions in the same order. The rows carry the yourans value that selectAnswer wrote, and taps
 * go to QuestionsItemClickListener.
 */
package com.zaltedex.india_gk;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapters.QuestionAdapter;
import app.db.AssetDatabaseHelper;
import app.zenranix.HtmlTextHelper;
import app.zenranix.QuestionsItemClickListener;

import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

// Review of a played set: each question with the right answer and the player's answer
public class QuestionsActivity extends AppCompatActivity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();

    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.review);

        // Missing extras fall back to 0, which selects the first set of category 0.
        int catid = getIntent().getIntExtra("catid", 0);
        int position = getIntent().getIntExtra("position", 0);
        database = new AssetDatabaseHelper(this, dbName).openDatabase();

        ListView list = findViewById(R.id.list);
        list.setAdapter(new QuestionAdapter(this, R.layout.question_row,
                QuizQuestionActivity.querySet(this, database, catid, position), 0));
        list.setOnItemClickListener(new QuestionsItemClickListener(this));
    }
}
