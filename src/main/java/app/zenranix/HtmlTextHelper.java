package app.zenranix;

import android.os.Build;
import android.text.Html;

/**
 * Helper for the database name and HTML text conversion
 */
public class HtmlTextHelper {
    
    /**
     * Get database filename
     */
    public static String getDatabaseName() {
        return "indiagk08122018enc.sqlite";
    }
    
    /**
     * Convert HTML text to plain text
     */
    public String htmlToText(String htmlText) {
        // Newlines become <br /> first because HTML parsing collapses raw line breaks. API 24 and
        // up uses the overload that takes flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return Html.fromHtml(htmlText.replace("\n", "<br />")).toString();
    }
}
