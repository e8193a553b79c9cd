package com.zaltedex.india_gk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.zenranix.AdConsentChecker;
import app.zenranix.HtmlTextHelper;
import app.zenranix.NotificationErrorListener;
import app.zenranix.NotificationResponseListener;
import app.zenranix.NotificationUpdateRunnable;
import app.db.AssetDatabaseHelper;
import app.db.AppController;

/**
 * Opens when the user clicks a notification.
 * Requests the questions newer than the highest local question id from the server.
 */
public class NotificationClickActivity extends Activity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();
    public static String tag=NotificationClickActivity.class.getSimpleName();
    /**
     * Milliseconds between the wait message and the follow-up runnable posted in
     * UpdateTask.onPostExecute (2500 = 2.5 s). It is static, so every instance shares the value.
     */
    public static int delayMillis = 2500;
    public int maxId,retryCount,newQuestionCount,lastQuestionId;
    public AdView adView;
    public SQLiteDatabase database;
    public TextView waitText;
    public AdConsentChecker connectionChecker;
    public Boolean adsEnabled=false;

    // The database that fetchQuestions opened, for the response listener
    public static SQLiteDatabase getDatabase(NotificationClickActivity activity) {
        return activity.database;
    }

    // Getter of delayMillis variable which stores the message delay
    public static int getDelayMillis() {
        return delayMillis;
    }

    // Opens MainCategoryActivity as a new, cleared task
    public void openMainCategory() {
        // NEW_TASK together with CLEAR_TASK removes this activity and everything under it from the
        // task. Back from the category screen therefore cannot return here.
        Intent i = new Intent(this, MainCategoryActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

    // Shows the banner ad; when ads are allowed it fetches new questions
    // in the background, otherwise it opens the category screen directly
    @Override
    @SuppressLint("SimpleDateFormat")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcomeactivity);
        waitText = findViewById(R.id.wait);

        MobileAds.initialize(this,
                getString(R.string.app_id));
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        LinearLayout layout = findViewById(R.id.adnew);
        layout.addView(adView);

        AdRequest.Builder adRequestBuilder =
                new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);

        connectionChecker=new AdConsentChecker(getApplicationContext());
        adsEnabled=connectionChecker.canShowAds();
        layout=findViewById(R.id.adnew);
        // The server request is made only on this branch. Without ads the user goes straight to
        // the category screen and nothing is fetched.
        if(adsEnabled)
        {

            layout.setVisibility(View.VISIBLE);
            // Start a new Task or Creating a new AsyncTask class object
            // AndExecute
            new UpdateTask().execute("");
        }
        else {
            layout.setVisibility(View.GONE);
            openMainCategory();
        }

    }

    // Method to fetch new Questions when notification
    // clicked
    @SuppressLint("SimpleDateFormat")
    public final void fetchQuestions()
    {
        AssetDatabaseHelper dbHelper=new AssetDatabaseHelper(this, dbName);
        database=dbHelper.openDatabase();

        // The highest local _id is sent as qid so the server can return only newer rows. For
        // example, a local max of 540 gives qid=540.
        String id=String.valueOf(getMaxQuestionId());
        String url = "http://quizserver.example/appzone/indiagk/arrayofquenc.php?qid="+id;

        // The request is only queued here. The response and error listeners get this activity and
        // run later, after fetchQuestions has returned.
        JsonArrayRequest request = new JsonArrayRequest(
                url,
                new NotificationResponseListener(this),
                new NotificationErrorListener(this));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

    // This method fetch the maxid from the local sql database
    public int getMaxQuestionId() {
        AssetDatabaseHelper dbHelper=new AssetDatabaseHelper(this, dbName);
        database=dbHelper.openDatabase();

        // Creating a cursor to fetch the maxid from the local sql database
        String query = "select MAX(_id) as maxidapp from questions";
        // An aggregate query always returns exactly one row, so moveToFirst succeeds even on an
        // empty table. In that case the column is NULL.
        Cursor cursor=database.rawQuery(query,null);
        cursor.moveToFirst();

        int max = cursor.getInt(0);
        cursor.close();
        return max;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Follow-up after the wait: on to the categories
    public void update() {
        openMainCategory();
    }

    @Override
    public void onBackPressed() {

        // Back always leads to the category screen instead of returning to whatever opened the
        // notification.
        openMainCategory();
    }
    // AsyncTask that shows a wait message while new questions are fetched
    public class UpdateTask extends AsyncTask <String,Void,String>
    {
        public final NotificationClickActivity outer = NotificationClickActivity.this;

        @Override
        public String doInBackground(String... params) {
            // This only enqueues the request and does not wait for a reply. onPostExecute
            // therefore runs before any questions have arrived.
            fetchQuestions();
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // The Handler is created on the UI thread here, so the runnable also runs on the UI
            // thread once the delay has passed.
            waitText.setText(getResources().getString(R.string.waitb));

            // Run the follow-up task after the delay
            new Handler().postDelayed(new NotificationUpdateRunnable(this), getDelayMillis());

        }

        @Override
        public void onPreExecute() {
            waitText.setText(getResources().getString(R.string.waitb));


        }

        @Override
        public void onProgressUpdate(Void... values) {}
    }

}
