/*
 * Lists policies with premiums due for one EKOK office over a from/to period, read from the
 * policy_due_information endpoint. onCreate reads the period, office type, level code, office name
 * and code from the Intent. It starts one of three GET requests chosen by level code (4 by
 * DIV_CODE, 2 by ZONE_ID, 1 by BRANCH_ID) and sets a title naming the office. It then binds
 * due_adapter over due_list. Each response is parsed into Lapse_Model rows appended to due_list,
 * and the adapter is re-set so they appear.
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

public class PolicyDueInformation extends AppCompatActivity {
    TextView notfound;
    /**
     * Instance fields filled in onCreate; the request methods read from, to and office_code from
     * here to build their URLs.
     */
    public String office_type,off_type,office_name,from,to,office_code;
    RecyclerView due_rc;
    /**
     * Shared with due_adapter; the callbacks append to this same instance.
     */
    public ArrayList<Lapse_Model> due_list = new ArrayList<>();
    public Due_Adapter due_adapter;
    ProgressBar loading;
    LinearLayout heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_due_information);
        setTitle("Due Policy Information");
        ActionBar actionBar= getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back); //set icon for toolbar
        actionBar.setDisplayHomeAsUpEnabled(true);

        notfound=findViewById(R.id.notfound);
        heading=findViewById(R.id.heading);
        loading=findViewById(R.id.loading);
        due_rc=findViewById(R.id.due_rc);
        String fromYR = getIntent().getStringExtra("fromYR");
        String fromM =getIntent().getStringExtra("fromM");
        String toYR =getIntent().getStringExtra("toYR");
        String toM =getIntent().getStringExtra("toM");
        // Read from the "ofc_type" extra; only "EKOK" leads to a request.
        office_type = getIntent().getStringExtra("ofc_type");
        office_code = getIntent().getStringExtra("office_code");
        off_type = getIntent().getStringExtra("off_type");
        // Expects the off_name extra to be present, since toString is called on it directly.
        office_name=getIntent().getStringExtra("off_name").toString();

        // Year and month joined with no separator, as in the "24" + "07" → "2407" pattern.
        from=fromYR+fromM;
        to=toYR+toM;
        // Non-EKOK office types or other level codes start no request and keep the title "Due
        // Policy Information".
        if(office_type.equals("EKOK") && off_type.equals("4")){
            div_due_information();
            // With office_name "North" and office_code "12", the title becomes "DUE POLICY
            // INFORMATION ( North-12 DIVISION )".
            setTitle("DUE POLICY INFORMATION ( " +office_name+"-"+office_code  +" DIVISION )");
        }
        else  if(office_type.equals("EKOK") && off_type.equals("2")){
            zone_lapse_information();
            setTitle("DUE POLICY INFORMATION ( " +office_name+" ZONE )");
        }
        else if(office_type.equals("EKOK") && off_type.equals("1")){
            branch_lapse_information();
            setTitle("DUE POLICY INFORMATION ( " +office_name +")"+office_code);
        }
        // The request started above has only been queued. Volley delivers its callback on the main
        // thread after onCreate returns, so due_adapter exists by the time onResponse uses it.
        due_list.clear();
        due_adapter = new Due_Adapter(PolicyDueInformation.this,due_list);
        due_rc.setAdapter(due_adapter);
        due_rc.setLayoutManager(new LinearLayoutManager(this));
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
    /**
     * Division-level request: filters by DIV_CODE with office_code and fills due_list from the
     * reply.
     */
    private void div_due_information()
    {

        // Query sends from, to, type=DIV_CODE and the office code.
        String url_all=getString(R.string.api_link) + "policy_due_information.php?from="+from+"&&to="+to+"&&type=DIV_CODE&&code="+office_code;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before parsing, so the spinner clears even when the body fails to parse.
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray policyDueArray = jsonObject.getJSONArray("policy_due_information");
                    // An empty array only reveals the not-found view.
                    if (policyDueArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<policyDueArray.length();i++)
                        {

                            JSONObject data = policyDueArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            Lapse_Model model = new Lapse_Model();
                            // Policy number, proposer, instalment premium, next premium and mobile
                            // are copied as strings; any missing key throws and ends the loop.
                            model.setPol_num(data.getString("POLICY_NO"));
                            model.setProposer(data.getString("PROPOSER"));
                            model.setInstall_prem(data.getString("INSTPREM"));
                            model.setNextprem(data.getString("NEXTPREM"));
                            model.setMobile(data.getString("MOBILE"));
                            due_list.add(model);
                        }

                    }

                    // Re-setting the adapter rebinds all rows from due_list so the new entries are
                    // drawn.
                    due_rc.setAdapter(due_adapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.toString(),Toast.LENGTH_SHORT).show();
            }
        });
        // Each call builds its own request queue.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Zone-level request: same parsing as the division request, filtered by ZONE_ID.
     */
    private void zone_lapse_information()
    {

        // type=ZONE_ID with the office code.
        String url_all=getString(R.string.api_link) + "policy_due_information.php?from="+from+"&&to="+to+"&&type=ZONE_ID&&code="+office_code;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray policyDueArray = jsonObject.getJSONArray("policy_due_information");
                    if (policyDueArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<policyDueArray.length();i++)
                        {

                            JSONObject data = policyDueArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            Lapse_Model model = new Lapse_Model();
                            model.setPol_num(data.getString("POLICY_NO"));
                            model.setProposer(data.getString("PROPOSER"));
                            model.setInstall_prem(data.getString("INSTPREM"));
                            model.setNextprem(data.getString("NEXTPREM"));
                            model.setMobile(data.getString("MOBILE"));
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
                Toast.makeText(getApplicationContext(), error.toString(),Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Branch-level request: same parsing, filtered by BRANCH_ID.
     */
    private void branch_lapse_information()
    {

        // type=BRANCH_ID with the office code.
        String url_all=getString(R.string.api_link) + "policy_due_information.php?from="+from+"&&to="+to+"&&type=BRANCH_ID&&code="+office_code;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray policyDueArray = jsonObject.getJSONArray("policy_due_information");
                    if (policyDueArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<policyDueArray.length();i++)
                        {

                            JSONObject data = policyDueArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            Lapse_Model model = new Lapse_Model();
                            model.setPol_num(data.getString("POLICY_NO"));
                            model.setProposer(data.getString("PROPOSER"));
                            model.setInstall_prem(data.getString("INSTPREM"));
                            model.setNextprem(data.getString("NEXTPREM"));
                            model.setMobile(data.getString("MOBILE"));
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
                // Network failures show the error text in a toast and leave due_list unchanged.
                Toast.makeText(getApplicationContext(), error.toString(),Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }



}
