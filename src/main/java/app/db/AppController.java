/*
 * Application subclass that publishes itself through a static instance in onCreate and lazily
 * builds one Volley request queue from the application context, tagging each queued request with
 * TAG so they can be handled as a group.
 */
package app.db;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = "a";


    public RequestQueue requestQueue;

    public static AppController instance;

    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

}
