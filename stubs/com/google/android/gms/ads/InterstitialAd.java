// Stand-in for the Google Mobile Ads SDK: a full-screen ad that counts as loaded once loadAd was
// called; show() draws nothing and closes it at once, calling the listener's a().
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.a.a.b_2;

public class InterstitialAd {

    private String adUnitId;
    private b_2 adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.a();
        }
    }
}
