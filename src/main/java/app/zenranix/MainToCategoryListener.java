package app.zenranix;

import android.content.Intent;

import com.zaltedex.india_gk.MainActivity;
import com.zaltedex.india_gk.MainCategoryActivity;

import c.d.b.a.a.b_2;

/**
 * Listener that opens MainCategoryActivity
 */
public class MainToCategoryListener extends b_2 {
    
    private final MainActivity activity;
    
    public MainToCategoryListener(MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Starts MainCategoryActivity from the base context. MainActivity is not finished here, so it
     * stays below the new screen.
     */
    @Override
    public void a() {
        // Open MainCategoryActivity
        Intent intent = new Intent(activity.getBaseContext(), MainCategoryActivity.class);
        activity.startActivity(intent);
    }
}
