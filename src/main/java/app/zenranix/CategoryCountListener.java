/*
 * Implements the callback h with a method a that receives an int count and does nothing with it;
 * it holds only the activity given at construction.
 */
package app.zenranix;

import com.zaltedex.india_gk.MainCategoryActivity;

import d.a.a.h;

/**
 * Listener that ignores its callback
 */
public class CategoryCountListener implements h {
    
    private final MainCategoryActivity activity;
    
    public CategoryCountListener(MainCategoryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(int count) {
    }
}
