/*
 * Shows the lapsed policies of one office for a period passed in by the launching intent. onCreate
 * reads the period and office extras, joins each year and month into from and to, and uses
 * off_type to choose one of four request methods. Those methods differ only in the type value they
 * send to policy_lapse_information.php. Each queues a Volley GET whose listener parses the
 * policy_lapse_information array into Lapse_Model rows, appends them to lapse_list and re-attaches
 * lapse_adapter so the RecyclerView shows them. The listeners switch the spinner, heading and
 * not-found views, and the Up arrow closes the screen.
 */
package com.welterex.fareastlife;

import UI.Lapse_Model;
import UI.Lapse_adapter;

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

public class LapseInfo_sb extends AppCompatActivity {

    /**
     * Shown only when a reply parses and its policy_lapse_information array is empty; a network or
     * parse failure never makes it visible.
     */
    TextView notfound;

    /**
     * Column heading row, made visible by every reply that reaches the success listener, whether
     * or not it holds rows; it stays as the layout sets it after a network error.
     */
    LinearLayout heading;

    /**
     * Made visible when a request is queued and hidden again by both the success and the error
     * listener.
     */
    ProgressBar loading;

    RecyclerView lapse_rc;
    /**
     * Rows parsed from the reply. The callbacks append to this list, which is the one handed to
     * Lapse_adapter in onCreate, and it is cleared there before any reply can arrive.
     */
    public ArrayList<Lapse_Model> lapse_list = new ArrayList<>();
    public Lapse_adapter lapse_adapter;

    /**
     * Start of the period: the fromYR extra followed directly by the fromM extra, with no
     * separator, sent as the from query value.
     */
    public String from;
    /**
     * End of the period, built the same way from toYR and toM and sent as the to query value.
     */
    public String to;
    public String office_name;
    public String office_type;
    /**
     * Sent as the code query value at every level, and also shown in the division and SC titles.
     */
    public String office_code;
    /**
     * Chooses the level by exact text: "4" division, "3" SC, "2" zone, "1" branch.
     */
    public String off_type;

