/*
 * Shows business totals for one office over a period. onCreate reads the period, office code and
 * office level from the launching Intent, binds an empty list to the RecyclerView, then calls one
 * of four loaders chosen by off_type. Each loader sends one Volley GET whose callback turns the
 * "business_info" array into BUSINESS_RESULT_MODEL rows in business_list. The same callback adds
 * each row's figures to three running sums shown in the summary TextViews. All four loaders share
 * that list, the adapter and the sums, so whatever they add lands on the same screen.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.div_business_adapter;

import android.net.Uri;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Business_info_details_sb extends AppCompatActivity {
    /**
     * The same list instance is handed to div_business_adapter in onCreate, so response callbacks
     * fill it in place and the adapter reads those rows without being rebuilt.
     */
    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
    public String from, to, office_name, office_type, office_code, off_type;
    TextView notfound,total,firstyear,renewal;
    ProgressBar loading;
    LinearLayout heading;

    RecyclerView business_rc;
    public div_business_adapter business_adapter;
    /**
     * Running sums of the three numeric columns; they start at zero and the response loops only
     * ever add to them.
     */
    double total_total_1ST_yr = 0.0, total_total_renewal = 0.0, total_first_year_renewal = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info_details_sb);
        setTitle("Business Information");
        notfound = findViewById(R.id.notfound);
        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        business_rc = findViewById(R.id.business_rc);

        total = findViewById(R.id.total);
        firstyear = findViewById(R.id.total_first);
        renewal = findViewById(R.id.renewal);


        // Emptied before the adapter is built, so the RecyclerView starts with no rows until a
        // response arrives.
        business_list.clear();
        business_adapter = new div_business_adapter(this,business_list);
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
        office_name = getIntent().getStringExtra("off_name").toString();

        // Year and month strings are joined with no separator into the single period value sent as
        // the from and to query parameters.
        from = fromYR + fromM;
        to = toYR + toM;


        // Chooses the grouping the server is asked for: "4" queries by DIV_CODE, "3" by SCCODE,
        // "2" by ZONE_ID and "1" by BRANCH_ID on a separate endpoint; any other value sends no
        // request and the screen keeps its empty list.
        if (off_type.equals("4")) {
            business_info_div();
        }else if (off_type.equals("3")){
            business_info_sc();
        }else if (off_type.equals("2")){
            business_info_zone();
        }else if (off_type.equals("1")){
            business_info_branch();
        }
    }

    /**
     * Loads rows for the office by DIV_CODE; the callback fills business_list and the three totals
     * on the main thread, where Volley delivers responses.
     */
    private void business_info_div() {
        // Each value is passed through Uri.encode so characters such as spaces or '&' inside a
        // code or period cannot split the query string.
        String url_all = getString(R.string.api_link) + "sb_agent_data_read.php?" + "from=" + Uri.encode(from) + "&&to=" + Uri.encode(to) + "&&type=DIV_CODE&&code=" + Uri.encode(office_code);
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);
                        // A malformed body or a missing "business_info" key throws JSONException,
                        // which is only printed, so the screen stays with the loader hidden and no
                        // rows.
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray businessInfoArray = jsonObject.getJSONArray("business_info");
                            // An empty array shows the not-found message; the heading stays hidden
                            // because it is revealed only inside the loop.
                            if (businessInfoArray.length() < 1) {
                                notfound.setVisibility(View.VISIBLE);

                            } else {


                                for (int i = 0; i < businessInfoArray.length(); i++) {
                                    JSONObject jsonObject1 = businessInfoArray.getJSONObject(i);
                                    heading.setVisibility(View.VISIBLE);
                                    BUSINESS_RESULT_MODEL business_RESULT_MODEL = new BUSINESS_RESULT_MODEL();
                                    // The server columns are stored in the model's reused setters:
                                    // ZONE as the name, TOTAL_1ST_YR, TOTAL_RENEWAL and
                                    // FIRST_YEAR_RENEWAL in the three amount slots. getString
                                    // throws when a key is absent, which ends the loop with the
                                    // earlier rows already in the list.
                                    business_RESULT_MODEL.setZONE_NAME(jsonObject1.getString("ZONE"));
                                    business_RESULT_MODEL.setDCS_AMT(jsonObject1.getString("TOTAL_1ST_YR"));
                                    business_RESULT_MODEL.setPAY_SLIP_AMT(jsonObject1.getString("TOTAL_RENEWAL"));
                                    business_RESULT_MODEL.setDIFFERENCE(jsonObject1.getString("FIRST_YEAR_RENEWAL"));

                                    business_list.add(business_RESULT_MODEL);
                                    // optDouble yields 0 when the value cannot be read as a
                                    // number, so a non-numeric cell adds nothing to the totals
                                    // instead of aborting the parse.
                                    double a = jsonObject1.optDouble("TOTAL_1ST_YR", 0);
                                    double b = jsonObject1.optDouble("TOTAL_RENEWAL", 0);
                                    double c = jsonObject1.optDouble("FIRST_YEAR_RENEWAL", 0);




                                    // Sums carry across rows, for example first-year values 10.4
                                    // and 20.3 give 30.7 after the second row.
                                    total_total_1ST_yr = total_total_1ST_yr + a;
                                    total_total_renewal = total_total_renewal + b;
                                    total_first_year_renewal = total_first_year_renewal + c;

                                    // Math.round rounds half up to a long, so 30.7 becomes 31 and
                                    // 2.5 becomes 3; the stored sums keep their fractions for the
                                    // next row.
                                    long a_sm = Math.round(total_total_1ST_yr);
                                    long b_sm = Math.round(total_total_renewal);
                                    long c_sm = Math.round(total_first_year_renewal);


                                    // The labels are rewritten on every row, so after the loop
                                    // they show the rounded totals of all rows; the "total" label
                                    // carries the FIRST_YEAR_RENEWAL sum.
                                    firstyear.setText(""+a_sm);
                                    renewal.setText(""+b_sm);
                                    total.setText(""+c_sm);

                                }

                            }
                            // Setting the adapter again makes the RecyclerView discard its views
                            // and rebind from business_list, which was changed without any notify
                            // call.
                            business_rc.setAdapter(business_adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loading.setVisibility(View.GONE);
                // Network or HTTP failures hide the progress bar and show the Volley error text in
                // a short toast; no rows or totals change.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // The request is queued here; everything after this runs later in the listener callbacks.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Same parsing and totalling as the DIV_CODE loader; only the query type differs, here SCCODE.
     */
    private void business_info_sc() {
        loading.setVisibility(View.VISIBLE);
        String url_all = getString(R.string.api_link) + "sb_agent_data_read.php?" + "from=" + Uri.encode(from) + "&&to=" + Uri.encode(to) + "&&type=SCCODE&&code=" + Uri.encode(office_code);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray businessInfoArray = jsonObject.getJSONArray("business_info");
                            if (businessInfoArray.length() < 1) {
                                notfound.setVisibility(View.VISIBLE);

                            } else {

                                for (int i = 0; i < businessInfoArray.length(); i++) {
                                    JSONObject jsonObject1 = businessInfoArray.getJSONObject(i);
                                    BUSINESS_RESULT_MODEL business_RESULT_MODEL = new BUSINESS_RESULT_MODEL();

                                    business_RESULT_MODEL.setZONE_NAME(jsonObject1.getString("ZONE"));
                                    business_RESULT_MODEL.setDCS_AMT(jsonObject1.getString("TOTAL_1ST_YR"));
                                    business_RESULT_MODEL.setPAY_SLIP_AMT(jsonObject1.getString("TOTAL_RENEWAL"));
                                    business_RESULT_MODEL.setDIFFERENCE(jsonObject1.getString("FIRST_YEAR_RENEWAL"));
                                    // The heading becomes visible once at least one row has been
                                    // read, whatever its position in this loop.
                                    heading.setVisibility(View.VISIBLE);

                                    business_list.add(business_RESULT_MODEL);

                                    double a = jsonObject1.optDouble("TOTAL_1ST_YR", 0);
                                    double b = jsonObject1.optDouble("TOTAL_RENEWAL", 0);
                                    double c = jsonObject1.optDouble("FIRST_YEAR_RENEWAL", 0);



                                    total_total_1ST_yr = total_total_1ST_yr + a;
                                    total_total_renewal = total_total_renewal + b;
                                    total_first_year_renewal = total_first_year_renewal + c;

                                    long a_sm = Math.round(total_total_1ST_yr);
                                    long b_sm = Math.round(total_total_renewal);
                                    long c_sm = Math.round(total_first_year_renewal);


                                    firstyear.setText(""+a_sm);
                                    renewal.setText(""+b_sm);
                                    total.setText(""+c_sm);

                                }
                            }
                            business_rc.setAdapter(business_adapter);

                        } catch (JSONException e) {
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

    /**
     * Same flow as the other loaders with type ZONE_ID on the shared sb_agent_data_read endpoint.
     */
    private void business_info_zone() {
        loading.setVisibility(View.VISIBLE);
        // The code sent here is the office code from the Intent, interpreted by the server as a
        // zone id because of the type parameter.
        String url_all = getString(R.string.api_link) + "sb_agent_data_read.php?" + "from=" + Uri.encode(from) + "&&to=" + Uri.encode(to) + "&&type=ZONE_ID&&code=" + Uri.encode(office_code);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray businessInfoArray = jsonObject.getJSONArray("business_info");
                            if (businessInfoArray.length() < 1) {
                                notfound.setVisibility(View.VISIBLE);

                            } else {


                                for (int i = 0; i < businessInfoArray.length(); i++) {
                                    JSONObject jsonObject1 = businessInfoArray.getJSONObject(i);
                                    heading.setVisibility(View.VISIBLE);
                                    BUSINESS_RESULT_MODEL business_RESULT_MODEL = new BUSINESS_RESULT_MODEL();
                                    business_RESULT_MODEL.setZONE_NAME(jsonObject1.getString("ZONE"));
                                    business_RESULT_MODEL.setDCS_AMT(jsonObject1.getString("TOTAL_1ST_YR"));
                                    business_RESULT_MODEL.setPAY_SLIP_AMT(jsonObject1.getString("TOTAL_RENEWAL"));
                                    business_RESULT_MODEL.setDIFFERENCE(jsonObject1.getString("FIRST_YEAR_RENEWAL"));

                                    business_list.add(business_RESULT_MODEL);
                                    double a = jsonObject1.optDouble("TOTAL_1ST_YR", 0);
                                    double b = jsonObject1.optDouble("TOTAL_RENEWAL", 0);
                                    double c = jsonObject1.optDouble("FIRST_YEAR_RENEWAL", 0);



                                    total_total_1ST_yr = total_total_1ST_yr + a;
                                    total_total_renewal = total_total_renewal + b;
                                    total_first_year_renewal = total_first_year_renewal + c;

                                    long a_sm = Math.round(total_total_1ST_yr);
                                    long b_sm = Math.round(total_total_renewal);
                                    long c_sm = Math.round(total_first_year_renewal);


                                    firstyear.setText(""+a_sm);
                                    renewal.setText(""+b_sm);
                                    total.setText(""+c_sm);



                                }
                            }
                            business_rc.setAdapter(business_adapter);
                        } catch (JSONException e) {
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

    /**
     * Branch-level loader; it uses sb_agent_data_read_branch.php rather than the shared endpoint
     * but expects the same "business_info" array and column names.
     */
    private void business_info_branch() {
        loading.setVisibility(View.VISIBLE);
        String url_all = getString(R.string.api_link) + "sb_agent_data_read_branch.php?" + "from=" + Uri.encode(from) + "&&to=" + Uri.encode(to) + "&&type=BRANCH_ID&&code=" + Uri.encode(office_code);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray businessInfoArray = jsonObject.getJSONArray("business_info");
                            if (businessInfoArray.length() < 1) {
                                notfound.setVisibility(View.VISIBLE);

                            } else {

                                for (int i = 0; i < businessInfoArray.length(); i++) {
                                    JSONObject jsonObject1 = businessInfoArray.getJSONObject(i);
                                    heading.setVisibility(View.VISIBLE);
                                    BUSINESS_RESULT_MODEL business_RESULT_MODEL = new BUSINESS_RESULT_MODEL();

                                    business_RESULT_MODEL.setZONE_NAME(jsonObject1.getString("ZONE"));
                                    business_RESULT_MODEL.setDCS_AMT(jsonObject1.getString("TOTAL_1ST_YR"));
                                    business_RESULT_MODEL.setPAY_SLIP_AMT(jsonObject1.getString("TOTAL_RENEWAL"));
                                    business_RESULT_MODEL.setDIFFERENCE(jsonObject1.getString("FIRST_YEAR_RENEWAL"));

                                    business_list.add(business_RESULT_MODEL);

                                    double a = jsonObject1.optDouble("TOTAL_1ST_YR", 0);
                                    double b = jsonObject1.optDouble("TOTAL_RENEWAL", 0);
                                    double c = jsonObject1.optDouble("FIRST_YEAR_RENEWAL", 0);



                                    total_total_1ST_yr = total_total_1ST_yr + a;
                                    total_total_renewal = total_total_renewal + b;
                                    total_first_year_renewal = total_first_year_renewal + c;

                                    // Same half-up rounding as the other loaders, applied to the
                                    // branch totals after each row.
                                    long a_sm = Math.round(total_total_1ST_yr);
                                    long b_sm = Math.round(total_total_renewal);
                                    long c_sm = Math.round(total_first_year_renewal);


                                    firstyear.setText(""+a_sm);
                                    renewal.setText(""+b_sm);
                                    total.setText(""+c_sm);

                                }
                            }
                            business_rc.setAdapter(business_adapter);

                        } catch (JSONException e) {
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
}
