/*
 * Dialog button handler that saves the quiz result and then finishes the question screen;
 * saveResult runs first so the result is stored while the activity is still open.
 */
package app.quiz.ui;

import android.content.DialogInterface;

import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class ResultExitDialogListener implements DialogInterface.OnClickListener {

    public final QuizQuestionActivity activity;

    public ResultExitDialogListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveResult();
        activity.finish();
    }

}