    /**
     * Reads the intent, starts the matching request, then builds the adapter. The request is only
     * queued here; Volley delivers the reply on the main thread, so the listener cannot run until
     * onCreate has returned and lapse_adapter and the layout manager exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lapse_info_sb);
        setTitle("Lapse Policy Information");
        ActionBar actionBar = getSupportActionBar();
        // Shows the back drawable as the Up arrow; a tap on it reaches onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        notfound = findViewById(R.id.notfound);
        heading = findViewById(R.id.heading);
        loading = findViewById(R.id.loading);

        lapse_rc = findViewById(R.id.lapse_rc);

        // A missing extra comes back as null, and string concatenation below turns a null into the
        // text "null" rather than failing.
        String fromYR     = getIntent().getStringExtra("fromYR");
        String fromM      = getIntent().getStringExtra("fromM");
        String toYR       = getIntent().getStringExtra("toYR");
        String toM        = getIntent().getStringExtra("toM");
        office_type       = getIntent().getStringExtra("ofc_type");
        office_code       = getIntent().getStringExtra("office_code");
        off_type          = getIntent().getStringExtra("off_type");

        office_name       = getIntent().getStringExtra("off_name").toString();

        // Example: fromYR "A" and fromM "B" give from "AB"; the month is used exactly as passed,
        // with no padding or separator added.
        from = fromYR+fromM;
        to   = toYR+toM;

        // Only one request is started. Any off_type other than "1" to "4" starts none, leaves the
        // list empty and keeps the plain title. Each branch replaces the title set above; division
        // and SC titles add the office code, zone and branch titles do not.
        if(off_type.equals("4"))
        {
            div_lapse_information();
            setTitle("LAPSE POLICY INFORMATION ( "+office_name+"-"+office_code+" DIVISION )");
        }
        else if(off_type.equals("3"))
        {
            sc_lapse_information();
            setTitle("LAPSE POLICY INFORMATION ( "+office_name+"-"+office_code+" SC )");
        }
        else if(off_type.equals("2"))
        {
            zone_lapse_information();
            setTitle("LAPSE POLICY INFORMATION ( "+office_name+" ZONE )");
        }

        else if(off_type.equals("1"))
        {
            branch_lapse_information();
            setTitle("LAPSE POLICY INFORMATION ( "+office_name+" BRANCH )");
        }



        // The adapter is built after the request is queued; this order works only because the
        // reply cannot be handled before onCreate finishes.
        lapse_list.clear();
        lapse_adapter = new Lapse_adapter(this,
                lapse_list);
        lapse_rc.setAdapter(lapse_adapter);
        // Without a layout manager the RecyclerView lays out no rows, so it must be set before the
        // first reply re-attaches the adapter.
        lapse_rc.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Requests division rows with type=DIV_CODE and code=office_code, using the from and to built
     * in onCreate; parsing matches the other three request methods.
     */
    private  void div_lapse_information(){


        // The query is joined by plain concatenation, so from, to and office_code go out exactly
        // as held, with no URL encoding.
        String url_all = getString(R.string.api_link) + "policy_lapse_information.php?from="+from+"&&to="+to+"&&type=DIV_CODE&&code="+office_code+"";
        // Shown before queuing; each listener below hides it again.
        loading.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url_all,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {


                        // These run before the try block, so even a reply that fails to parse
                        // shows the heading and hides the spinner.
                        heading.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                        try

                        {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);

                            //getting the policy_lapse_information array from the object
                            JSONArray policyLapseArray = obj.getJSONArray("policy_lapse_information");

                            //now looping through all the elements of the json array


                            if(policyLapseArray.length() < 1)
                            {
                                // An empty array shows the not-found text; the loop then runs zero
                                // times and no rows are added.
                                notfound.setVisibility(View.VISIBLE);
                            }
                            // Each element must hold POLICY_NO, PROPOSER, INSTPREM, NEXTPREM and
                            // MOBILE; a missing key makes getString throw, which stops the loop at
                            // that row and skips the re-attach, leaving earlier rows in
                            // lapse_list.
                            for (int i = 0; i < policyLapseArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject lapseObject = policyLapseArray.getJSONObject(i);



                                //creating a Lapse_Model and filling it from the json object
                                Lapse_Model lapse = new Lapse_Model();
                                lapse.setPol_num(lapseObject.getString("POLICY_NO"));
                                lapse.setProposer(lapseObject.getString("PROPOSER"));
                                lapse.setInstall_prem(lapseObject.getString("INSTPREM"));
                                lapse.setNextprem(lapseObject.getString("NEXTPREM"));
                                lapse.setMobile(lapseObject.getString("MOBILE"));

                                //adding the model to lapse_list
                                lapse_list.add(lapse);
                            }

                            //re-attaching the adapter to show the new rows
                            lapse_rc.setAdapter(lapse_adapter);

                        } catch(JSONException e){
                            // Parse errors are only printed to the log; no message is shown to the
                            // user.
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        // Network or HTTP failures show the Volley error text briefly; the heading
                        // and not-found text stay unchanged.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

        // A new queue is made from this activity for each call, and adding the request starts it
        // asynchronously.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Same request and parsing as div_lapse_information, but sends type=SCCODE with office_code as
     * the code.
     */
    private  void sc_lapse_information(){


        String url_all = getString(R.string.api_link) + "policy_lapse_information.php?from="+from+"&&to="+to+"&&type=SCCODE&&code="+office_code+"";
        loading.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url_all,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // Runs for any text reply, before parsing, so the spinner never stays up
                        // after a reply.
                        heading.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);

                        try {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);

                            //getting the policy_lapse_information array from the object
                            JSONArray policyLapseArray = obj.getJSONArray("policy_lapse_information");

                            //now looping through all the elements of the json array


                            if(policyLapseArray.length() < 1)
                            {
                                // Empty result: the not-found text appears and the heading above
                                // stays visible.
                                notfound.setVisibility(View.VISIBLE);
                            }
                            // Rows are appended in array order, so the list shows them in the
                            // order the server sent them.
                            for (int i = 0; i < policyLapseArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject lapseObject = policyLapseArray.getJSONObject(i);


                                //creating a Lapse_Model and filling it from the json object
                                Lapse_Model lapse = new Lapse_Model();
                                lapse.setPol_num(lapseObject.getString("POLICY_NO"));
                                lapse.setProposer(lapseObject.getString("PROPOSER"));
                                lapse.setInstall_prem(lapseObject.getString("INSTPREM"));
                                lapse.setNextprem(lapseObject.getString("NEXTPREM"));
                                lapse.setMobile(lapseObject.getString("MOBILE"));

                                //adding the model to lapse_list
                                lapse_list.add(lapse);
                            }

                            //re-attaching the adapter to show the new rows
                            lapse_rc.setAdapter(lapse_adapter);

                        } catch(JSONException e){
                            // A JSONException ends parsing here; rows already appended stay in
                            // lapse_list.
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        // getApplicationContext is used for the toast, so it does not depend on
                        // this activity's window.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Queues this call; the listener runs later on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Zone-level request: type=ZONE_ID with office_code as the code, otherwise identical to the
     * other request methods.
     */
    private  void zone_lapse_information(){

        String url_all = getString(R.string.api_link) + "policy_lapse_information.php?from="+from+"&&to="+to+"&&type=ZONE_ID&&code="+office_code+"";
        loading.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url_all,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        heading.setVisibility(View.VISIBLE);
                        // Hidden here and in the error listener, so each outcome of the request
                        // clears the spinner.
                        loading.setVisibility(View.GONE);

                        try {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);

                            //getting the policy_lapse_information array from the object
                            JSONArray policyLapseArray = obj.getJSONArray("policy_lapse_information");

                            //now looping through all the elements of the json array


                            if(policyLapseArray.length() < 1)
                            {
                                // Only a zero-length array triggers this; one or more rows leave
                                // the not-found text as the layout set it.
                                notfound.setVisibility(View.VISIBLE);
                            }
                            // Each element becomes one Lapse_Model holding the five string fields
                            // read below.
                            for (int i = 0; i < policyLapseArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject lapseObject = policyLapseArray.getJSONObject(i);


                                //creating a Lapse_Model and filling it from the json object
                                Lapse_Model lapse = new Lapse_Model();
                                lapse.setPol_num(lapseObject.getString("POLICY_NO"));
                                lapse.setProposer(lapseObject.getString("PROPOSER"));
                                lapse.setInstall_prem(lapseObject.getString("INSTPREM"));
                                lapse.setNextprem(lapseObject.getString("NEXTPREM"));
                                lapse.setMobile(lapseObject.getString("MOBILE"));

                                //adding the model to lapse_list
                                lapse_list.add(lapse);
                            }

                            //re-attaching the adapter to show the new rows
                            lapse_rc.setAdapter(lapse_adapter);

                        } catch(JSONException e){
                            // Failure to parse leaves the screen showing the heading with whatever
                            // rows were appended before the error.
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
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
     * Branch-level request: type=BRANCH_ID with office_code as the code; parsing and view changes
     * match the other request methods.
     */
    private  void branch_lapse_information(){


        String url_all = getString(R.string.api_link) + "policy_lapse_information.php?from="+from+"&&to="+to+"&&type=BRANCH_ID&&code="+office_code+"";
        // Spinner is made visible as soon as the request is prepared.
        loading.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url_all,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        heading.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);

                        try {
                            //getting the whole json object from the response
                            JSONObject obj = new JSONObject(response);

                            //getting the policy_lapse_information array from the object
                            JSONArray policyLapseArray = obj.getJSONArray("policy_lapse_information");

                            //now looping through all the elements of the json array


                            if(policyLapseArray.length() < 1)
                            {
                                // An empty array shows the not-found text.
                                notfound.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < policyLapseArray.length(); i++) {
                                //getting the json object of the particular index inside the array
                                JSONObject lapseObject = policyLapseArray.getJSONObject(i);


                                //creating a Lapse_Model and filling it from the json object
                                Lapse_Model lapse = new Lapse_Model();
                                lapse.setPol_num(lapseObject.getString("POLICY_NO"));
                                lapse.setProposer(lapseObject.getString("PROPOSER"));
                                lapse.setInstall_prem(lapseObject.getString("INSTPREM"));
                                lapse.setNextprem(lapseObject.getString("NEXTPREM"));
                                // MOBILE is read as a string like the other four fields; getString
                                // also accepts a number and returns its text.
                                lapse.setMobile(lapseObject.getString("MOBILE"));

                                //adding the model to lapse_list
                                lapse_list.add(lapse);
                            }

                            //re-attaching the adapter to show the new rows
                            lapse_rc.setAdapter(lapse_adapter);

                        } catch(JSONException e){
                            // Any missing key or non-object element ends up here, printed only.
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        // Error text comes from VolleyError.toString, so it names the error class
                        // and its message.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Handles the Up arrow enabled in onCreate: android.R.id.home finishes this activity and
     * returns true to mark the tap handled; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case android.R.id.home :
                this.finish();
                return true;

            default: return super.onOptionsItemSelected(item);


        }


    }


}
