/*
 * Shows the privacy text in a padded TextView inside a ScrollView, both built in code rather than
 * from a layout, so a long policy scrolls. The screen title comes from a string resource.
 */
package com.weltetix.dr.israr.ahmad.islam.Activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetix.dr.israr.ahmad.islam.R;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_policy);
        TextView text = new TextView(this);
        // These padding values are raw pixels, not dp, so the margin looks smaller on denser
        // screens.
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.privacy_text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
