/*
 * Dialog button handler holding the question screen whose onClick is empty, so pressing that
 * button runs no code of its own on the activity.
 */
package app.quiz.ui;

import android.content.DialogInterface;

import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class ResultDismissListener implements DialogInterface.OnClickListener {

    public final QuizQuestionActivity activity;

    public ResultDismissListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
