/*
 * Saves questions downloaded for a notification: each JSON object becomes a questions row,
 * including its img and yourans fields, after which updation_info row 1 gets today's date and the
 * QuizPrefs ID markers are advanced. When the response held any items, the category screen is
 * opened; no finish callback or count report follows, unlike CategoryResponseListener.
 */
package app.zenranix;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import com.zaltedex.india_gk.MainCategoryActivity;
import com.zaltedex.india_gk.NotificationClickActivity;
import com.zaltedex.india_gk.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for notification questions API response
 */
public class NotificationResponseListener implements Response.Listener<JSONArray> {
    
    private final NotificationClickActivity activity;
    
    public NotificationResponseListener(NotificationClickActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(JSONArray response) {
        try {
            // Set from the array length before parsing, and read again at the end to decide
            // whether to open the category screen.
            activity.newQuestionCount = response.length();
            
            for (int i = 0; i < response.length(); i++) {
                // Every object must carry all eleven keys read below; the first missing one throws
                // JSONException, stopping the loop with earlier rows kept and the date and markers
                // unchanged.
                JSONObject jsonObject = (JSONObject) response.get(i);
                
                // Extract all fields
                String id = jsonObject.getString("id");
                String question = jsonObject.getString("question");
                String optionA = jsonObject.getString("opta");
                String optionB = jsonObject.getString("optb");
                String optionC = jsonObject.getString("optc");
                String optionD = jsonObject.getString("optd");
                String answer = jsonObject.getString("ans");
                String catid = jsonObject.getString("catid");
                String explanation = jsonObject.getString("explanation");
                String img = jsonObject.getString("img");
                String yourans = jsonObject.getString("yourans");
                
                // Insert to database
                ContentValues cv = new ContentValues();
                cv.put("_id", id);
                cv.put("question", question);
                cv.put("opta", optionA);
                cv.put("optb", optionB);
                cv.put("optc", optionC);
                cv.put("optd", optionD);
                cv.put("ans", answer);
                cv.put("catid", catid);
                // Each new row starts with status 0.
                cv.put("status", 0);
                cv.put("explanation", explanation);
                cv.put("img", img);
                cv.put("yourans", yourans);
                
                NotificationClickActivity.getDatabase(activity).insertOrThrow("questions", null, cv);
            }
            
            // Update the 'updation_info' table with new date
            Date c = new Date();
            // Two-digit day, two-digit month and four-digit year joined by dashes, in the device's
            // default time zone.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c);
            ContentValues updatedDate = new ContentValues();
            updatedDate.put("updationdate", formattedDate);
            NotificationClickActivity.getDatabase(activity).update("updation_info", updatedDate, "id=1", null);
            
            // Get latest question ID
            activity.lastQuestionId = QuizPrefs.getLastQuizIdNow(activity.getBaseContext());
            
            // The markers move only when the database holds a higher ID: with a stored 1200 and a
            // maximum of 1250, lastquid becomes 1200 and lastquidnow 1250; otherwise both stay as
            // they are.
            if (activity.lastQuestionId < activity.getMaxQuestionId()) {
                QuizPrefs.setLastQuizId(activity.lastQuestionId, activity.getBaseContext());
                QuizPrefs.setLastQuizIdNow(activity.getMaxQuestionId(), activity.getBaseContext());
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
            // The message text comes from the errorupdate string resource.
            Toast.makeText(activity.getApplicationContext(),
                activity.getString(R.string.errorupdate), Toast.LENGTH_LONG).show();
        }
        
        if (activity.newQuestionCount > 0) {
            Intent intent = new Intent(activity.getBaseContext(), MainCategoryActivity.class);
            activity.startActivity(intent);
        }
    }
}
