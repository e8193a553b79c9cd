/*
 * Progress listener for the result screen whose onProgress and onComplete are both empty, so
 * progress updates and completion are received and ignored.
 */
package app.quiz.ui;

import app.progress.ProgressListener;

import com.zaltedex.india_gk.quiz.ResultQuizActivity;

public class ResultAdListener implements ProgressListener {

    public final ResultQuizActivity activity;

    public ResultAdListener(ResultQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onComplete() {

    }
}
