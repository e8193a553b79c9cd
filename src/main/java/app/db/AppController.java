package app.db;

import android.app.Application;

import c.a.a.a.o;
import c.a.a.q;
import c.a.a.r;

/**
 * Application subclass that holds a single request queue for the whole process.
 */
public class AppController extends Application {

    public static final String TAG = "a";


    public r requestQueue;

    /**
     * Null until onCreate runs.
     */
    public static AppController instance;

    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Built on first call from the application context and reused afterwards.
     */
    public r getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = o.a(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(q<T> req) {
        req.b((Object) TAG);
        getRequestQueue().a(req);
    }

}
