/*
 * Shows the pending DCS rows for one zone and date range. onCreate copies the zone id, the two
 * dates and the office type from the launching Intent into static fields and binds a
 * DcsDetailsAdapter to business_list. It then calls dcs_details, which queues a GET request and,
 * when the reply arrives, appends one row per element of the "dcs_second" array to that same list.
 * The loading spinner is shown before the request and hidden in both the success and the error
 * listener.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.DcsDetailsAdapter;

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

public class DcsDetails extends AppCompatActivity {

    /**
     * Static, so one copy is shared by every instance and is overwritten each time onCreate runs;
     * code reading DcsDetails.zone_id and the others sees the values of the screen opened last.
     */
    public static String zone_id;
    public static String to_date;
    public static String from_date;
    public static String office_type;

    /**
     * Owned by this activity and handed to the adapter by reference, so rows appended in
     * onResponse show through that adapter.
     */
    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
    public DcsDetailsAdapter dcs_adapter;

    ProgressBar loading;
    TextView notfound;
    TextView zoneName;
    LinearLayout heading;

    RecyclerView dcs_rc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcs_details);

        ActionBar actionBar=getSupportActionBar();
        // The home-as-up arrow enabled here is handled in onOptionsItemSelected, which closes the
        // screen.
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);


        notfound=findViewById(R.id.notfound);
        loading=findViewById(R.id.loading);
        heading=findViewById(R.id.heading);
        dcs_rc=findViewById(R.id.dcs_details);
        zoneName=findViewById(R.id.zoneName);


        // The four values must be set before dcs_details runs, because the request URL is built
        // from these statics.
        zone_id = getIntent().getStringExtra("zone_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        office_type = getIntent().getStringExtra("office_type");

        // The title joins office type, zone id and both dates with hyphens inside the parentheses.
        setTitle("Pending DCS Information(" + office_type + "-" + zone_id + "-" + from_date + "-" + to_date + ")");


        // Emptied before the adapter is bound so the request's rows start from an empty list.
        business_list.clear();
        dcs_adapter = new DcsDetailsAdapter(DcsDetails.this, business_list);
        dcs_rc.setAdapter(dcs_adapter);
        dcs_rc.setLayoutManager(new LinearLayoutManager(this));
        // Called after the adapter is attached, so rows added by the response land in a list that
        // is already bound.
        dcs_details();



    }

    /**
     * Builds the query from the four statics, each passed through Uri.encode so spaces or '&'
     * inside a value cannot split the query string.
     */
    private void dcs_details() {
        String url_all = getString(R.string.api_link) + "dcs_second_read.php?code="+Uri.encode(zone_id) +"&&office_type="+Uri.encode(office_type)+"&&from="+Uri.encode(from_date)+"&&to="+Uri.encode(to_date);

        // Both listeners below hide the spinner again, whether the request succeeds or fails.
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {


                    // The reply must be a JSON object holding a "dcs_second" array; a missing key
                    // or an invalid reply throws JSONException, which skips to the catch below.
                    JSONObject object1 = new JSONObject(response);
                    JSONArray dcsSecondArray = object1.getJSONArray("dcs_second");
                    for(int i =0 ;  i  < dcsSecondArray.length(); i++){
                        JSONObject data = dcsSecondArray.getJSONObject(i);



                        // Runs only inside the loop, so the heading stays hidden when the array is
                        // empty.
                        heading.setVisibility(View.VISIBLE);
                        BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                        // getString throws if a key is missing, stopping the loop and keeping the
                        // rows already added; "DIFFERNCE" is used as the key, spelled exactly as
                        // written.
                        model.setZONE_NAME(data.getString("OFF_NAME"));
                        model.setDCS_AMT(data.getString("DCS_AMT"));
                        model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                        model.setDIFFERENCE(data.getString("DIFFERNCE"));
                        model.setZONE_ID(data.getString("ORG_CODE"));
                        business_list.add(model);

                    }
                    // Setting the same adapter again makes the RecyclerView rebind and draw the
                    // rows appended above.
                    dcs_rc.setAdapter(dcs_adapter);




                } catch (JSONException e) {
                    // A parse failure is only logged; the spinner is already hidden and the list
                    // keeps whatever rows were parsed before the failure.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                // Shows the VolleyError's text as a short toast; no rows are added on this path.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        });


        // A new request queue is created for every call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity and returns to the previous screen; other items go to
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
