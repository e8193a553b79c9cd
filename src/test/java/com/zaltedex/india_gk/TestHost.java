/*
 * Gathers static helpers shared by the tests and StartApp; the class keeps no state of its own.
 * useProxyPort changes JVM-wide system properties, so the proxy stays set for every later HTTP
 * connection in the same JVM until it is set again. database builds a new helper on each call, so
 * each caller works with its own handle. waitFor is the way tests bridge background network
 * threads and the paused Robolectric main looper.
 */
package com.zaltedex.india_gk;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.db.AssetDatabaseHelper;
import app.zenranix.HtmlTextHelper;
import quizserver.QuizServer;

/**
 * The host's part for tests and the start: the stand-in quiz server behind the JVM's proxy
 * setting, media info for MediaPlayer, the bundled database, a row's score bar and waiting on the
 * main looper.
 */
public final class TestHost {

    private TestHost() {
    }

    // Starts the stand-in quiz server on a free loopback port and points the app at it
    public static QuizServer startQuizServer() {
        // Port 0 lets the server pick any free port, and getPort reports the one it chose.
        QuizServer server = QuizServer.start(0);
        useProxyPort(server.getPort());
        return server;
    }

    public static void useProxyPort(int port) {
        // Java's HTTP URL handling reads http.proxyHost and http.proxyPort, so plain-http requests
        // reach this port whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    // What a device's decoder does: every sound plays 200 ms
    public static void registerMedia() {
        // The provider answers for every source; the second argument of MediaInfo is a preparation
        // delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    public static SQLiteDatabase database() {
        // A fresh helper is built on every call, so each caller gets a separate handle to close or
        // leave open.
        return new AssetDatabaseHelper(RuntimeEnvironment.getApplication(), HtmlTextHelper.getDatabaseName())
                .openDatabase();
    }

    // Width of a row's green score bar when its whole bar is 1000 pixels wide
    public static int greenBarWidth(View row) {
        // Measuring the progress view at exactly 1000 by 6 makes the child widths proportional, so
        // a 70% score gives a 700-pixel done part.
        row.findViewById(R.id.progress).measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6, View.MeasureSpec.EXACTLY));
        View done = row.findViewById(R.id.done);
        // The background must be a ColorDrawable or the cast throws. If done is not green, the
        // remain part is taken as the green bar.
        boolean doneIsGreen = ((ColorDrawable) done.getBackground()).getColor() == row.getContext().getColor(R.color.green);
        return (doneIsGreen ? done : row.findViewById(R.id.remain)).getMeasuredWidth();
    }

    // Runs the main looper until the condition holds (background threads answer meanwhile)
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, since the answer comes from real
        // background threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs tasks already posted to the main thread, such as response callbacks, and
            // the sleep gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
