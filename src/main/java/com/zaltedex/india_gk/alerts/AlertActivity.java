/*
 * Displays one alert in full. onCreate reads title, message, type, date and link from the
 * launching intent's extras, which MyFirebaseMessagingService.showNotification puts there, and
 * falls back to fixed placeholders when there are none. It converts the message from HTML to plain
 * text and fills the text views. A banner ad is added and loaded in every case, but its container
 * is visible only when AdConsentChecker allows ads. Back and the toolbar's up arrow both go
 * through openAlertList, and the overflow menu leads to the about screen, a feedback mail and the
 * developer's store listing.
 */
package com.zaltedex.india_gk.alerts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.zenranix.HtmlTextHelper;
import app.zenranix.AdConsentChecker;
import app.alerts.OpenLinkListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.zaltedex.india_gk.AboutActivity;
import com.zaltedex.india_gk.R;

// Activity that shows a received alert (a displayed notification) in full
// 1. Title : Title for notification
// 2. Message : HTML text, converted to plain text before it is shown
// 3. Link : A web link string
// 4. Date of the alert
// A banner ad is shown when ads are allowed
public class AlertActivity extends AppCompatActivity {


    /**
     * Filled once in onCreate, where message is replaced by its plain-text form; sharenow later
     * reads title, message and link from here.
     */
    public String message, link,type,title,dated;
    public Toolbar toolbar;
    public AdView adView;
     public HtmlTextHelper titleFormatter;
    public AdConsentChecker adChecker;
    public Boolean adsEnabled=false;

    /**
     * Back does not simply finish this screen: it starts the alert list as a new cleared task, so
     * the list appears even when this screen was opened from a notification with nothing beneath
     * it.
     */
    @Override
    public void onBackPressed() {
        openAlertList();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the activities of the task before the list starts,
     * so afterwards the back stack holds only the alert list.
     */
    public void openAlertList() {
        Intent i = new Intent(this, AlertListActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertlayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, getString(R.string.app_id));
        adChecker= new AdConsentChecker(getApplicationContext());
        adsEnabled=adChecker.canShowAds();
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        final LinearLayout layout = findViewById(R.id.adnew);
        layout.addView(adView);

        final AdRequest.Builder adRequestBuilder =
                new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        final AdRequest adRequest = adRequestBuilder.build();

        // The ad is requested whatever the consent result; only the visibility of its container
        // below follows adsEnabled.
        adView.loadAd(adRequest);
        if(adsEnabled) {
            layout.setVisibility(View.VISIBLE);
        }
        else{
            layout.setVisibility(View.GONE);
        }

        titleFormatter=new HtmlTextHelper();

        adsEnabled=adChecker.canShowAds();

        AppController controller = (AppController) getApplication();
        // The extras come from the notification's PendingIntent; with no intent or no extras the
        // placeholders are used, giving an empty message and no link.
        if(getIntent()!=null && getIntent().getExtras()!=null) {
            title= getIntent().getExtras().getString("title");
            message= getIntent().getExtras().getString("message");
            type= getIntent().getExtras().getString("type");
            dated=getIntent().getExtras().getString("dated");
            // The two-argument getString returns the empty string when the key is missing or null,
            // and the link visibility check below depends on that.
            link= getIntent().getExtras().getString("link", "");
        }
        else{
            title="......";
            message="";
            type="alert";
            dated="01-11-2017";
            link="";
        }

        Spanned result;
        // Newlines become <br /> first because fromHtml treats a bare newline as whitespace:
        // "Line1\nLine2" turns into "Line1<br />Line2" and comes out on two lines. The overload
        // with a mode flag exists only from API 24, so older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(message.replace("\n", "<br />"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(message.replace("\n", "<br />"));
        }

        // From here message holds plain text, so both the detail view and the shared text carry no
        // markup.
        message=result.toString();


        // Heading of the notification
        TextView rQues=findViewById(R.id.title_text);
        // The title goes through HtmlTextHelper.htmlToText, not through the fromHtml path used for
        // the message.
        rQues.setText(titleFormatter.htmlToText(title));

        // The main message of the notification
        TextView rDetail=findViewById(R.id.detail_text);
        rDetail.setText(message);

        // Date of the notification
        TextView date=findViewById(R.id.dated);
        date.setText(dated);

        // Link of the notification
        TextView linkText=findViewById(R.id.linktext);
        linkText.setText(link);

        // If no link is found, then don't show the link view
        if(link.equals("")) {
            linkText.setVisibility(TextView.GONE);
        }
        else
        {
            linkText.setVisibility(TextView.VISIBLE);
        }
        // The listener gets this activity; the view can only be tapped while it is visible, that
        // is, when a link exists.
        linkText.setOnClickListener(new OpenLinkListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to consume the event; any other id goes to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.about:
                openAboutActivity();
                return true;

            case R.id.contact:
                sendFeedback();
                return true;
            case R.id.apps:
                openDeveloperApps();
                return true;


           // The up arrow enabled in onCreate acts like back and reopens the list as a cleared
           // task.
           case android.R.id.home:
               openAlertList();
             return true;
            default:
              return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Unlike openAlertList, this adds no flags, so the list is stacked on top of this screen.
     */
    public void okayalert(View v) {
        startActivity(new Intent(this, AlertListActivity.class));
    }

    public void openAboutActivity() {
        Intent i=new Intent(this,AboutActivity.class);
        startActivity(i);
    }

    // Shares the alert text with other apps
    public void sharenow(View v){
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body is the plain message, then the app name followed directly by the link, a short
        // phrase, and the store page built from getPackageName().
        intent.putExtra(Intent.EXTRA_TEXT, message+"  \n "+getString(R.string.app_name)+link+" एप से - \n"+ " https://play.google.com/store/apps/details?id="+getPackageName());

        startActivity(Intent.createChooser(intent, "Share with friends!"));
    }

    // Open apps directly of the developer
    public void openDeveloperApps() {
        // A market URI is handled only by an installed store app; when none can take it,
        // startActivity throws ActivityNotFoundException, which is shown as a toast.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://search?q=pub:example_publisher"));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
        }

    }

    // Send Feedback to the developer
    public void sendFeedback() {

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to mail apps; the recipient comes from the
        // email string resource.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.email) });
        intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback from "+getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }


    }



}
