/*
 * Ad listener for the result screen: when an ad is closed it opens the quiz list for the same
 * category by passing the result activity's catid as "catid", without finishing the result
 * activity.
 */
package app.quiz.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import com.zaltedex.india_gk.quiz.QuizListActivityNew;
import com.zaltedex.india_gk.quiz.ResultQuizActivity;

public class ResultBackCallback extends AdListener {

    public final ResultQuizActivity activity;

    public ResultBackCallback(ResultQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity.getBaseContext(), QuizListActivityNew.class);
        intent.putExtra("catid", activity.catid);
        activity.startActivity(intent);
    }

}
