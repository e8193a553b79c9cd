/*
 * Fills one list row for each category in a cursor, showing its name, its image and a badge for
 * new questions. It also shows how many whole practice sheets its question total fills and a
 * two-part progress bar. The sheet size comes from the integer resource qucountquiz, so one value
 * decides both the sheet count and the bar's scale.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.india_gk.R;

public class DailyProgressAdapter extends ResourceCursorAdapter {

    public DailyProgressAdapter(Context context, int layout, Cursor c,
                                int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The badge text is always set, but the badge shows only when NewQu is positive; zero or a
        // negative count hides it.
        int pnew = cursor.getInt(cursor.getColumnIndex("NewQu"));
        TextView cn = view.findViewById(R.id.textCatnamenew);
        cn.setText(cursor.getString(cursor
                .getColumnIndex("catname")));
        TextView hi = view.findViewById(R.id.textQc);
        int qu_count_quiz=view.getResources().getInteger(R.integer.qucountquiz);
        int total_que=cursor.getInt(cursor.getColumnIndex("TotalQu"));
        // Integer division drops any partial sheet: 45 questions with a sheet size of 10 give 4
        // sheets, and the last 5 questions are not counted.
        int pract=total_que/qu_count_quiz;
        int scoring = cursor.getInt(cursor.getColumnIndex("scoring"));
        TextView newqc = view.findViewById(R.id.newqc);
        ImageView image = view.findViewById(R.id.imageView8);
        String uri = cursor.getString(cursor.getColumnIndex("img"));
        // The img column holds a drawable resource name, which is looked up by name in this app's
        // package.
        int  drawableResourceId = mContext.getResources().getIdentifier(uri, "drawable", mContext.getPackageName());
        image.setImageResource(drawableResourceId);
        newqc.setText(" "+pnew+" New");
        if(pnew>0){
            newqc.setVisibility(View.VISIBLE);
        }else{
            newqc.setVisibility(View.GONE);
        }
        // rem is the questions in full sheets that are not yet scored: 4 sheets of 10 with scoring
        // 15 gives 40 - 15 = 25.
        int rem=(pract*qu_count_quiz)-scoring;

        // Both views fill the row, and LinearLayout divides the space by weight: the view with id
        // done gets weight rem and the one with id remain gets weight scoring, so 25 and 15 split
        // the bar 25:15.
        LinearLayout.LayoutParams paramsneg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,scoring);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,rem);
        LinearLayout prg=view.findViewById(R.id.done);
        LinearLayout rema=view.findViewById(R.id.remain);
        prg.setLayoutParams(params);
        rema.setLayoutParams(paramsneg);
        LinearLayout progress = view.findViewById(R.id.progress);
        // With fewer questions than one sheet, the bar is hidden and a fixed string replaces the
        // sheet and question counts.
        if(pract<1){
            progress.setVisibility(View.GONE);
            hi.setText(R.string.dailygknull);
        }else{
            progress.setVisibility(View.VISIBLE);
            hi.setText(pract +" अभ्यास पत्र (" + total_que + " प्रश्न)");
        }
    }

}
