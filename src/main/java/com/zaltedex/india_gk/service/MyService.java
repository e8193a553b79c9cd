/*
 * A started service with no work of its own; onBind returning null refuses every binding.
 */
package com.zaltedex.india_gk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Service started on the first opening of the app
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
