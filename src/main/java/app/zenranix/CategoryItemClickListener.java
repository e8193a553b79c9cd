/*
 * Opens the quiz list for a tapped category by reading the category row at the tapped position
 * from the local database and passing its first column as the catid extra.
 */
package app.zenranix;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.india_gk.MainCategoryActivity;
import com.zaltedex.india_gk.quiz.QuizListActivityNew;

/**
 * Listener for ListView item clicks
 */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    
    private final MainCategoryActivity activity;
    
    public CategoryItemClickListener(MainCategoryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Launch QuizListActivityNew with category ID
        Intent intent = new Intent(activity, QuizListActivityNew.class);
        
        // The position is used as the row offset, so position 3 skips three rows and reads the
        // fourth; the list order must match the order this query returns.
        Cursor cursor = MainCategoryActivity.getDatabase(activity)
            .rawQuery("SELECT * FROM category LIMIT 1 OFFSET " + String.valueOf(position), null);
        cursor.moveToFirst();
        // With LIMIT 1 this loop runs at most once; if the offset is past the last row, no catid
        // extra is added and the screen still opens.
        while (!cursor.isAfterLast()) {
            intent.putExtra("catid", cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        
        activity.startActivity(intent);
    }
}
