/*
 * Loads and lists due insurance policies for one office over a period passed in by the launching
 * screen. onCreate reads the period and office from the intent extras and picks one of three
 * request methods based on the "off_type" extra: "4" division, "2" zone, "1" branch. Each method
 * sends a Volley GET and appends the rows it gets to due_list, the list the RecyclerView adapter
 * wraps. The heading row appears when rows arrive, and the "not found" text appears on an empty
 * result. The toolbar's up arrow closes the screen.
 */
package com.welterex.fareastlife;

import UI.Due_Adapter;
import UI.Lapse_Model;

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

public class DuePolicySb extends AppCompatActivity {
    /**
     * from and to hold the period bounds; each is a year extra followed by a month extra, sent
     * unchanged as query values.
     */
    public String from,to,office_code,off_type,office_name;
    /**
     * Owned by this activity and shared with due_adapter; the response callbacks append to it and
     * then rebind the adapter, so rows only appear after a response.
     */
    public ArrayList<Lapse_Model> due_list=new ArrayList<>();
    RecyclerView due_rc;
    public Due_Adapter due_adapter;
    /**
     * Column heading row, made visible once at least one due row is parsed.
     */
    LinearLayout heading;
    /**
     * Shown only when the server returns an empty policy_due_information array.
     */
    TextView notfound;

