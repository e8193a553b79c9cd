/*
 * Opens MainCategoryActivity once an ad is closed, so the category screen appears only after the
 * ad is dismissed.
 */
package app.zenranix;

import android.content.Intent;

import com.zaltedex.india_gk.MainActivity;
import com.zaltedex.india_gk.MainCategoryActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener that opens MainCategoryActivity
 */
public class MainToCategoryListener extends AdListener {
    
    private final MainActivity activity;
    
    public MainToCategoryListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAdClosed() {
        // Open MainCategoryActivity
        Intent intent = new Intent(activity.getBaseContext(), MainCategoryActivity.class);
        // All other ad events keep AdListener's empty default handling.
        activity.startActivity(intent);
    }
}
