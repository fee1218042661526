/*
 * Lists DCS figures per zone for a month range. onCreate binds a div_business_adapter to dcs_list
 * and reads year, month and office extras. It builds from and to date strings and calls
 * decs_first_info, which GETs dcs_first_read.php and appends one row per element of the
 * "dcs_first" array. There is no spinner; toasts show the combined parameters and the raw reply.
 */
package com.welterex.fareastlife;

import UI.BUSINESS_RESULT_MODEL;
import UI.div_business_adapter;

import android.net.Uri;
import android.os.Bundle;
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

public class DcsInformation extends AppCompatActivity {

    RecyclerView dcs_first_rc;
    public div_business_adapter dcs_first_adapter;
    public ArrayList<BUSINESS_RESULT_MODEL> dcs_list = new ArrayList<>();

    /**
     * Filled from Intent extras in onCreate and read by decs_first_info, so they must be set
     * before that call.
     */
    public String office_type;
    public String office_code;
    public String off_type;
    public String from;
    public String to;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcs_information);

        dcs_first_rc = findViewById(R.id.dcs_first_rc);
        dcs_list.clear();
        dcs_first_adapter=new div_business_adapter(this,dcs_list);
        dcs_first_rc.setAdapter(dcs_first_adapter);
        dcs_first_rc.setLayoutManager(new LinearLayoutManager(this));
        getIntent().getStringExtra("dcs_type");

        String fromYR = getIntent().getStringExtra("fromYR");
        String fromM = getIntent().getStringExtra("fromM");
        String toYR = getIntent().getStringExtra("toYR");
        String toM = getIntent().getStringExtra("toM");
        office_type = getIntent().getStringExtra("ofc_type");
        office_code = getIntent().getStringExtra("office_code");
        off_type = getIntent().getStringExtra("off_type");
        // from always uses day 01 and to always uses day 10, joined as day-month-year; e.g. fromM
        // "M" and fromYR "Y" give "01-M-Y".
        from = "01-" + fromM + "-" + fromYR;
        to = "10-" + toM + "-"  +  toYR;



        // Joins the five values with no separators into one long toast.
        Toast.makeText(this, off_type+office_code+office_type+from+to, Toast.LENGTH_LONG).show();


        decs_first_info();







    }
    /**
     * Builds a five-parameter query, each value passed through Uri.encode, and appends the parsed
     * rows to dcs_list.
     */
    private  void decs_first_info(){

        String url_all = getString(R.string.api_link) + "dcs_first_read.php?type=" + Uri.encode(off_type) + "&&code=" + Uri.encode(office_code) + "&&office_type=" + Uri.encode(office_type) + "&&from=" + Uri.encode(from) + "&&to=" + Uri.encode(to);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw reply is toasted before any parsing, whether or not it is valid JSON.
                Toast.makeText(DcsInformation.this, response, Toast.LENGTH_LONG).show();

                try{
                    JSONObject object = new JSONObject(response);
                    JSONArray dcsFirstArray = object.getJSONArray("dcs_first");
                    for (int i = 0; i < dcsFirstArray.length(); i++) {
                        JSONObject data = dcsFirstArray.getJSONObject(i);

                        BUSINESS_RESULT_MODEL model = new BUSINESS_RESULT_MODEL();
                        // This endpoint returns ZONE_NAME, where the other DCS screens read
                        // OFF_NAME; getString throws if any key is missing, ending the loop early.
                        model.setZONE_NAME(data.getString("ZONE_NAME"));
                        model.setDCS_AMT(data.getString("DCS_AMT"));
                        model.setPAY_SLIP_AMT(data.getString("PAY_SLIP_AMT"));
                        model.setDIFFERENCE(data.getString("DIFFERNCE"));

                        dcs_list.add(model);
                    }
                    // Setting the same adapter again makes the RecyclerView redraw with the
                    // appended rows.
                    dcs_first_rc.setAdapter(dcs_first_adapter);
                }catch(JSONException e){
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the error text is toasted, and dcs_list stays empty.
                Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
