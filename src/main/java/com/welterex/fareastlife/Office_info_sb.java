/*
 * Shows the SB variant of the tabbed business-information screen, reading the logged-in user's
 * office type from "user_details" preferences to decide its tabs. onCreate adds Division, Zone and
 * Branch tabs or just Zone and Branch, then sizes TabAdapter_sb by the tab count so pages and tabs
 * match. Tab taps and page swipes are mirrored onto each other. A no-network banner is set at
 * creation, and the up arrow finishes the activity.
 */
package com.welterex.fareastlife;

import UI.TabAdapter_sb;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class Office_info_sb extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    SharedPreferences prf;
    String name,office,picture,Off_code,OFF_TYPE,businessInfo;

    LinearLayout layNonet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_info_sb);

        this.setTitle("BUSINESS INFORMATION (SB)");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);


        prf = getSharedPreferences("user_details", MODE_PRIVATE);
        name = prf.getString("in_name", null);
        office = prf.getString("off_name", null);
        picture = prf.getString("pict", null);
        Off_code = prf.getString("off_code", null);
        OFF_TYPE = prf.getString("OFF_TYPE", null);


        businessInfo ="division";





        layNonet = findViewById(R.id.layNonet);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Types "0" and "4" produce three tabs and type "2" produces two. An unrecognised type
        // leaves the TabLayout empty and the pager with zero pages.
        if (OFF_TYPE.equalsIgnoreCase("0")) {

            tabLayout.addTab(tabLayout.newTab().setText("Division"));
            tabLayout.addTab(tabLayout.newTab().setText("Zone"));
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        if (OFF_TYPE.equalsIgnoreCase("4")) {

            tabLayout.addTab(tabLayout.newTab().setText("Division"));
            tabLayout.addTab(tabLayout.newTab().setText("Zone"));
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        } else if (OFF_TYPE.equalsIgnoreCase("2")) {

            tabLayout.addTab(tabLayout.newTab().setText("Zone"));
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }


        // The banner's visibility reflects the network state at creation time only.
        if (!isNetworkAvailable(this)) {
            layNonet.setVisibility(View.VISIBLE);
        } else {
            layNonet.setVisibility(View.GONE);

        }


        // The adapter's page count comes from the tabs added above, so this line has to follow the
        // tab setup. For example, type "4" gives 3 pages.
        final TabAdapter_sb adapter = new TabAdapter_sb(this,getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Page changes update the selected tab here, while the tab listener below sets the pager's
        // current item from the tab's position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }

    /**
     * A non-null active network counts as available, whether or not it has working internet
     * access.
     */
    public static boolean isNetworkAvailable(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }


    // for back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item ends the activity. Any other menu item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
