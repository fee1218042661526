/*
 * Builds a tab screen whose tabs come from OFF_TYPE in the user_details preferences, and shows a
 * no-network banner when the device is offline. A DcsTabAdapterSb, given the number of tabs,
 * supplies the ViewPager pages. Two listeners keep the tab selection and the current page in step,
 * and Up finishes the activity.
 */
package com.welterex.fareastlife;

import UI.DcsTabAdapterSb;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class DcsofficeInfosb extends AppCompatActivity {

    TabLayout tabLayout;


    LinearLayout layNonet;

    String businessInfo;
    ViewPager viewPager;
    SharedPreferences prf;
    String name,office,picture,Off_code,OFF_TYPE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcsoffice_infosb);
        setTitle("BUSINESS INFORMATION(SB)");
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.drawable.back);
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);
        prf = getSharedPreferences("user_details",MODE_PRIVATE);
        name = prf.getString("in_name",null);
        office = prf.getString("off_name",null);
        picture = prf.getString("pict",null);
        Off_code = prf.getString("off_code",null);
        // OFF_TYPE has a null default, and equalsIgnoreCase is called on it next, so user_details
        // must already hold this key when the screen opens.
        OFF_TYPE = prf.getString("OFF_TYPE",null);


        layNonet=findViewById(R.id.layNonet);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);


        // "0" is tested on its own before the chain, and no later branch can match it as well. The
        // result is three tabs for "0" or "4", two for "2", one for "1", and no tabs for any other
        // value.
        if (OFF_TYPE.equalsIgnoreCase("0")){
            tabLayout.addTab(tabLayout.newTab().setText("Division"));
            tabLayout.addTab(tabLayout.newTab().setText("Zone"));
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);
        }

        if (OFF_TYPE.equalsIgnoreCase("4")){
            tabLayout.addTab(tabLayout.newTab().setText("Division"));
            tabLayout.addTab(tabLayout.newTab().setText("Zone"));
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);
        }

        else if (OFF_TYPE.equalsIgnoreCase("2")){
            tabLayout.addTab(tabLayout.newTab().setText("Zone"));
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);
        }
        else if (OFF_TYPE.equalsIgnoreCase("1")){
            tabLayout.addTab(tabLayout.newTab().setText("Branch"));
            tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);
        }

        // Checked once when the screen is created. The banner does not follow later connectivity
        // changes.
        if (!isNetworkAvailable(this)) {
            layNonet.setVisibility(View.VISIBLE);
        } else {
            layNonet.setVisibility(View.GONE);
        }


        // The tab count is read at this point and fixed for the adapter, so all tabs have to exist
        // before the adapter is built.
        final DcsTabAdapterSb adapter = new DcsTabAdapterSb(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping pages updates the selected tab through this listener, and tapping a tab moves
        // the pager through the listener below.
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
     * A null result from getActiveNetworkInfo means no active network, which gives false.
     * Otherwise the result is whether that network is connected.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and consumes the event. All other items fall through
        // to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
