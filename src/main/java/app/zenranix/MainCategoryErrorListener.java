package app.zenranix;

import c.a.a.s;
import c.a.a.x;

import com.zaltedex.india_gk.MainCategoryActivity;

/**
 * Error listener for category questions
 */
public class MainCategoryErrorListener implements s.a_2 {
    
    private final MainCategoryActivity activity;
    
    public MainCategoryErrorListener(MainCategoryActivity activity) {
        this.activity = activity;
    }
    
    /**
     * A network error ends the update in the same way a response does, but nothing is inserted.
     */
    @Override
    public void a(x error) {
        MainCategoryActivity.onUpdateFinished(activity);
    }
}
