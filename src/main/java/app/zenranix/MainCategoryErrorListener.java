/*
 * Handles a failed category-questions request only by telling the activity its update has
 * finished; nothing is stored, no message is shown and the error is not examined.
 */
package app.zenranix;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.zaltedex.india_gk.MainCategoryActivity;

/**
 * Error listener for category questions
 */
public class MainCategoryErrorListener implements Response.ErrorListener {
    
    private final MainCategoryActivity activity;
    
    public MainCategoryErrorListener(MainCategoryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        MainCategoryActivity.onUpdateFinished(activity);
    }
}
