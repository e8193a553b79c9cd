/*
 * Shows a fixed layout under a toolbar titled from a string resource; nothing is read or written.
 */
package com.zaltedex.india_gk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

// About the app: its name and a short text
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar here because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setTitle(R.string.menu_about);
    }
}
