/*
 * Handles incoming push messages. onMessageReceived fills the title, message, type, dated and link
 * fields from the data payload, laid over defaults, and converts title and message from HTML to
 * plain text. It then stores the alert in the local alerts table when its type is one of four
 * known kinds, and finally posts a notification whose tap opens AlertActivity with the same values
 * as extras. onNewToken stores a refreshed token in shared preferences. The fields are instance
 * state written by onMessageReceived and read by saveAlert, so saveAlert has to run after they are
 * set.
 */
package com.zaltedex.india_gk.alerts;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import app.zenranix.HtmlTextHelper;
import app.db.AssetDatabaseHelper;

import com.zaltedex.india_gk.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public SQLiteDatabase database;
    public static final String dbName = HtmlTextHelper.getDatabaseName();
    /**
     * Reset at the start of every onMessageReceived, so values from an earlier message never carry
     * over into the next one.
     */
    public String message, title,link,type,dated;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // These defaults are used when the message has no data payload or lacks a key. With the
        // empty type, such a message is shown but never saved.
        title=getString(R.string.app_name);
        message=getString(R.string.default_noti);
        type="";
        dated="";
        link="";


        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Each key falls back to its own default, so a payload with only a message still gets
            // the app name as its title.
            title=remoteMessage.getData().getOrDefault("title", title);
            message=remoteMessage.getData().getOrDefault("message", message);
            type=remoteMessage.getData().getOrDefault("type", type);
            dated=remoteMessage.getData().getOrDefault("dated", dated);
            link=remoteMessage.getData().getOrDefault("link", link);

        }

        Spanned plainTitle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This is the same newline-to-<br /> step as in toPlainText, written inline; the API
            // 24 check picks the fromHtml overload that exists on the device.
            plainTitle = Html.fromHtml(title.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            plainTitle = Html.fromHtml(title.replace("\n", "<br />"));
        }
        title=plainTitle.toString();

        Spanned plainMessage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            plainMessage = Html.fromHtml(message.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            plainMessage = Html.fromHtml(message.replace("\n", "<br />"));
        }
        message=plainMessage.toString();



        // If type is alert or others than save it to local database
        if(type.matches("(?i)alert|dailymsg|inspirational|other"))
{
    saveAlert();
}

        // The notification is posted for every message, whether or not it was saved.
        showNotification(title, message,type,link,dated);




    }

    public final void showNotification(String title, String message,String type,String link,String dated) {
        Random rand = new Random();
        // nextInt(9999) yields 0 to 9998, so ids run from 1 to 9999; the same number serves as the
        // PendingIntent request code.
        int notificationId = rand.nextInt(9999 ) + 1;
Intent intent=new Intent (this,AlertActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("message",message);
        intent.putExtra("dated",dated);
        intent.putExtra("link",link);
        intent.putExtra("type",type);

        // With CLEAR_TOP, if AlertActivity is already in the task, the activities above it are
        // closed and it is started again with these extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Own request code per notification so each one keeps its own extras
PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);




// The sound switch is read from the <app_name>_prefs file under the key sound; when absent it
// counts as on.
Boolean soundOn=getApplicationContext()
        .getSharedPreferences(getString(R.string.app_name)+"_prefs", Context.MODE_PRIVATE)
        .getBoolean("sound", true);
      //Settimg up sound default , by the settings user of app can disable sound
     Uri sound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/noti_sound");
      // When the switch is off, setSound below receives null, so no custom sound is attached.
      if(!soundOn){
          sound=null;
      }

        Bitmap largeIcon=BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher);
        // Uses the same CHANNEL_ID string that SplashScreen.createNotificationChannel registers on
        // API 26+.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                getString(R.string.CHANNEL_ID))
                .setSmallIcon(R.drawable.ic_noti)
                .setLargeIcon(largeIcon)
                .setLights(3,200,200)
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority( NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setTicker(title)
                .setSound(sound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // getSystemService may return null, and in that case no notification is posted.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    // Save the new Firebase token when it changes, then call onTokenChanged
    @Override
    public void onNewToken(String s) {
        // The token is stored under regId in the preferences file named by the prefname resource.
        saveRegId(s);
        onTokenChanged(s);
    }

    // Save the Alert notification to local sql database offline
    public void saveAlert() {
        // Reads the fields that onMessageReceived filled; the opened database stays in the
        // database field.
        AssetDatabaseHelper dbHelper=new AssetDatabaseHelper(this, dbName);
        database=dbHelper.openDatabase();


        // Save every saved alert to the sql database
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        values.put("link", link);
        values.put("type", type);
        values.put("dated", dated);

        // One row per alert, with one column per field; the stored title and message are the
        // plain-text versions.
        database.insert("alerts", null, values);


    }

    // Method to save reg to local shared preference
    public final void saveRegId(String refreshedToken) {
        SharedPreferences sharedPref =
                getApplicationContext().getSharedPreferences(getResources().getString(R.string.prefname), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("regId",refreshedToken);
        editor.apply();
    }

    /**
     * Called by onNewToken right after the token is saved; its body is empty.
     */
    public final void onTokenChanged(String refreshedToken) {
    }

    /**
     * Does the same conversion as onMessageReceived: "a\nb" becomes "a<br />b" and comes back as a
     * and b on two lines. text must be non-null, since replace is called on it.
     */
    public  String toPlainText(String text){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(text.replace("\n", "<br />"));
        }
        return result.toString();

    }
}
