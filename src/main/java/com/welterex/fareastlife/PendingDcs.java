/*
 * Shows pending DCS amounts for one office over a from/to period, fetched from a web endpoint.
 * onCreate reads the period, office type, level code and office code from the launching Intent and
 * stores them in static fields. It binds dcs_adapter over business_list, then starts one of six
 * request methods, chosen by office type (EKOK or SB) and level code (4, 2 or 1). Each request
 * method builds a GET URL from the static fields, shows the progress bar, and parses the dcs_first
 * array into BUSINESS_RESULT_MODEL rows appended to business_list. Re-setting the adapter after
 * parsing makes the new rows appear.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.Dcs_Adapter;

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

public class PendingDcs extends AppCompatActivity {
    RecyclerView dcs_rc;

    /**
     * Backing list shared with dcs_adapter. The callbacks append to this same instance and the
     * adapter reads it, so the field must keep pointing at the list the adapter was built with.
     */
    public ArrayList<BUSINESS_RESULT_MODEL> business_list = new ArrayList<>();
    TextView notfound;
    ProgressBar loading;
    LinearLayout heading;
    /**
     * Static, so each onCreate overwrites a value shared by every instance and readable from other
     * classes. The request methods read this field and the static fields below instead of taking
     * parameters.
     */
    public static String office_type;
    /**
     * Period bounds, each built in onCreate as the year string followed directly by the month
     * string.
     */
    public static String from,to;
    public static String off_Code;
    /**
     * Created once in onCreate over business_list and set on dcs_rc again after every successful
     * parse.
     */
    public Dcs_Adapter dcs_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_dcs);
        ActionBar actionBar= getSupportActionBar();
        notfound=findViewById(R.id.notfound);
        loading=findViewById(R.id.loading);
        heading=findViewById(R.id.heading);
        dcs_rc=findViewById(R.id.dcs_rc);
        // The action bar is used without a null check, so the activity's theme must supply one.
        actionBar.setHomeAsUpIndicator(R.drawable.back); //set icon for toolbar
        actionBar.setDisplayHomeAsUpEnabled(true);
        String fromYR = getIntent().getStringExtra("fromYR");
        String fromM =getIntent().getStringExtra("fromM");
        String toYR =getIntent().getStringExtra("toYR");
        String toM =getIntent().getStringExtra("toM");
        // Level code; only "4", "2" and "1" lead to a request below. It must be present, since
        // equals is called on it.
        final String off_type = getIntent().getStringExtra("off_type");
        office_type = getIntent().getStringExtra("office_type");
       // Sent unchanged as the code query parameter of every request.
       off_Code = getIntent().getStringExtra("off_code");

        // Joined with no separator, so the strings "24" and "07" give "2407".
        from=fromYR+fromM;
        to=toYR+toM;

        // With office type EKOK, from "2401" and to "2406", the title reads "Pending DCS
        // Information(EKOK-2401-2406)".
        setTitle("Pending DCS Information("+office_type +"-"+from+"-" +to+")");

        // Starts the list empty before the adapter is bound, so the first rows shown are the ones
        // a response adds.
        business_list.clear();
        dcs_adapter = new Dcs_Adapter(PendingDcs.this,business_list);
        dcs_rc.setAdapter(dcs_adapter);
        dcs_rc.setLayoutManager(new LinearLayoutManager(this));


        // The office type picks the family (EKOK here, SB below) and the level code picks the
        // query type sent to the server. Any other combination starts no request, so the list
        // stays empty and the not-found view is never changed.
        if(office_type.equals("EKOK") && off_type.equals("4")){
            dcs_info();
        }
        else if(office_type.equals("EKOK") && off_type.equals("2")){
            dcs_info_zone();
        }
        else if(office_type.equals("EKOK") && off_type.equals("1")){
            dcs_info_branch();
        }
        // Same value as off_type, so the SB chain tests the same level code; since office_type
        // cannot equal both strings, at most one request starts.
        final String o_ty= off_type;
        if(office_type.equals("SB") && o_ty.equals("4")){
            dcs_info_sb();
        }
        else if(office_type.equals("SB") && o_ty.equals("2")){
            dcs_info_zone_sb();
        }
        else if(office_type.equals("SB") && o_ty.equals("1")){
            dcs_info_branch_sb();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow set in onCreate arrives as android.R.id.home and simply finishes the
        // activity; other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requests level 4 DCS rows for an EKOK office. The response handler parses them into
     * business_list and redraws the list.
     */
    private void dcs_info()
    {

        // Query uses type=4 and office_type=EKOK, plus the static off_Code, from and to as they
        // stand at call time.
        String url_all=getString(R.string.api_link) + "dcs_first_read.php?type=4&&code="+off_Code+"&&office_type=EKOK&&from="+from+"&&to="+to;

        // Shown before sending; both the success and error callbacks hide it again.
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before parsing, so the spinner also goes away when the body is not valid
                // JSON.
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray dcsFirstArray = jsonObject.getJSONArray("dcs_first");
                    // An empty dcs_first array only reveals the not-found view; heading stays as
                    // the layout left it.
                    if (dcsFirstArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<dcsFirstArray.length();i++)
                        {

                            JSONObject data = dcsFirstArray.getJSONObject(i);
                            // Set on every pass, but only the first pass changes anything; it is
                            // reached only when at least one row exists.
                            heading.setVisibility(View.VISIBLE);
                            BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                            model.setZONE_NAME(data.getString("ZONE_NAME"));
                            model.setDCS_AMT(data.getString("DCS_AMT"));
                            model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                            // The server key DIFFERNCE fills the model's difference field.
                            model.setDIFFERENCE(data.getString("DIFFERNCE"));
                            // ZONE_CODE is stored as the row's zone id.
                            model.setZONE_ID(data.getString("ZONE_CODE"));
                            // Appends to any rows already present; nothing here clears the list
                            // between responses.
                            business_list.add(model);


                        }

                    }

                    // Setting the same adapter again makes the RecyclerView rebind every row from
                    // business_list, which is how the appended rows reach the screen.
                    dcs_rc.setAdapter(dcs_adapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                // Shows the Volley error's text to the user; business_list is left unchanged.
                Toast.makeText(getApplicationContext(), error.toString(),Toast.LENGTH_SHORT).show();
            }
        });
        // A new queue is created on every call rather than shared across the request methods.
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as dcs_info, but the URL sends office_type=SB.
     */
    private void dcs_info_sb()
    {

        // Level 4 query for the SB office type.
        String url_all=getString(R.string.api_link) + "dcs_first_read.php?type=4&&code="+off_Code+"&&office_type=SB&&from="+from+"&&to="+to;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray dcsFirstArray = jsonObject.getJSONArray("dcs_first");
                    if (dcsFirstArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<dcsFirstArray.length();i++)
                        {

                            JSONObject data = dcsFirstArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                            model.setZONE_NAME(data.getString("ZONE_NAME"));
                            model.setDCS_AMT(data.getString("DCS_AMT"));
                            model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                            model.setDIFFERENCE(data.getString("DIFFERNCE"));
                            model.setZONE_ID(data.getString("ZONE_CODE"));
                            business_list.add(model);


                        }

                    }

                    dcs_rc.setAdapter(dcs_adapter);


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
     * Zone-level variant for EKOK: identical parsing, with type=2 in the query.
     */
    private void dcs_info_zone()
    {

        // type=2 with office_type=EKOK.
        String url_all=getString(R.string.api_link) + "dcs_first_read.php?type=2&&code="+off_Code+"&&office_type=EKOK&&from="+from+"&&to="+to;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray dcsFirstArray = jsonObject.getJSONArray("dcs_first");
                    if (dcsFirstArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<dcsFirstArray.length();i++)
                        {

                            JSONObject data = dcsFirstArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                            model.setZONE_NAME(data.getString("ZONE_NAME"));
                            model.setDCS_AMT(data.getString("DCS_AMT"));
                            model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                            model.setDIFFERENCE(data.getString("DIFFERNCE"));
                            model.setZONE_ID(data.getString("ZONE_CODE"));
                            business_list.add(model);


                        }

                    }

                    dcs_rc.setAdapter(dcs_adapter);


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
     * Zone-level variant for SB: type=2 with office_type=SB, with the same row mapping as the
     * others.
     */
    private void dcs_info_zone_sb()
    {

        // type=2 with office_type=SB.
        String url_all=getString(R.string.api_link) + "dcs_first_read.php?type=2&&code="+off_Code+"&&office_type=SB&&from="+from+"&&to="+to;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray dcsFirstArray = jsonObject.getJSONArray("dcs_first");
                    if (dcsFirstArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<dcsFirstArray.length();i++)
                        {

                            JSONObject data = dcsFirstArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                            model.setZONE_NAME(data.getString("ZONE_NAME"));
                            model.setDCS_AMT(data.getString("DCS_AMT"));
                            model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                            model.setDIFFERENCE(data.getString("DIFFERNCE"));
                            model.setZONE_ID(data.getString("ZONE_CODE"));
                            business_list.add(model);


                        }

                    }

                    dcs_rc.setAdapter(dcs_adapter);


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
     * Branch-level variant for EKOK, sending type=1.
     */
    private void dcs_info_branch()
    {

        // type=1 with office_type=EKOK.
        String url_all=getString(R.string.api_link) + "dcs_first_read.php?type=1&&code="+off_Code+"&&office_type=EKOK&&from="+from+"&&to="+to;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray dcsFirstArray = jsonObject.getJSONArray("dcs_first");
                    if (dcsFirstArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<dcsFirstArray.length();i++)
                        {

                            JSONObject data = dcsFirstArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                            model.setZONE_NAME(data.getString("ZONE_NAME"));
                            model.setDCS_AMT(data.getString("DCS_AMT"));
                            model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                            model.setDIFFERENCE(data.getString("DIFFERNCE"));
                            model.setZONE_ID(data.getString("ZONE_CODE"));
                            business_list.add(model);


                        }

                    }

                    dcs_rc.setAdapter(dcs_adapter);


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
     * Branch-level variant for SB, sending type=1 and office_type=SB.
     */
    private void dcs_info_branch_sb()
    {

        // type=1 with office_type=SB.
        String url_all=getString(R.string.api_link) + "dcs_first_read.php?type=1&&code="+off_Code+"&&office_type=SB&&from="+from+"&&to="+to;

        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray dcsFirstArray = jsonObject.getJSONArray("dcs_first");
                    if (dcsFirstArray.length() < 1) {
                        notfound.setVisibility(View.VISIBLE);
                    } else {
                        for(int i=0;i<dcsFirstArray.length();i++)
                        {

                            JSONObject data = dcsFirstArray.getJSONObject(i);
                            heading.setVisibility(View.VISIBLE);
                            // Each row here gets the zone name, DCS amount, pay slip amount and
                            // difference read from the response.
                            BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                            model.setZONE_NAME(data.getString("ZONE_NAME"));
                            model.setDCS_AMT(data.getString("DCS_AMT"));
                            model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                            model.setDIFFERENCE(data.getString("DIFFERNCE"));
                            business_list.add(model);
                        }

                    }

                    // Rebinding redraws all of business_list, including any rows appended by
                    // earlier responses.
                    dcs_rc.setAdapter(dcs_adapter);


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


}
