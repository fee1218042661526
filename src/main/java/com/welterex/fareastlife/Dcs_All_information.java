/*
 * Shows a list of DCS rows for one office over a from/to period. onCreate reads the office and the
 * period from the launching intent into static fields, attaches an adapter over business_list, and
 * picks one of three loaders by off_type. Each loader sends a GET with Volley, parses the
 * dcs_first array into BUSINESS_RESULT_MODEL rows, appends them to business_list and re-attaches
 * the adapter. The three loaders differ only in the type value they put in the query. The progress
 * bar, the not-found text and the heading row are switched on and off from the request callbacks.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.Dcs_All_Adapter;

import android.os.Bundle;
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

public class Dcs_All_information extends AppCompatActivity {
    RecyclerView dcs_rc;
    /**
     * Static, so this value is shared by every instance of the activity; each onCreate overwrites
     * it, and the loaders read it when they build the URL.
     */
    public   static  String office_type;
    /**
     * Rows parsed from the response. The loaders only append to it, so onCreate clears it before
     * the adapter is built.
     */
    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
   public static String off_Code;
    ProgressBar loading;
    public Dcs_All_Adapter dcs_adapter;
    public static String too;
    TextView notfound;
    public static String fromm;
    LinearLayout heading;
    public Dcs_All_information() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcs_all_information);
        final ActionBar actionBar = getSupportActionBar();
        notfound = findViewById(R.id.notfound);
        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        dcs_rc = findViewById(R.id.dcs_rc);

        actionBar.setHomeAsUpIndicator(R.drawable.back);
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        String fromYR = getIntent().getStringExtra("fromYR");
        String fromM = getIntent().getStringExtra("fromM");
        String toYR = getIntent().getStringExtra("toYR");
        String toM = getIntent().getStringExtra("toM");
        String off_type = getIntent().getStringExtra("off_type");
        office_type = getIntent().getStringExtra("office_type");
        off_Code = getIntent().getStringExtra("off_code");


        // The year and month strings are joined with no separator, so a four-character year and a
        // two-character month give a six-character period. Both periods appear in the title and in
        // the query. A missing extra is joined as the text null.
        fromm = fromYR+fromM;
        too = toYR+toM;


        setTitle("All DCS Information("+office_type+"-"+fromm+"-"+too+")");


        business_list.clear();

        // The adapter is attached before any data arrives, so the list stays empty until a
        // loader's response fills business_list.
        dcs_adapter = new Dcs_All_Adapter(Dcs_All_information.this,business_list);
        dcs_rc.setAdapter(dcs_adapter);
        dcs_rc.setLayoutManager(new LinearLayoutManager(Dcs_All_information.this));

        // Only "4", "2" and "1" start a request. Any other value leaves the list empty and shows
        // neither the heading nor the not-found text.
        if (off_type.equals("4")){
            all_info();
        }
        else if (off_type.equals("2")){
            all_info_zone();
        }
        else if (off_type.equals("1")){
            all_info_branch();
        }
    }

    private void all_info() {

        // Query values are appended as they are, and each pair is separated by a double ampersand
        // as written.
        String url_all = getString(R.string.api_link) + "dcs_first_read_all.php?type=4&&code="+off_Code+"&&office_type="+office_type+"&&from="+fromm+"&&to="+too;
        loading.setVisibility(View.VISIBLE);
        // Volley delivers both callbacks on the main thread, so the views can be changed directly
        // inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This runs before parsing, so the spinner goes away whether parsing
                        // succeeds or throws.
                        loading.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getJSONArray throws if the reply has no dcs_first array, and the
                            // rest of the try block is skipped.
                            JSONArray dcsFirstArray = object.getJSONArray("dcs_first");

                            // An empty array shows the not-found text and leaves the heading
                            // hidden.
                            if(dcsFirstArray.length() <1){
                                notfound.setVisibility(View.VISIBLE);
                            }
                            else{
                            for (int i=0;i<dcsFirstArray.length();i++){

                                JSONObject data = dcsFirstArray.getJSONObject(i);
                                // This runs once per row, but only the first call changes
                                // anything.
                                heading.setVisibility(View.VISIBLE);

                                BUSINESS_RESULT_MODEL business_model = new BUSINESS_RESULT_MODEL();
                                business_model.setZONE_NAME(data.getString("ZONE_NAME"));
                                business_model.setDCS_AMT(data.getString("DCS_AMT"));
                                business_model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                                // The difference is read under the key DIFFERNCE, spelled that
                                // way. On the next line, ZONE_CODE is stored as the zone id.
                                business_model.setDIFFERENCE(data.getString("DIFFERNCE"));
                                business_model.setZONE_ID(data.getString("ZONE_CODE"));
                                business_list.add(business_model);


                            }}
                            // Re-attaching the adapter makes the RecyclerView rebind every row
                            // after business_list has grown. A JSONException from any row skips
                            // this step, and the only other action is printing the stack trace.
                            dcs_rc.setAdapter(dcs_adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        // Network failures and error statuses end here. The error's text is shown
                        // in a short toast, and business_list is left unchanged.
                        Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
                    }
                });

        // A new queue is built for each call and the request is added to it. The reply arrives
        // later through the listeners above.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }
    private void all_info_zone() {

        // Same request as all_info but with type=2. The reply is parsed and shown in the same way.
        String url_all = getString(R.string.api_link) + "dcs_first_read_all.php?type=2&&code="+off_Code+"&&office_type="+office_type+"&&from="+fromm+"&&to="+too;
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray dcsFirstArray = object.getJSONArray("dcs_first");
                            if(dcsFirstArray.length() <1){
                                notfound.setVisibility(View.VISIBLE);
                            }
                            else{
                            for (int i=0;i<dcsFirstArray.length();i++){

                                JSONObject data = dcsFirstArray.getJSONObject(i);
                                heading.setVisibility(View.VISIBLE);

                                BUSINESS_RESULT_MODEL business_model = new BUSINESS_RESULT_MODEL();
                                business_model.setZONE_NAME(data.getString("ZONE_NAME"));
                                business_model.setDCS_AMT(data.getString("DCS_AMT"));
                                business_model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                                business_model.setDIFFERENCE(data.getString("DIFFERNCE"));
                                business_model.setZONE_ID(data.getString("ZONE_CODE"));
                                business_list.add(business_model);


                            }
                            }
                            dcs_rc.setAdapter(dcs_adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }

    private void all_info_branch() {

        // Same request with type=1. Parsing and view updates match the other two loaders.
        String url_all = getString(R.string.api_link) + "dcs_first_read_all.php?type=1&&code="+off_Code+"&&office_type="+office_type+"&&from="+fromm+"&&to="+too;
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray dcsFirstArray = object.getJSONArray("dcs_first");
                            if(dcsFirstArray.length() <1){
                                notfound.setVisibility(View.VISIBLE);
                            }
                            else{
                                for (int i=0;i<dcsFirstArray.length();i++){
                                    JSONObject data = dcsFirstArray.getJSONObject(i);
                                    heading.setVisibility(View.VISIBLE);
                                    BUSINESS_RESULT_MODEL business_model = new BUSINESS_RESULT_MODEL();
                                    business_model.setZONE_NAME(data.getString("ZONE_NAME"));
                                    business_model.setDCS_AMT(data.getString("DCS_AMT"));
                                    business_model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                                    business_model.setDIFFERENCE(data.getString("DIFFERNCE"));
                                    business_model.setZONE_ID(data.getString("ZONE_CODE"));
                                    business_list.add(business_model);
                                }
                            }
                            dcs_rc.setAdapter(dcs_adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
