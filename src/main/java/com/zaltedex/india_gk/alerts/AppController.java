package com.zaltedex.india_gk.alerts;

import android.content.Context;

import androidx.multidex.MultiDex;

// Application class: installs MultiDex and keeps a static reference to itself; the request
// queue comes from app.db.AppController
public class AppController extends app.db.AppController {


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by any later code.
        MultiDex.install(this);
    }

    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This stays null until Application.onCreate has run.
        instance = this;

    }

}
