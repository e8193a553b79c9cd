/*
 * Opens the quiz list when a row is tapped, passing the tapped position as the m extra.
 */
package app.zenranix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.india_gk.QuestionsActivity;
import com.zaltedex.india_gk.quiz.QuizListActivityNew;

/**
 * Listener for ListView item clicks
 */
public class QuestionsItemClickListener implements AdapterView.OnItemClickListener {
    
    private final QuestionsActivity activity;
    
    public QuestionsItemClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Launch QuizListActivityNew
        Intent intent = new Intent(activity, QuizListActivityNew.class);
        // The raw zero-based position is sent rather than the row id, so tapping the first row
        // sends 0.
        intent.putExtra("m", position);
        activity.startActivity(intent);
    }
}