    ProgressBar loading;
    public String office_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_policy_sb);
        setTitle("Due Policy Information");
        //Ennable Back.........
        ActionBar back=getSupportActionBar();
        back.setHomeAsUpIndicator(R.drawable.back);
        back.setDisplayHomeAsUpEnabled(true);
        notfound=findViewById(R.id.notfound);
        heading=findViewById(R.id.heading);

        loading=findViewById(R.id.loading);
        due_rc=findViewById(R.id.due_rc_sb);
        // These extras are read as strings; from and to are built by plain concatenation, so year
        // "YYYY" and month "MM" give "YYYYMM".
        String fromYR=getIntent().getStringExtra("fromYR");
        String fromm=getIntent().getStringExtra("fromM");
        String toyr=getIntent().getStringExtra("toYR");
        String tom=getIntent().getStringExtra("toM");
        office_type=getIntent().getStringExtra("ofc_type");
        office_code=getIntent().getStringExtra("office_code");
        off_type=getIntent().getStringExtra("off_type");
        office_name=getIntent().getStringExtra("off_name").toString();
        from=fromYR+fromm;
        to=toyr+tom;

     ///===================== division===============================///
     if (off_type.equals("4")){
         div_due_information();
         // Division title: name, a dash, the code, then "DIVISION".
         setTitle("DUE POLICY INFORMATION ( "+office_name+"-"+office_code+" DIVISION )");

     }
     // ========================== Zone ==========================//
     else if (off_type.equals("2")){
         zone_lapse_information();
         setTitle("DUE POLICY INFORMATION ( "+office_name+" ZONE )");
     }
     else if (off_type.equals("1")){
         branch_lapse_information();
         // The branch title closes the bracket after the name and then appends the office code.
         setTitle("DUE POLICY INFORMATION ( "+office_name+")"+office_code);
     }
        // The adapter is built after the request is queued. Volley delivers responses on the main
        // thread, so no callback can run before onCreate returns, and due_adapter is set by the
        // time a response arrives.
        due_list.clear();
                due_adapter = new Due_Adapter(DuePolicySb.this,due_list);
                due_rc.setAdapter(due_adapter);
                due_rc.setLayoutManager(new LinearLayoutManager(this));

    }
    /**
     * Requests due policies for a division. It queries policy_due_information.php with type
     * DIV_CODE and the office code, and fills due_list from the response.
     */
    private  void div_due_information() {
        // Query parameters are joined with "&&" and the values are not URL-encoded, so from, to
        // and office_code must be plain text with no reserved characters.
        String url_all=getString(R.string.api_link) + "policy_due_information.php?from="+from+"&&to="+to+"&&type=DIV_CODE&&code="+office_code+"";
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is hidden before parsing, so it goes away even if the JSON below
                // fails to parse.
                loading.setVisibility(View.GONE);
                try {
                    JSONObject allcs_info=new JSONObject(response);
                    // getJSONArray throws if the key is missing; the catch below then only logs,
                    // and the screen shows neither rows nor "not found".
                    JSONArray policyDueArray=allcs_info.getJSONArray("policy_due_information");
                    if (policyDueArray.length()<1){
                        notfound.setVisibility(View.VISIBLE);
                    }else{
                        for (int i=0 ; i<policyDueArray.length() ; i++){
                            JSONObject allcs_info1=policyDueArray.getJSONObject(i);
                            // Set on every row, but only the first call changes anything.
                            heading.setVisibility(View.VISIBLE);
                            Lapse_Model model=new Lapse_Model();
                            // getString throws if any key is missing. The loop then stops; rows
                            // added before it stay in due_list but the adapter is not rebound.
                            model.setPol_num(allcs_info1.getString("POLICY_NO"));
                            model.setProposer(allcs_info1.getString("PROPOSER"));
                            model.setInstall_prem(allcs_info1.getString("INSTPREM"));
                            model.setNextprem(allcs_info1.getString("NEXTPREM"));
                            model.setMobile(allcs_info1.getString("MOBILE"));
                            due_list.add(model);
                        }
                    }
                    // Setting the same adapter again makes the RecyclerView rebind from due_list,
                    // which now holds the parsed rows.
                    due_rc.setAdapter(due_adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                // A network or HTTP failure shows the Volley error text; the list stays empty.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

            }
        });
        // Each call creates its own request queue.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Same flow and parsing as the division request, but it queries sb_policy_due_information.php
     * with type ZONE_ID.
     */
    private  void zone_lapse_information() {
        String url_all=getString(R.string.api_link) + "sb_policy_due_information.php?from="+from+"&&to="+to+"&&type=ZONE_ID&&code="+office_code+"";
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject allcs_info=new JSONObject(response);
                    JSONArray policyDueArray=allcs_info.getJSONArray("policy_due_information");
                    if (policyDueArray.length()<1){
                        notfound.setVisibility(View.VISIBLE);
                    }else{
                        for (int i=0 ; i<policyDueArray.length() ; i++){
                            JSONObject allcs_info1=policyDueArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            Lapse_Model model=new Lapse_Model();
                            model.setPol_num(allcs_info1.getString("POLICY_NO"));
                            model.setProposer(allcs_info1.getString("PROPOSER"));
                            model.setInstall_prem(allcs_info1.getString("INSTPREM"));
                            model.setNextprem(allcs_info1.getString("NEXTPREM"));
                            model.setMobile(allcs_info1.getString("MOBILE"));
                            due_list.add(model);
                        }
                    }
                    due_rc.setAdapter(due_adapter);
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
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Same flow as the zone request, using the same endpoint with type BRANCH_ID.
     */
    private  void branch_lapse_information() {
        String url_all=getString(R.string.api_link) + "sb_policy_due_information.php?from="+from+"&&to="+to+"&&type=BRANCH_ID&&code="+office_code+"";
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject allcs_info=new JSONObject(response);
                    JSONArray policyDueArray=allcs_info.getJSONArray("policy_due_information");
                    if (policyDueArray.length()<1){
                        notfound.setVisibility(View.VISIBLE);
                    }else{
                        for (int i=0 ; i<policyDueArray.length() ; i++){
                            JSONObject allcs_info1=policyDueArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            Lapse_Model model=new Lapse_Model();
                            model.setPol_num(allcs_info1.getString("POLICY_NO"));
                            model.setProposer(allcs_info1.getString("PROPOSER"));
                            model.setInstall_prem(allcs_info1.getString("INSTPREM"));
                            model.setNextprem(allcs_info1.getString("NEXTPREM"));
                            model.setMobile(allcs_info1.getString("MOBILE"));
                            due_list.add(model);
                        }
                    }
                    due_rc.setAdapter(due_adapter);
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
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    // Back Button =====================================
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow enabled in onCreate arrives as android.R.id.home; finish() closes this
            // screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
