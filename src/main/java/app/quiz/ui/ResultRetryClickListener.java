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
        // Opens the next set through goToNextQuiz on the result screen.
        activity.goToNextQuiz();
    }

}
