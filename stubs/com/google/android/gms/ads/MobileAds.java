// Stand-in for the Google Mobile Ads SDK: initialising does nothing, no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
