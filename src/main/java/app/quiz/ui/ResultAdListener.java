package app.quiz.ui;

import app.progress.c_2;

import com.zaltedex.india_gk.quiz.ResultQuizActivity;

/**
 * Both callbacks are empty, so nothing happens on either.
 */
public class ResultAdListener implements c_2 {

    public final ResultQuizActivity activity;

    public ResultAdListener(ResultQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(float progress) {

    }

    @Override
    public void a() {

    }
}
