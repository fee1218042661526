/*
 * Shows business figures for one office over a chosen period. onCreate reads the office and period
 * from the Intent, and off_type picks one of four loaders. Each loader sends a Volley GET to the
 * API and fills business_list from the "business_info" array. Each loader also adds every row's
 * three amounts into running totals kept in fields and shows them rounded under the list. Only one
 * loader runs per activity instance, which is what lets the totals start at zero without a reset.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.div_business_adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Business_info_details_ekok extends AppCompatActivity {
    /**
     * Backs div_business_adapter. The loaders append to it and then re-set the adapter instead of
     * calling a notify method.
     */
    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
    public div_business_adapter business_adapter;
    /**
     * from and to are the concatenated year and month extras, office_code is sent with every
     * request, and off_type chooses which loader runs.
     */
    public String from, to, office_code,off_type,office_type,office_name;
    RecyclerView business_rc;
    ProgressBar loading;
    TextView notfound,firstyear,renewal,total;
    LinearLayout heading;
    /**
     * Running sums over all received rows, shown in firstyear, renewal and total. They are never
     * reset, so they stay right only because each instance loads once.
     */
    double total_total_1ST_yr=0;
    double total_total_renewal=0;
    double total_first_year_renewal=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info_details_ekok);
        setTitle("Business Information");
        notfound = findViewById(R.id.notfound);
        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        business_rc = findViewById(R.id.business_rc);
        total = findViewById(R.id.total);
        firstyear = findViewById(R.id.total_first);
        renewal = findViewById(R.id.renewal);

        business_list.clear();
        business_adapter = new div_business_adapter(Business_info_details_ekok.this, business_list);
        business_rc.setAdapter(business_adapter);
        business_rc.setLayoutManager(new LinearLayoutManager(this));

        getIntent().getStringExtra("dcs_type");
        String fromYR = getIntent().getStringExtra("fromYR");
        String fromM = getIntent().getStringExtra("fromM");
        String toYR = getIntent().getStringExtra("toYR");
        String toM = getIntent().getStringExtra("toM");
        office_type = getIntent().getStringExtra("ofc_type");
        office_code = getIntent().getStringExtra("office_code");
        off_type = getIntent().getStringExtra("off_type");
        // getStringExtra returns null when the extra is absent, and calling toString on it then
        // throws, so the caller must always supply off_name.
        office_name = getIntent().getStringExtra("off_name").toString();

        // Plain string concatenation: a four-character year and a two-character month give a
        // six-character period. No padding or validation is done here, so the period is exactly
        // what the caller put in the Intent.
        from = fromYR + fromM;
        to = toYR + toM;


        // Codes 4, 3, 2 and 1 select the DIV_CODE, SCCODE, ZONE_ID and BRANCH_ID loaders. Any
        // other value starts no request and the screen stays empty, and a null off_type throws
        // here.
        if (off_type.equals("4")) {
            business_info_div();
        } else if (off_type.equals("3")) {

            business_info_sc();
        } else if (off_type.equals("2")) {

           business_info_zone();
        }
         else if (off_type.equals("1")) {

            business_info_branch();
        }

    }

    /**
     * Loads rows for a division code. Unlike the other loaders, it shows the heading only when
     * rows arrive and reveals notfound for an empty array.
     */
    private void business_info_div() {
        // The loaders differ only in the type value sent alongside office_code and, for branches,
        // in the script name.
        final String url_all = getString(R.string.api_link) + "agent_data_read.php?from=" + from + "&&to=" + to + "&&type=DIV_CODE&&code=" + office_code;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // Hidden first so the spinner disappears even when parsing then fails.
                        loading.setVisibility(View.GONE);
                        JSONObject json_obj = null;

                        try {
                            json_obj = new JSONObject(response);

                            JSONArray businessInfoArray = json_obj.getJSONArray("business_info");
                            // An empty array leaves the list, heading and totals untouched and
                            // only reveals notfound.
                            if (businessInfoArray.length() < 1) {
                                notfound.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                for (int i = 0; i < businessInfoArray.length(); i++) {
                                    JSONObject data = businessInfoArray.getJSONObject(i);

                                    heading.setVisibility(View.VISIBLE);
                                    BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                                    // Setter names do not match the keys: ZONE goes to ZONE_NAME,
                                    // TOTAL_1ST_YR to DCS_AMT, TOTAL_RENEWAL to PAY_SLIP_AMT and
                                    // FIRST_YEAR_RENEWAL to DIFFERENCE. getString throws
                                    // JSONException for a missing key, which ends the loop but
                                    // keeps the rows already added.
                                    model.setZONE_NAME(data.getString("ZONE"));

                                    model.setDCS_AMT(data.getString("TOTAL_1ST_YR"));
                                    model.setPAY_SLIP_AMT(data.getString("TOTAL_RENEWAL"));
                                    model.setDIFFERENCE(data.getString("FIRST_YEAR_RENEWAL"));
                                    business_list.add(model);

                                    // optDouble parses numeric strings and falls back to 0 for a
                                    // value that is not a number, so one unreadable amount does
                                    // not stop the sums.
                                    double a = data.optDouble("TOTAL_1ST_YR", 0);
                                    double b = data.optDouble("TOTAL_RENEWAL", 0);
                                    double c = data.optDouble("FIRST_YEAR_RENEWAL", 0);

                                    total_total_1ST_yr=total_total_1ST_yr+a;
                                    total_total_renewal=total_total_renewal+b;
                                    total_first_year_renewal=total_first_year_renewal+c;

                                    // Sums are kept as doubles and rounded only for display. For
                                    // example, 100.4 and 200.3 add to 300.7 and show as 301, where
                                    // rounding each row first would show 300.
                                    long a_sm = Math.round(total_total_1ST_yr);
                                    long b_sm = Math.round(total_total_renewal);
                                    long c_sm = Math.round(total_first_year_renewal);

                                    // Labels are rewritten on every row, so after the loop they
                                    // show the sums over all rows. The total label shows the
                                    // FIRST_YEAR_RENEWAL sum, not a sum of the other two.
                                    firstyear.setText(a_sm + "");
                                    renewal.setText(b_sm + "");
                                    total.setText(c_sm + "");
                                }

                            }

                            // Re-setting the same adapter makes the RecyclerView rebind from
                            // business_list, which picks up the rows appended above without a
                            // notify call.
                            business_rc.setAdapter(business_adapter);

                        } catch (JSONException e) {
                            // A parse failure is only logged: rows and totals added before it stay
                            // on screen and no message is shown.
                            e.printStackTrace();
                        }

                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network or server errors hide the spinner and show the Volley error text
                        // in a toast. Nothing else on screen changes.
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

                    }

                });

        // A new queue is created for each call. Volley delivers the listener callbacks on the main
        // thread, which is why they can touch views directly.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as business_info_div for the SCCODE query, except the heading is shown as soon as
     * any response arrives and an empty array never reveals notfound.
     */
    private void business_info_sc() {
        loading.setVisibility(View.VISIBLE);
        final String url_all = getString(R.string.api_link) + "agent_data_read.php?from=" + from + "&&to=" + to + "&&type=SCCODE&&code=" + office_code;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Shown before parsing, so a failed or empty response still leaves the
                        // heading visible over an empty list.
                        heading.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                        JSONObject json_obj = null;

                        try {
                            json_obj = new JSONObject(response);

                            JSONArray businessInfoArray = json_obj.getJSONArray("business_info");
                            for (int i = 0; i < businessInfoArray.length(); i++) {
                                JSONObject data = businessInfoArray.getJSONObject(i);


                                BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                                model.setZONE_NAME(data.getString("ZONE"));

                                model.setDCS_AMT(data.getString("TOTAL_1ST_YR"));
                                model.setPAY_SLIP_AMT(data.getString("TOTAL_RENEWAL"));
                                model.setDIFFERENCE(data.getString("FIRST_YEAR_RENEWAL"));
                                business_list.add(model);

                                double a = data.optDouble("TOTAL_1ST_YR", 0);
                                double b = data.optDouble("TOTAL_RENEWAL", 0);
                                double c = data.optDouble("FIRST_YEAR_RENEWAL", 0);

                                total_total_1ST_yr=total_total_1ST_yr+a;
                                total_total_renewal=total_total_renewal+b;
                                total_first_year_renewal=total_first_year_renewal+c;

                                long a_sm = Math.round(total_total_1ST_yr);
                                long b_sm = Math.round(total_total_renewal);
                                long c_sm = Math.round(total_first_year_renewal);

                                firstyear.setText(a_sm + "");
                                renewal.setText(b_sm + "");
                                total.setText(c_sm + "");

                            }

                            business_rc.setAdapter(business_adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

                    }

                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Zone loader, identical to business_info_sc apart from the ZONE_ID query type.
     */
    private void business_info_zone() {
        loading.setVisibility(View.VISIBLE);
        final String url_all = getString(R.string.api_link) + "agent_data_read.php?from=" + from + "&&to=" + to + "&&type=ZONE_ID&&code=" + office_code;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        heading.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                        JSONObject json_obj = null;

                        try {
                            json_obj = new JSONObject(response);

                            JSONArray businessInfoArray = json_obj.getJSONArray("business_info");
                            for (int i = 0; i < businessInfoArray.length(); i++) {
                                JSONObject data = businessInfoArray.getJSONObject(i);


                                BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                                model.setZONE_NAME(data.getString("ZONE"));

                                model.setDCS_AMT(data.getString("TOTAL_1ST_YR"));
                                model.setPAY_SLIP_AMT(data.getString("TOTAL_RENEWAL"));
                                model.setDIFFERENCE(data.getString("FIRST_YEAR_RENEWAL"));
                                business_list.add(model);

                                double a = data.optDouble("TOTAL_1ST_YR", 0);
                                double b = data.optDouble("TOTAL_RENEWAL", 0);
                                double c = data.optDouble("FIRST_YEAR_RENEWAL", 0);

                                total_total_1ST_yr=total_total_1ST_yr+a;
                                total_total_renewal=total_total_renewal+b;
                                total_first_year_renewal=total_first_year_renewal+c;

                                long a_sm = Math.round(total_total_1ST_yr);
                                long b_sm = Math.round(total_total_renewal);
                                long c_sm = Math.round(total_first_year_renewal);

                                firstyear.setText(a_sm + "");
                                renewal.setText(b_sm + "");
                                total.setText(c_sm + "");

                            }

                            business_rc.setAdapter(business_adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

                    }

                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Branch loader with the same parsing and totals as the others, but it requests
     * agent_data_read_branch.php with the BRANCH_ID query type.
     */
    private void business_info_branch() {


        loading.setVisibility(View.VISIBLE);
        final String url_all = getString(R.string.api_link) + "agent_data_read_branch.php?from=" + from + "&&to=" + to + "&&type=BRANCH_ID&&code=" + office_code;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        heading.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                        JSONObject json_obj = null;

                        try {
                            json_obj = new JSONObject(response);

                            JSONArray businessInfoArray = json_obj.getJSONArray("business_info");
                            for (int i = 0; i < businessInfoArray.length(); i++) {
                                JSONObject data = businessInfoArray.getJSONObject(i);


                                BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                                model.setZONE_NAME(data.getString("ZONE"));

                                model.setDCS_AMT(data.getString("TOTAL_1ST_YR"));
                                model.setPAY_SLIP_AMT(data.getString("TOTAL_RENEWAL"));
                                model.setDIFFERENCE(data.getString("FIRST_YEAR_RENEWAL"));
                                business_list.add(model);

                                double a = data.optDouble("TOTAL_1ST_YR", 0);
                                double b = data.optDouble("TOTAL_RENEWAL", 0);
                                double c = data.optDouble("FIRST_YEAR_RENEWAL", 0);

                                total_total_1ST_yr=total_total_1ST_yr+a;
                                total_total_renewal=total_total_renewal+b;
                                total_first_year_renewal=total_first_year_renewal+c;

                                long a_sm = Math.round(total_total_1ST_yr);
                                long b_sm = Math.round(total_total_renewal);
                                long c_sm = Math.round(total_first_year_renewal);

                                firstyear.setText(a_sm + "");
                                renewal.setText(b_sm + "");
                                total.setText(c_sm + "");

                            }

                            // As in the other loaders, re-setting the adapter is what makes the
                            // appended rows appear.
                            business_rc.setAdapter(business_adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

                    }

                });

        // The request starts only once it is added to the queue, and the response arrives later,
        // after onCreate has returned.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
