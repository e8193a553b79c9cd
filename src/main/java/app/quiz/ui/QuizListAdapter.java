/*
 * Binds a list of QuizSummary rows to the quiz_one_row layout. Each row shows the quiz name, the
 * completed count as a percentage of the qucountquiz integer resource, an image picked by that
 * percentage band, a lock icon and a two-part bar split by layout weights.
 */
package app.quiz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltedex.india_gk.R;

import java.util.ArrayList;

public class QuizListAdapter extends ArrayAdapter<QuizSummary> {

    public ArrayList<QuizSummary> items =  new ArrayList<QuizSummary>();

    public QuizListAdapter(Context context, int textViewResourceId, ArrayList<QuizSummary> items) {
        super(context, textViewResourceId,items);
        this.items =items;
    }

    @Override
    public int getCount() {
        // The count comes from ArrayAdapter, which was handed the same list that is stored in
        // items.
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // a new row is inflated every time, the recycled view is not reused
            LayoutInflater inflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflator.inflate(R.layout.quiz_one_row, null);


        TextView quiznameText = v.findViewById(R.id.quizname);
        TextView resultText = v.findViewById(R.id.result);

        String quizName = items.get(position).getName();
        // The progress value, read here as totalQuiz, is compared with threshold below to decide
        // the lock icon.
        int totalQuiz = items.get(position).getProgress();
        int completedQuiz = items.get(position).getCompleted();
        int unLockQuiz = items.get(position).getThreshold();
        quiznameText.setText(quizName);
        resultText.setText(""+completedQuiz);
        TextView percentText = v.findViewById(R.id.result);
        ImageView quizimage = v.findViewById(R.id.imageView2);
        ImageView quiztlock = v.findViewById(R.id.lock);
        int qucountquiz=v.getResources().getInteger(R.integer.qucountquiz);
        // Integer division truncates: 7 completed with a qucountquiz of 10 gives 70, which falls
        // in the 60 to 79 band; a qucountquiz of zero would throw ArithmeticException here.
        int percent = completedQuiz*100/qucountquiz;
        int remainingQuiz = qucountquiz - completedQuiz;
        percentText.setText(percent+"%");
        // Bands: below 60 uses mn, 60 to 79 uses mc, 80 to 99 uses mb, and 100 or more uses ma.
        if(percent<60){
        quizimage.setImageResource(R.drawable.mn);
        }else if (percent>=60 && percent<80){
            quizimage.setImageResource(R.drawable.mc);
        }else if (percent>=80 && percent<100){
            quizimage.setImageResource(R.drawable.mb);
        }else
            quizimage.setImageResource(R.drawable.ma);
        // The row counts as unlocked when threshold is at least progress; then the open-lock image
        // is set but hidden, otherwise the closed lock stays visible.
        if (unLockQuiz>=totalQuiz) {
            quiztlock.setImageResource(R.drawable.ic_lock_un);
            quiztlock.setVisibility(View.INVISIBLE);
        }else {
            quiztlock.setImageResource(R.drawable.ic_lock);
        }

        // With 7 completed of 10, lparams gets weight 7 and rparams weight 3; rparams goes to the
        // done layout and lparams to the remain layout.
        LinearLayout.LayoutParams lparams=new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,completedQuiz);
        LinearLayout.LayoutParams rparams=new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,remainingQuiz);
        LinearLayout doneLayout =  v.findViewById(R.id.done);
        LinearLayout remainLayout =  v.findViewById(R.id.remain);
        doneLayout.setLayoutParams(rparams);
        remainLayout.setLayoutParams(lparams);

 return v;
    }
}
