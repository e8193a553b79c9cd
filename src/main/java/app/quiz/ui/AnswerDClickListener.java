/*
 * Click handler for answer button D. A correct pick paints D green, disables all four buttons and
 * posts the activity's next-question runnable after 1000 ms. A wrong pick shows the wrong image,
 * paints D red, disables only D and clears answerPending, leaving the other buttons open for
 * another try.
 */
package app.quiz.ui;

import android.view.View;

import com.zaltedex.india_gk.R;
import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class AnswerDClickListener implements View.OnClickListener {

    public final QuizQuestionActivity activity;

    public AnswerDClickListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.answerPending) {
            activity.selectAnswer("d");

        }
        boolean result = activity.correctAnswer.equals("d");
        if (result) {

            activity.buttonD.setBackgroundResource(R.drawable.button_custom_qu_green);
            activity.buttonA.setEnabled(false);
            activity.buttonB.setEnabled(false);
            activity.buttonC.setEnabled(false);
            activity.buttonD.setEnabled(false);
            // The delay keeps the green button visible for a second before the screen moves on.
            activity.buttonD.postDelayed(activity.nextQuestionRunnable, 1000);
            if(activity.soundEnabled ==1){
                activity.correctSound.start();
            }
            // Wrong clicks clear answerPending, so once a miss has happened, for example A then D,
            // the correct click adds no score and shows no result image.
            if (activity.answerPending) {
                activity.score++;
                activity.resultImage.setVisibility(View.VISIBLE);
                activity.resultImage.setImageResource(R.drawable.right);
                activity.resultImage.startAnimation(activity.resultAnimation);
            }
        } else {
            activity.resultImage.setVisibility(View.VISIBLE);
            activity.resultImage.setImageResource(R.drawable.wrong);
            activity.resultImage.startAnimation(activity.resultAnimation);
            if(activity.soundEnabled ==1){
                activity.wrongSound.start();
            }
            activity.buttonD.setEnabled(false);
            activity.buttonD.setBackgroundResource(R.drawable.button_custom_qu_red);
            activity.answerPending = false;

        }
    }
}
