/*
 * Shows a list of pending DCS rows for one office and date range, together with running totals of
 * three amounts. onCreate reads the office id, office type and dates from the launching Intent
 * into static fields, binds a DcsAllFinalAdapter to business_list, and then calls
 * dcs_all_details_final, which sends one Volley GET. The response listener turns each entry of the
 * "dcs_details" array into a BUSINESS_RESULT_MODEL and appends it to that same list. It also adds
 * the entry's amounts to three double fields and writes their rounded sums into the summary
 * TextViews. Binding the adapter again after the loop makes the RecyclerView show the filled list.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.DcsAllFinalAdapter;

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

public class AllDcsFinal extends AppCompatActivity {
    TextView dcs_amtT,pay_slip_amtT,def_amtT,notfound;
    /**
     * Running totals of DCS_AMT, PAY_SLIP_AMT and DIFFERNCE over every row parsed. They start at
     * zero when the activity is created and change only inside the response listener.
     */
    double dcs_AMT=0.00;
    double PAY_slip_amt =0.00;
    double defferenceS = 0.00;
    /**
     * These are static, so they hold the last values any instance read from its Intent. All four
     * are Uri-encoded into the request URL.
     */
    public  static  String office_id,from_date,to_date,office_type;
     /**
      * The activity and the adapter share this list by reference, so rows added here show once the
      * adapter is bound again.
      */
     public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
     LinearLayout heading;
     RecyclerView dcs_all_rc;
     public DcsAllFinalAdapter dcs_adapter;
    ProgressBar loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_dcs_final);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        notfound = findViewById(R.id.notfound);
        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        dcs_all_rc = findViewById(R.id.dcs_final);
        dcs_amtT = findViewById(R.id.dcs_amtT);
        pay_slip_amtT = findViewById(R.id.pay_slip_amtT);
        def_amtT = findViewById(R.id.defferenceT);
        // The extra is read under the key zone_id, and its value is sent as the code parameter of
        // the request.
        office_id = getIntent().getStringExtra("zone_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        office_type = getIntent().getStringExtra("office_type");
        setTitle("Pending DCS Information("+office_type+"-"+from_date+"-"+to_date+")");
        // Clearing the list before it is handed to the adapter means the adapter always starts
        // empty.
        business_list.clear();
        dcs_adapter = new DcsAllFinalAdapter(AllDcsFinal.this,business_list);
        dcs_all_rc.setAdapter(dcs_adapter);
        dcs_all_rc.setLayoutManager(new LinearLayoutManager(AllDcsFinal.this));
        // Called last, so the views and Intent fields it uses are already set.
        dcs_all_details_final();
    }

    private void dcs_all_details_final() {
        // Every value goes through Uri.encode, so spaces or symbols in an office type or date
        // cannot split the query string.
        String url_all = getString(R.string.api_link) + "dcs_number_read_all.php?office_type="+Uri.encode(office_type)+"&&code="+Uri.encode(office_id)+"&&from="+Uri.encode(from_date)+"&&to="+Uri.encode(to_date);
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    //converting the string to json array object
                    JSONObject obj = new JSONObject(response);
                    JSONArray dcsDetailsArray = obj.getJSONArray("dcs_details");
                    for (int i = 0; i < dcsDetailsArray.length(); i++) {

                        JSONObject data = dcsDetailsArray.getJSONObject(i);
                        // The heading row becomes visible only when at least one entry exists.
                        // With an empty array it keeps whatever visibility the layout gave it.
                        heading.setVisibility(View.VISIBLE);
                        //creating a model object and giving it the values from json object
                        BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                        model.setZONE_NAME(data.getString("OFF_NAME"));
                        model.setDCS_NO(data.getString("DCS_NO"));
                        model.setDCS_AMT(data.getString("DCS_AMT"));
                        model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                        model.setDIFFERENCE(data.getString("DIFFERNCE"));
                        business_list.add(model);
                        // The amounts are read a second time, this time as numbers. optDouble
                        // returns 0 for a missing or non-numeric field, so one bad amount adds
                        // nothing to the totals. The getString calls above, by contrast, throw on
                        // a missing key and end the whole parse.
                        double dcs_amt = data.optDouble("DCS_AMT", 0);
                        double payslip_amtt = data.optDouble("PAY_SLIP_AMT", 0);
                        double deferrence = data.optDouble("DIFFERNCE", 0);
                        dcs_AMT+=dcs_amt;
                        PAY_slip_amt+= payslip_amtt;
                        defferenceS+=deferrence;

                        // Rounding is applied to the running sum, not to each row. Two rows of
                        // 10.4 give a total of 20.8, which shows as 21; rounding each row first
                        // would show 20.
                        long a_sm = Math.round(dcs_AMT);
                        long b_sm = Math.round(PAY_slip_amt);
                        long c_sm = Math.round(defferenceS);


                        // The labels are set inside the loop, so after the last row they show the
                        // sums over all rows.
                        dcs_amtT.setText(""+a_sm);
                        pay_slip_amtT.setText(""+b_sm);
                        def_amtT.setText(""+c_sm);

                    }
                    // Binding the same adapter again makes the RecyclerView redraw with the rows
                    // just added.
                    dcs_all_rc.setAdapter(dcs_adapter);

                } catch (JSONException e) {
                    // A malformed body or a missing string field stops parsing at that row. Rows
                    // already added stay in the list, and the totals keep what was summed up to
                    // that point.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                // The loading bar is hidden first, then the Volley error text is shown briefly.
                Toast.makeText(getApplicationContext(),  error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        //lets creating a request queue to send the request
        RequestQueue requestQueue = Volley.newRequestQueue(AllDcsFinal.this);
        // A new request queue is created on each call, and this single request is its only entry.
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        // Any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
