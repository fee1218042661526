/*
 * A menu screen with two images: tapping one opens DcsofficeInfoekok and tapping the other opens
 * DcsofficeInfosb, with no extras.
 */
package com.welterex.fareastlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class DcsOfficeinformation extends AppCompatActivity {

    ImageView ekok,sb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcs_officeinformation);

        ekok=findViewById(R.id.ekok_office);
        sb=findViewById(R.id.sb_office);

        // Starts the ekok office screen; no data is passed in the Intent.
        ekok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DcsOfficeinformation.this,DcsofficeInfoekok.class);
                startActivity(intent);
            }
        });
        // Starts the sb office screen, likewise with no extras.
        sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DcsOfficeinformation.this,DcsofficeInfosb.class);
                startActivity(intent);
            }
        });
    }
}
