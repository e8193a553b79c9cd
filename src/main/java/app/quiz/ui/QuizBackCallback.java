/*
 * Back-navigation callback for the question screen: when the base class allows going back it
 * advances to the next question, and when it blocks it shows a short toast instead.
 */
package app.quiz.ui;

import android.content.Context;
import android.widget.Toast;

import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class QuizBackCallback extends QuizQuestionActivity.BackCallback {

    public final QuizQuestionActivity activity;

    public QuizBackCallback(QuizQuestionActivity activity, Context context) {
        // BackCallback is an inner class of the activity
        activity.super(context);
        this.activity = activity;
    }

    @Override
    public void onBackAllowed() {
        activity.showNextQuestion();
    }

    @Override
    public void onBackBlocked() {
        Toast.makeText(activity, "Oh! You can't go back!", Toast.LENGTH_SHORT).show();
    }

}
