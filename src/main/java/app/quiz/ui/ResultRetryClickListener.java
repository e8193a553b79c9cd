package app.quiz.ui;

import android.view.View;

import com.zaltedex.india_gk.quiz.ResultQuizActivity;

public class ResultRetryClickListener implements View.OnClickListener {

    public final ResultQuizActivity activity;

    public ResultRetryClickListener(ResultQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates the restart to retryQuiz on the result screen.
        activity.retryQuiz();
    }

}
