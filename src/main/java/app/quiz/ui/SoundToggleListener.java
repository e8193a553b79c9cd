/*
 * Click handler that flips the question screen's sound flag between 1 and 0, writes the new value
 * to the status column of row _id=1 in the voice table, and swaps the button icon to match; the
 * answer listeners play sounds only when the flag is 1.
 */
package app.quiz.ui;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageButton;

import com.zaltedex.india_gk.R;
import com.zaltedex.india_gk.quiz.QuizQuestionActivity;

public class SoundToggleListener implements View.OnClickListener {

    public final QuizQuestionActivity activity;
    public final ImageButton button;

    public SoundToggleListener(QuizQuestionActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        ContentValues insertValues = new ContentValues();
        // Any value other than 1 counts as off, so such a click turns sound on and stores 1.
        if (activity.soundEnabled == 1)
        {
            insertValues.put("status", 0);
            QuizQuestionActivity.getDatabase(activity)
                    .update("voice", insertValues, "_id=1", null);
            button.setImageResource(R.drawable.mute);
            activity.soundEnabled = 0;
        }
        else
        {
            insertValues.put("status", 1);
            QuizQuestionActivity.getDatabase(activity)
                    .update("voice", insertValues, "_id=1", null);
            button.setImageResource(R.drawable.sound);
            activity.soundEnabled = 1;
        }
    }

}
