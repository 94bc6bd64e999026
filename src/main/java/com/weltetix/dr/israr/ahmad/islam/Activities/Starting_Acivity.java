/*
 * Launcher screen: the start button opens MainActivity and finishes this screen.
 */
package com.weltetix.dr.israr.ahmad.islam.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetix.dr.israr.ahmad.islam.R;

/**
 * Launcher screen. Its button opens MainActivity, which comes back here on back.
 */
public class Starting_Acivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Starting_Acivity.this, MainActivity.class));
                // Finishing removes this screen from the back stack. The only way back here is for
                // MainActivity to start it again, which its back handling does, as
                // MainActivityTest checks.
                finish();
            }
        });
    }
}
