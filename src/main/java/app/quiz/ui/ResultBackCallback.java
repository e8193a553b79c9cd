package app.quiz.ui;

import android.content.Intent;

import c.d.b.a.a.b_2;

import com.zaltedex.india_gk.quiz.QuizListActivityNew;
import com.zaltedex.india_gk.quiz.ResultQuizActivity;

public class ResultBackCallback extends b_2 {

    public final ResultQuizActivity activity;

    public ResultBackCallback(ResultQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Goes back to the quiz list for the same category via catid.
        Intent intent = new Intent(activity.getBaseContext(), QuizListActivityNew.class);
        intent.putExtra("catid", activity.catid);
        activity.startActivity(intent);
    }

}
