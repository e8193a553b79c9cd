/*
 * Opens the question screen for a tapped quiz row, passing the list activity's categoryId as
 * "catid" and the zero-based row index as "position"; the list activity is not finished, so it
 * stays behind the new screen.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.india_gk.quiz.QuizListActivityNew;
import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class QuizListItemClickListener implements AdapterView.OnItemClickListener {

    public final QuizListActivityNew activity;

    public QuizListItemClickListener(QuizListActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View selectedItemView,
                            int position,
                            long id) {
        Intent intent = new Intent(activity, QuizQuestionActivity.class);
        intent.putExtra("catid", activity.categoryId);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

}
