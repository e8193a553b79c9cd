/*
 * Reads and writes two quiz-ID markers, lastquid and lastquidnow, in one private SharedPreferences
 * file; both getters fall back to 1200 when their key has never been written. The response
 * listeners treat lastquidnow as the current marker and copy its old value into lastquid when the
 * database maximum grows.
 */
package app.zenranix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility class for SharedPreferences management
 */
public class QuizPrefs {
    
    private static final String PREFS_NAME = "allGK_prefs";
    private static final String KEY_LAST_QUIZ_ID = "lastquid";
    private static final String KEY_LAST_QUIZ_ID_NOW = "lastquidnow";
    private static final int DEFAULT_QUIZ_ID = 1200;
    
    /**
     * Get last quiz ID
     */
    public static Integer getLastQuizId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LAST_QUIZ_ID, DEFAULT_QUIZ_ID);
    }
    
    /**
     * Save last quiz ID
     */
    public static void setLastQuizId(int quizId, Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the new value is visible to the next read in
        // this process at once.
        settings.edit().putInt(KEY_LAST_QUIZ_ID, quizId).apply();
    }
    
    /**
     * Get current last quiz ID
     */
    public static Integer getLastQuizIdNow(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(KEY_LAST_QUIZ_ID_NOW, DEFAULT_QUIZ_ID);
    }
    
    /**
     * Save current last quiz ID
     */
    public static void setLastQuizIdNow(int quizId, Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Same background write as setLastQuizId, so a read right after this returns the new
        // value.
        settings.edit().putInt(KEY_LAST_QUIZ_ID_NOW, quizId).apply();
    }
}
