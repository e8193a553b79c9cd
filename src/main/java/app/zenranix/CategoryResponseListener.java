/*
 * Stores newly downloaded quiz questions: each JSON object in the response becomes a row in the
 * questions table, then the updation_info row gets today's date and the QuizPrefs ID markers are
 * advanced. Afterwards the activity is told the update finished, whether or not parsing succeeded,
 * and if the response held any items the category screen is started again and the count reported.
 */
package app.zenranix;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import com.zaltedex.india_gk.MainCategoryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for category questions API response
 */
public class CategoryResponseListener implements Response.Listener<JSONArray> {
    
    private final MainCategoryActivity activity;
    
    public CategoryResponseListener(MainCategoryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(JSONArray response) {
        try {
            // The count comes from the array length and is set before any element is parsed.
            MainCategoryActivity.setNewQuestionCount(activity, response.length());
            
            for (int i = 0; i < response.length(); i++) {
                // Each element must be a JSON object; getString below throws JSONException for a
                // missing key, which ends the loop, keeps rows already inserted and skips the date
                // and marker updates.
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
                
                MainCategoryActivity.getDatabase(activity).insertOrThrow("questions", null, cv);
            }
            
            // Update the 'updation_info' table with new date
            Date c = new Date();
            // Two-digit day, two-digit month and four-digit year joined by dashes, in the device's
            // default time zone.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c);
            ContentValues updatedDate = new ContentValues();
            updatedDate.put("updationdate", formattedDate);
            // Only the row whose id is 1 is changed; if no such row exists, nothing is written.
            MainCategoryActivity.getDatabase(activity).update("updation_info", updatedDate, "id=1", null);
            
            // Get latest question ID
            activity.lastQuestionId = QuizPrefs.getLastQuizIdNow(activity.getBaseContext());
            Log.i(MainCategoryActivity.getLogTag() + " : MIK l:", "" + activity.lastQuestionId);
            
            // The markers move only when the database holds a higher ID than the stored one: with
            // a stored 1200 and a maximum of 1250, lastquid becomes 1200 and lastquidnow 1250;
            // otherwise both stay as they are.
            if (activity.lastQuestionId < activity.getMaxQuestionId()) {
                QuizPrefs.setLastQuizId(activity.lastQuestionId, activity.getBaseContext());
                QuizPrefs.setLastQuizIdNow(activity.getMaxQuestionId(), activity.getBaseContext());
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure shows a long toast and then falls through to the same finishing
            // steps as success.
            Toast.makeText(activity.getApplicationContext(),
                "Check Internet or Something wrong!\nTry Later!", Toast.LENGTH_LONG).show();
        }
        
        MainCategoryActivity.onUpdateFinished(activity);
        
        if (MainCategoryActivity.getNewQuestionCount(activity) > 0) {
            Intent intent = new Intent(activity.getBaseContext(), MainCategoryActivity.class);
            activity.startActivity(intent);
            MainCategoryActivity.reportNewQuestions(activity,
                Integer.valueOf(MainCategoryActivity.getNewQuestionCount(activity)));
        }
    }
}
