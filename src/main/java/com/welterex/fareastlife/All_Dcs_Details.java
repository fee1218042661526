/*
 * Lists the DCS amounts for each office under one zone over a date range. onCreate reads the zone
 * id, office type and dates from the Intent into static fields and binds an AllDcsDetailsAdapter
 * to business_list. Then dcs_details_all sends one Volley GET, and its listener turns each
 * "dcs_second" entry into a BUSINESS_RESULT_MODEL. The entry's ORG_CODE is stored as the model's
 * zone id, and the adapter is bound again once the loop ends. Unlike the pending-DCS screen, this
 * screen computes no totals.
 */
package com.welterex.fareastlife;

import UI.AllDcsDetailsAdapter;
import UI.BUSINESS_RESULT_MODEL;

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

public class All_Dcs_Details extends AppCompatActivity {
    TextView notfound;
    LinearLayout heading;
    TextView zoneName;
    public AllDcsDetailsAdapter dcs_adapter;
    /**
     * These are static, so the values from the most recent launch replace those of any earlier
     * instance. They are read both for the title and for the request URL.
     */
    public static String zone_id, from_date_all, to_date_all, office_type_all;
    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
    RecyclerView dcs_rc;
    ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_dcs_details);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        notfound = findViewById(R.id.notfound);
        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        dcs_rc = findViewById(R.id.dcs_details);
        zone_id = getIntent().getStringExtra("zone_id");
        from_date_all = getIntent().getStringExtra("from_date");
        to_date_all = getIntent().getStringExtra("to_date");
        office_type_all = getIntent().getStringExtra("office_type");
        // The title repeats all four request parameters, so the user can see exactly which query
        // produced the rows.
        setTitle("All DCS Information(" + office_type_all + "-" + zone_id + "-" + from_date_all + "-" + to_date_all + ")");
        // Clearing the list before the adapter is built means each load starts from an empty list.
        business_list.clear();
        dcs_adapter = new AllDcsDetailsAdapter(All_Dcs_Details.this, business_list);
        dcs_rc.setAdapter(dcs_adapter);
        dcs_rc.setLayoutManager(new LinearLayoutManager(All_Dcs_Details.this));
        dcs_details_all();


    }

    private void dcs_details_all() {

        // The parameters are Uri-encoded one by one. zone_id is sent as code, which matches the
        // key under which it arrived in the Intent.
        String url_all = getString(R.string.api_link) + "dcs_second_read_all.php?code="+Uri.encode(zone_id)+"&&office_type="+Uri.encode(office_type_all)+"&&from=" + Uri.encode(from_date_all) + "&&to=" + Uri.encode(to_date_all);
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);

                try {
                    //converting the string to json array object
                    JSONObject obj = new JSONObject(response);
                    JSONArray dcsSecondArray = obj.getJSONArray("dcs_second");
                    for (int i = 0; i < dcsSecondArray.length(); i++) {

                        JSONObject data = dcsSecondArray.getJSONObject(i);
                        // The heading becomes visible only when the array has at least one entry.
                        // An empty result leaves it as the layout set it.
                        heading.setVisibility(View.VISIBLE);
                        //creating a model object and giving it the values from json object
                        BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                        // Every field is read with getString, so a row missing any of these keys
                        // throws JSONException and ends the loop. Rows added before it stay in the
                        // list.
                        model.setZONE_NAME(data.getString("OFF_NAME"));
                        model.setDCS_AMT(data.getString("DCS_AMT"));
                        model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                        model.setDIFFERENCE(data.getString("DIFFERNCE"));
                        // ORG_CODE is kept as ZONE_ID on the model. DCS_NO is not set here, unlike
                        // in the pending-DCS screen.
                        model.setZONE_ID(data.getString("ORG_CODE"));
                        business_list.add(model);

                    }
                    // Binding the same adapter again makes the RecyclerView redraw with the rows
                    // just appended.
                    dcs_rc.setAdapter(dcs_adapter);

                } catch (JSONException e) {
                    // A parse failure is only logged. The list keeps the rows parsed before the
                    // failure.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading bar is hidden on both outcomes, so a failed request does not leave a
                // spinner running.
                loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        //lets creating a request queue to send the request
        RequestQueue requestQueue = Volley.newRequestQueue(All_Dcs_Details.this);
        // A new queue is created on each call to carry this single request.
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity. Any other item falls through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
