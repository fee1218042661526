/*
 * Shows one office's DCS rows, down to each DCS number, for a date range, with totals. onCreate
 * copies four Intent extras into static fields, binds a DcsFinalAdapter to business_list and calls
 * dcs_details_final. That method sends a GET request, appends a row for each element of the
 * "dcs_details" array and adds the DCS, pay slip and difference amounts into three running double
 * fields. The rounded totals are shown in three summary TextViews. The spinner is shown before the
 * request and hidden by both listeners.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.DcsFinalAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DcsFinalInfo extends AppCompatActivity {

    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
    /**
     * Static and shared across instances; overwritten by every onCreate and read by
     * dcs_details_final to build the URL.
     */
    public static String office_id;
    public static String from_date;
    public static String to_date;
    public static String office_type;
    public DcsFinalAdapter dcs_adapter;

    ProgressBar loading;
    TextView notfound;
    /**
     * Summary labels that receive the rounded running totals.
     */
    TextView dcs_amtT, pay_slip_amtT,def_amtT;

    LinearLayout heading;
    RecyclerView dcs_rc;
    /**
     * The totals start at 0.0 for each new instance and only grow as rows are parsed;
     * dcs_details_final runs once per onCreate.
     */
    double dcs_AMT=0.0;
    double PAY_slip_amt=0.0;
    double defferenceS=0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcs_final_info);

        ActionBar actionBar=getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);


        notfound = findViewById(R.id.notfound);
        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        dcs_rc = findViewById(R.id.dcs_final);
        dcs_amtT = findViewById(R.id.dcs_amtT);
        pay_slip_amtT = findViewById(R.id.pay_slip_amtT);
        def_amtT = findViewById(R.id.defferenceT);

        // The office id arrives in the extra named "zone_id".
        office_id = getIntent().getStringExtra("zone_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        office_type = getIntent().getStringExtra("office_type");

        // Unlike the other DCS screens, the title leaves out the id and shows only office type and
        // dates.
        setTitle("Pending DCS Information(" + office_type + "-"  + from_date + "-" + to_date + ")");


        business_list.clear();
        dcs_adapter = new DcsFinalAdapter(this, business_list);
        dcs_rc.setAdapter(dcs_adapter);
        dcs_rc.setLayoutManager(new LinearLayoutManager(this));
        dcs_details_final();
    }

    private void dcs_details_final() {
        // Each value goes through Uri.encode; parameters are matched by name, so their order here
        // differs from the other DCS screens without effect.
        String url_all = getString(R.string.api_link) + "dcs_number_read.php?office_type=" + Uri.encode(office_type) + "&&code=" + Uri.encode(office_id)+ "&&from=" + Uri.encode(from_date) + "&&to=" + Uri.encode(to_date);
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject object1 = new JSONObject(response);
                    JSONArray dcsDetailsArray = object1.getJSONArray("dcs_details");
                    for (int i = 0; i < dcsDetailsArray.length(); i++) {
                        JSONObject data = dcsDetailsArray.getJSONObject(i);

                        // Set inside the loop, so the heading appears only when at least one row
                        // is returned.
                        heading.setVisibility(View.VISIBLE);
                        BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                        model.setZONE_NAME(data.getString("OFF_NAME"));
                        // DCS_NO is the extra per-row field this screen adds over the zone-level
                        // screens.
                        model.setDCS_NO(data.getString("DCS_NO"));
                        model.setDCS_AMT(data.getString("DCS_AMT"));
                        model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                        model.setDIFFERENCE(data.getString("DIFFERNCE"));
                        business_list.add(model);

                        // optDouble reads the same keys as numbers and returns 0 when a value is
                        // missing or cannot be turned into a double, so such a row adds nothing to
                        // the totals.
                        double dcs_amt = data.optDouble("DCS_AMT", 0);
                        double payslip_amtt = data.optDouble("PAY_SLIP_AMT", 0);
                        double deferrence = data.optDouble("DIFFERNCE", 0);

                        dcs_AMT +=dcs_amt;
                        PAY_slip_amt += payslip_amtt;
                        defferenceS +=deferrence;

                        // Totals are rounded to the nearest whole number, e.g. rows of 100.4 and
                        // 200.3 give 300.7, which shows as 301.
                        long a_sm=Math.round(dcs_AMT);
                        long b_sm=Math.round(PAY_slip_amt);
                        long c_sm=Math.round(defferenceS);

                        // Labels are rewritten on every row, so after the loop they hold the full
                        // totals; with an empty array they keep their layout text.
                        dcs_amtT.setText(""+a_sm);
                        pay_slip_amtT.setText(""+b_sm);
                        def_amtT.setText(""+c_sm);

                    }
                    // Setting the same adapter again forces a rebind so the appended rows are
                    // drawn.
                    dcs_rc.setAdapter(dcs_adapter);
                } catch (JSONException e) {
                    // A missing key stops the loop; the list and totals keep only the rows parsed
                    // before the failure.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
