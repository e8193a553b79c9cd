/*
 * Click handler on the result screen that opens the quiz list for the same catid and then finishes
 * the result activity, so going back from the list does not return to the result.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.zaltedex.india_gk.quiz.QuizListActivityNew;
import com.zaltedex.india_gk.quiz.ResultQuizActivity;

public class ResultListClickListener implements View.OnClickListener {

    public final ResultQuizActivity activity;

    public ResultListClickListener(ResultQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, QuizListActivityNew.class);
        intent.putExtra("catid", activity.catid);
        activity.startActivity(intent);
        activity.finish();
    }

}
