/*
 * Opens the bundled database and hands a cursor over every alert row to AlertAdapter, which builds
 * each row; the list is read once, in onCreate.
 */
package com.zaltedex.india_gk.alerts;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.alerts.AlertAdapter;
import app.db.AssetDatabaseHelper;
import app.zenranix.HtmlTextHelper;

import com.zaltedex.india_gk.R;

// The saved alerts, newest first; a row opens the alert, its button deletes it
public class AlertListActivity extends AppCompatActivity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();

    /**
     * Kept open for the activity's life because the adapter's cursor reads from it as the list
     * asks for rows.
     */
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.alerts_title);

        database = new AssetDatabaseHelper(this, dbName).openDatabase();
        // Sorting by _id descending puts the highest id, the last inserted, first; no date column
        // is involved.
        Cursor cursor = database.rawQuery("SELECT * FROM alerts ORDER BY _id DESC", null);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new AlertAdapter(this, R.layout.alert_row, cursor, 0));
    }
}
