/*
 * Delivers push messages to MyFirebaseMessagingService as MESSAGING_EVENT intents, then checks the
 * alerts table, the notifications posted through the NotificationManager shadow, and the
 * AlertActivity and AlertListActivity screens those notifications and rows lead to. deliver builds
 * the intent from key/value pairs, and openedBy recovers the intent a notification's tap would
 * start, so the alert screen can be built exactly as a tap would open it. The list tests insert
 * rows directly with saveAlert and drive the per-row delete button and its confirmation dialog.
 */
package com.zaltedex.india_gk.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltedex.india_gk.R;
import com.zaltedex.india_gk.TestHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(String... keysAndValues) {
        // Starting the service with this action makes it treat the extras as the message's data
        // fields.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments are taken as key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand hands the intent to onStartCommand with flags 0 and start id 1, so the
        // message is handled synchronously.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private Intent openedBy(Notification notification) {
        // The intent saved in the content PendingIntent is what tapping the notification would
        // start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int alertCount() {
        try (Cursor c = TestHost.database().rawQuery("SELECT COUNT(*) FROM alerts", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void alertMessageIsSavedAsPlainTextAndItsNotificationOpensTheAlertThenTheList() {
        // The title carries an HTML entity and the message a newline plus a bold tag, to show what
        // is stored and displayed as plain text.
        deliver("title", "GK &amp; Quiz", "message", "पहली पंक्ति\n<b>दूसरी</b> पंक्ति", "type", "alert",
                "dated", "05-06-2024", "link", "https://example.org/gk");

        try (Cursor c = TestHost.database().rawQuery("SELECT title, message, type, dated, link FROM alerts", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The entity is decoded to "&".
            assertEquals("GK & Quiz", c.getString(0));
            // The tags are removed while the newline is kept.
            assertEquals("पहली पंक्ति\nदूसरी पंक्ति", c.getString(1));
            assertEquals("alert", c.getString(2));
            assertEquals("05-06-2024", c.getString(3));
            assertEquals("https://example.org/gk", c.getString(4));
        }
        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals(app.getString(R.string.CHANNEL_ID), notification.getChannelId());
        assertEquals("GK & Quiz", shadowOf(notification).getContentTitle().toString());
        Intent intent = openedBy(notification);
        assertEquals(AlertActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the notification's own intent, so the screen receives exactly the extras a
        // tap would deliver.
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
        assertEquals("GK & Quiz", text(alert, R.id.title_text));
        assertEquals("पहली पंक्ति\nदूसरी पंक्ति", text(alert, R.id.detail_text));
        assertEquals("05-06-2024", text(alert, R.id.dated));
        assertEquals("https://example.org/gk", text(alert, R.id.linktext));
        // A non-empty link keeps the link view shown.
        assertEquals(View.VISIBLE, alert.findViewById(R.id.linktext).getVisibility());

        // Confirming the alert leads on to the full list of alerts.
        alert.findViewById(R.id.okay).performClick();
        assertEquals(AlertListActivity.class.getName(),
                shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenIsSavedInThePrefsFile() {
        // onNewToken is called directly on the created service instance, not through an intent.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");

        assertEquals("token-1", app.getSharedPreferences("rp_exam_prefs", 0).getString("regId", null));
    }

    @Test
    public void messagesWithoutDataOrTypeOrOfAnotherTypeArePostedButNotSaved() {
        // Three cases: no extras at all, a type other than "alert", and no type. Each still posts
        // a notification, but none writes a row.
        deliver();
        deliver("title", "Sale", "message", "offer", "type", "promo", "dated", "05-06-2024", "link", "");
        deliver("message", "offer");

        assertEquals(0, alertCount());
        assertEquals(3, notifications().size());
    }

    @Test
    public void emptyOrMissingLinkHidesTheLinkView() {
        // An empty link string must hide the view just as an absent link does in the second case
        // below.
        deliver("title", "T", "message", "M", "type", "alert", "dated", "05-06-2024", "link", "");

        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, openedBy(notifications().get(0)))
                .setup().get();
        assertEquals(View.GONE, alert.findViewById(R.id.linktext).getVisibility());
        // This intent carries no link extra at all.
        Intent noLink = new Intent(app, AlertActivity.class).putExtra("title", "T").putExtra("message", "M");
        alert = Robolectric.buildActivity(AlertActivity.class, noLink).setup().get();
        assertEquals(View.GONE, alert.findViewById(R.id.linktext).getVisibility());
    }

    private void saveAlert(String title, String message) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("message", message);
        // The link is derived from the title, so an opened row can be matched by its link.
        values.put("link", "https://example.org/" + title);
        values.put("type", "alert");
        values.put("dated", "05-06-2024");
        TestHost.database().insert("alerts", null, values);
    }

    private ListView alertList(AlertListActivity activity) {
        ListView list = activity.findViewById(R.id.list);
        // populateItems makes the ListView create its adapter's child views, so getChildAt returns
        // real rows.
        shadowOf(list).populateItems();
        return list;
    }

    private AlertDialog askToDeleteFirstRow(ListView list) {
        // The row's delete button shows a confirmation dialog, picked up here as the latest
        // dialog.
        list.getChildAt(0).findViewById(R.id.delb).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsNewestFirstOpensARowAndDeletesAfterConfirming() {
        saveAlert("old", "first");
        saveAlert("new", "<i>second</i>");
        AlertListActivity activity = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        ListView list = alertList(activity);

        assertEquals(2, list.getCount());
        // The row saved last is shown first.
        assertEquals("new", ((TextView) list.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        assertEquals("old", ((TextView) list.getChildAt(1).findViewById(R.id.title_text)).getText().toString());

        // Tapping a row opens AlertActivity with that row's data.
        list.getChildAt(0).findViewById(R.id.fullalert).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), opened.getComponent().getClassName());
        // Opening from the list marks the alert as "notnew", and the message arrives with its tags
        // stripped.
        assertEquals("notnew", opened.getStringExtra("type"));
        assertEquals("second", opened.getStringExtra("message"));
        assertEquals("https://example.org/new", opened.getStringExtra("link"));

        askToDeleteFirstRow(list).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the dialog click before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DELETED", ShadowToast.getTextOfLatestToast());
        // After deleting, the list starts itself again. That intent is built into a new activity
        // to read the remaining rows.
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertListActivity.class.getName(), reopened.getComponent().getClassName());
        ListView after = alertList(Robolectric.buildActivity(AlertListActivity.class, reopened).setup().get());
        assertEquals(1, after.getCount());
        assertEquals("old", ((TextView) after.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void cancelledDeleteKeepsTheRow() {
        saveAlert("only", "text");
        AlertListActivity activity = Robolectric.buildActivity(AlertListActivity.class).setup().get();

        AlertDialog dialog = askToDeleteFirstRow(alertList(activity));
        // The negative button only dismisses the dialog: no row is deleted and no activity starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, alertCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
