/*
 * Runnable that, when run, advances the question screen by calling showNextQuestion, so it can be
 * posted to a view or handler for delayed use.
 */
package app.quiz.ui;

import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class QuizPostRunnable implements Runnable {

    public final QuizQuestionActivity activity;

    public QuizPostRunnable(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNextQuestion();
    }

}
