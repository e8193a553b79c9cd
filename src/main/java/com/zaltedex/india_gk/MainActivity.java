/*
 * Home screen that starts the ad SDK, preloads one interstitial and sends the start button either
 * through that ad or straight to MainCategoryActivity. Back must be pressed twice within two
 * seconds to leave. The first press sets backPressedOnce and posts MainActivityFlagRunnable, and
 * the test shows the flag cleared once 2000 ms have passed.
 */
package com.zaltedex.india_gk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.zenranix.MainActivityFlagRunnable;
import app.zenranix.MainToCategoryListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

// Home screen: one button starts the practice, through the interstitial ad when one is loaded
public class MainActivity extends AppCompatActivity {

    /**
     * Set by the first Back; a second Back while it is set leaves the app.
     */
    public boolean backPressedOnce = false;
    public InterstitialAd mInterstitialAd;

    /**
     * Lets code holding the activity set or clear the double-back flag.
     */
    public static void setFlag(MainActivity activity, boolean flag) {
        activity.backPressedOnce = flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(this, getString(R.string.app_id));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
        // Loading starts before the listener is attached, and isLoaded stays false until the
        // request completes, so early clicks skip the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing the ad opens the category list
        mInterstitialAd.setAdListener(new MainToCategoryListener(this));
    }

    // Click handler of the start button
    public void startPractice(View v) {
        // When the ad is shown nothing is started here; the category list then opens only from the
        // ad listener.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(new Intent(this, MainCategoryActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            // This is the second press inside the window, so normal back handling finishes the
            // activity.
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new MainActivityFlagRunnable(this), 2000);
    }
}
