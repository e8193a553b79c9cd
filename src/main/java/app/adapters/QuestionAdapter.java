/*
 * Binds one answered quiz question for each cursor row. It decodes the question and its four
 * options from Base64 into UTF-8 text and shows an optional image. It then colours the row and
 * each option by comparing the correct letter in ans with the chosen letter in yourans. The
 * letters a to d select the option views, and "0" in yourans marks an unanswered question.
 */
package app.adapters;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.india_gk.R;

import java.io.UnsupportedEncodingException;

public class QuestionAdapter extends ResourceCursorAdapter {

    public QuestionAdapter(Context context, int layout, Cursor c,
                           int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Numbering follows the row's cursor position, so it starts at 1 and changes if the
        // query's order changes.
        int qno = cursor.getPosition() + 1;
        TextView q = view.findViewById(R.id.qu);
        TextView opta = view.findViewById(R.id.opta);
        TextView optb = view.findViewById(R.id.optb);
        TextView optc = view.findViewById(R.id.optc);
        TextView optd = view.findViewById(R.id.optd);
        ImageView qu_img = view.findViewById(R.id.qu_img);
        String quest = cursor.getString(cursor.getColumnIndex("question"));
        String optsa = cursor.getString(cursor.getColumnIndex("opta"));
        String optsb = cursor.getString(cursor.getColumnIndex("optb"));
        String optsc = cursor.getString(cursor.getColumnIndex("optc"));
        String optsd = cursor.getString(cursor.getColumnIndex("optd"));
        String answ = cursor.getString(cursor.getColumnIndex("ans"));
        String answyou = cursor.getString(cursor.getColumnIndex("yourans"));
        // Question and options are stored Base64-encoded
        byte[] data1 = Base64.decode(quest, Base64.DEFAULT);
        // Android's Base64.decode throws IllegalArgumentException on malformed input, which this
        // method does not catch.
        byte[] data2 = Base64.decode(optsa, Base64.DEFAULT);
        byte[] data3 = Base64.decode(optsb, Base64.DEFAULT);
        byte[] data4 = Base64.decode(optsc, Base64.DEFAULT);
        byte[] data5 = Base64.decode(optsd, Base64.DEFAULT);
        try {
            // UTF-8 is a charset that every Java platform must support, so this catch is not
            // expected to run. If it did, any field not yet reassigned would keep its encoded
            // text.
            quest = new String(data1, "UTF-8");
            optsa = new String(data2, "UTF-8");
            optsb = new String(data3, "UTF-8");
            optsc = new String(data4, "UTF-8");
            optsd = new String(data5, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        q.setText(qno + ". " + quest);
        opta.setText(optsa);
        optb.setText(optsb);
        optc.setText(optsc);
        optd.setText(optsd);

                    // An empty img value hides the image view. Any other value is looked up by
                    // name among this package's raw resources.
                    String uri = cursor.getString(cursor.getColumnIndex("img"));
            if(!uri.equals(""))
            {
                int  drawableResourceId = mContext.getResources().getIdentifier(uri, "raw", mContext.getPackageName());
                qu_img.setImageResource(drawableResourceId);
                qu_img.setVisibility(View.VISIBLE);
            }else{
                qu_img.setVisibility(View.GONE);
            }

        LinearLayout lp=view.findViewById(R.id.l3);
        // The row background reflects the whole answer: green when the chosen letter matches ans,
        // plain when yourans is "0", and red for any other wrong choice.
        if(answ.equals(answyou))
        {
            lp.setBackgroundResource(R.drawable.button_custom_green);
        }else{
            if(answyou.equals("0")){
                // Compound drawables on the question text are cleared only for an unanswered row,
                // so any drawable set elsewhere stays on answered rows.
                q.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lp.setBackgroundResource(R.drawable.button_custom_plan);
            }else{
                lp.setBackgroundResource(R.drawable.button_custom_red);
            }
        }
        // Each option gets one of three styles: the correct letter gets a tick, bold text and
        // green; the user's wrong letter gets a cross and red; every other option is reset to
        // plain. The reset matters because CursorAdapter reuses row views, and without it a
        // recycled row would keep styles from an earlier question. For example, with ans "b" and
        // yourans "d", the row is red, b is green with a tick, d is red with a cross, and a and c
        // are plain.
        if(answ.equals("a"))
        {
            opta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            opta.setTypeface(null,BOLD);
            opta.setTextColor(ContextCompat.getColor(context, R.color.green));
        }else{
            if(answyou.equals("a")){
                opta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                opta.setTypeface(null,NORMAL);
                opta.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else{
                opta.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                opta.setTypeface(null,NORMAL);
                opta.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            }
        }
        // Same three-way styling for option b.
        if(answ.equals("b"))
        {
            optb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            optb.setTypeface(null,BOLD);
            optb.setTextColor(ContextCompat.getColor(context, R.color.green));
        }else{
            if(answyou.equals("b")){
                optb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                optb.setTypeface(null,NORMAL);
                optb.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else{
                optb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                optb.setTypeface(null,NORMAL);
                optb.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            }
        }
        // Same three-way styling for option c.
        if(answ.equals("c"))
        {
            optc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            optc.setTypeface(null,BOLD);
            optc.setTextColor(ContextCompat.getColor(context, R.color.green));
        }else{
            if(answyou.equals("c")){
                optc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                optc.setTypeface(null,NORMAL);
                optc.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else{
                optc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                optc.setTypeface(null,NORMAL);
                optc.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            }
        }
        // Same three-way styling for option d.
        if(answ.equals("d"))
        {
            optd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            optd.setTypeface(null,BOLD);
            optd.setTextColor(ContextCompat.getColor(context, R.color.green));
        }else{
            if(answyou.equals("d")){
                optd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
                optd.setTypeface(null,NORMAL);
                optd.setTextColor(ContextCompat.getColor(context, R.color.red));
            }else{
                optd.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                optd.setTypeface(null,NORMAL);
                optd.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            }
        }
    }

}
