/*
 * Shows the app's start screen with two cards, each opening another activity: agentlogin starts
 * AgentLogin and healthcard_info starts healthcard. Neither intent carries extras, and this
 * activity keeps no state. It is not finished, so it stays beneath whichever screen is opened.
 */
package com.welterex.fareastlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class MainActivity extends AppCompatActivity {
    CardView agentlogin, healthcard_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        agentlogin = findViewById(R.id.agentlogin);
        healthcard_info = findViewById(R.id.healthcard_info);

        agentlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AgentLogin.class);
                startActivity(intent);
            }
        });
        healthcard_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, healthcard.class);
                startActivity(intent);
            }
        });
    }
}
