package com.zaltedex.india_gk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.zenranix.HtmlTextHelper;
import app.zenranix.QuizPrefs;
import app.zenranix.SplashHandler;
import app.db.AssetDatabaseHelper;

import com.zaltedex.india_gk.service.MyService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Activity to display Splash Screen when app opens
// After Splash screen Main Activity is opens
@SuppressLint("HandlerLeak")
public class SplashScreen extends Activity {
    public static final String dbName = HtmlTextHelper.getDatabaseName();
    /**
     * Set again in every onCreate: 2000 ms when the app has been opened before, 3000 ms on the
     * first opening. Being static, the last value stays for all instances.
     */
    public static long splashDelay=3000;

    public SharedPreferences prefs;
    public TextView loadingText;
    public String currentDate;


    public SQLiteDatabase database;

    @SuppressLint("HandlerLeak")
    public final Handler handler=new SplashHandler(this);

    public final void openMainActivity() {
        // finish() takes the splash screen off the back stack, so Back from MainActivity does not
        // show it again.
        Intent mainIntent=new Intent(this,MainActivity.class);
        startActivity(mainIntent);
        finish();
    }


    // The splash delay has passed: on to the home screen
    public static void finishSplash(SplashScreen splashScreen) {
        splashScreen.openMainActivity();
    }

    // Save registeration id for FCM messaging push
    public final void saveRegId(String refreshedToken) {
        SharedPreferences sharedPref =
                getApplicationContext().getSharedPreferences("rp_exam_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("regId",refreshedToken);
        editor.apply();
    }

    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.CHANNEL_ID), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // Get Question max id from sqliteDatabase (Local)
    public int getMaxQuestionId() {
        AssetDatabaseHelper dbHelper=new AssetDatabaseHelper(this, dbName);
        database=dbHelper.openDatabase();

        // Creating a cursor to fetch the maxid from the local sql database
        String query = "select MAX(_id) as maxidapp from questions";
        Cursor cursor=database.rawQuery(query,null);
        cursor.moveToFirst();

        int max = cursor.getInt(0);
        cursor.close();
        // Each call opens its own handle and closes it before returning. onCreate calls this twice
        // on the first opening, and each call opens a fresh handle.
        database.close();
        return max;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        loadingText=findViewById(R.id.loading);
        AssetDatabaseHelper dbHelper=new AssetDatabaseHelper(this, dbName);
         database=dbHelper.openDatabase();
        dbHelper.close();

        Animation zoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_splash);

        // Get the imageview and defining new animation
        final ImageView gkImage = findViewById(R.id.imageView1);
        gkImage.startAnimation(zoom);


        // "nameKey" in MyPrefs marks that the app has been opened before. It is written only on
        // the first opening.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // nameKey is present once the app has been opened before
        if (prefs.contains("nameKey")) {
        splashDelay=2000;

        }
        else {
        // First opening: store the key and the current highest question id
        splashDelay=3000;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nameKey", getString(R.string.app_name)+"_prefs");
        // On the first opening, both last-quiz values start at the highest question id already in
        // the database.
        QuizPrefs.setLastQuizId(getMaxQuestionId(),getBaseContext());
        QuizPrefs.setLastQuizIdNow(getMaxQuestionId(),getBaseContext());

        editor.apply();
        Toast.makeText(getApplicationContext(),"Congrats !",Toast.LENGTH_LONG).show();

        // Start a service
        startService(new Intent(this, MyService.class));
        }


        // Setting handler for splash screen delay
       handler.sendEmptyMessageDelayed(1234, splashDelay);



                    //Check if regId for firebase is available or not
                    //If not available then save new regId for firebase pushing messages

                    SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                            "rp_exam_prefs", MODE_PRIVATE);
                    // "no" means no token has been stored yet. The topic subscription and token
                    // fetch happen only in that case.
                    String pref = sharedPref.getString("regId", "no");

                    if (pref.equals("no")) {
                            FirebaseApp.initializeApp(getApplicationContext());

                        FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.topic_firebase_msg));
                                // getToken() can return null when no token exists yet. Storing
                                // null removes the key, so this branch runs again on the next
                                // start.
                                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                                saveRegId(refreshedToken);

                        }


        Date dateobj=new Date();
        // A fixed locale keeps the dd-MM-yyyy digits the same whatever the device language is.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.CHINA);
        currentDate =df.format(dateobj);

        createNotificationChannel();



    }

    // Cancel the pending splash message
    @Override
    public void onDestroy() {
        handler.removeMessages(1234);
        super.onDestroy();
    }

}
