/*
 * Lists commission records for one code over a period. onCreate reads the period and code from the
 * Intent, binds an empty com_list to the RecyclerView through Commision_adapter and immediately
 * calls commission_info. That method sends one Volley GET and, in its callback, turns each
 * "Commission" entry into a Commission_model row. The toolbar back arrow closes the screen through
 * onOptionsItemSelected.
 */
package com.welterex.fareastlife;

import UI.Commision_adapter;
import UI.Commission_model;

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

public class Commissioninfo extends AppCompatActivity {
    /**
     * Shared with Commision_adapter by reference, so rows added in the response callback are what
     * the adapter shows.
     */
    public ArrayList<Commission_model> com_list = new ArrayList<>();
    TextView no_data;
    RecyclerView commission_rc;
    public Commision_adapter commision_adapter;
    ProgressBar loading;
    LinearLayout heading;
    String fromDate, toDate, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commissioninfo);
        setTitle("Commission Information");

        // getSupportActionBar returns null when the theme has no action bar, in which case these
        // calls throw before the list is set up.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        loading = findViewById(R.id.loading);
        heading = findViewById(R.id.heading);
        commission_rc = findViewById(R.id.commission_rc);
        no_data = findViewById(R.id.no_data);

        String fromYR = getIntent().getStringExtra("fromYR");
        String fromM = getIntent().getStringExtra("fromM");
        String toYR = getIntent().getStringExtra("toYR");
        String toM = getIntent().getStringExtra("toM");
        String com_No = getIntent().getStringExtra("com_num");
        // Year and month strings are concatenated with no separator, and the same joined form goes
        // into from_date and to_date.
        fromDate = fromYR + fromM;
        toDate = toYR + toM;
        code = com_No;

        com_list.clear();
        commision_adapter = new Commision_adapter(this, com_list);
        commission_rc.setAdapter(commision_adapter);
        commission_rc.setLayoutManager(new LinearLayoutManager(this));

        commission_info();
    }

    // commission details
    private void commission_info() {
        // Parameters are passed through Uri.encode so spaces or '&' inside the code cannot break
        // the query.
        String url_all = getString(R.string.api_link) + "commission.php?" + "from_date=" + Uri.encode(fromDate) + "&&to_date=" + Uri.encode(toDate) + "&&code=" + Uri.encode(code);
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray commissionArray = jsonObject.getJSONArray("Commission");
                            // An empty "Commission" array shows the no-data text and leaves the
                            // heading hidden; a missing array throws JSONException and is only
                            // printed.
                            if (commissionArray.length() < 1) {
                                no_data.setVisibility(View.VISIBLE);

                            } else {

                                for (int i = 0; i < commissionArray.length(); i++) {
                                    JSONObject jsonObject1 = commissionArray.getJSONObject(i);
                                    heading.setVisibility(View.VISIBLE);
                                    Commission_model com = new Commission_model();
                                    // getString throws for an absent key, which stops the loop
                                    // with earlier rows already in com_list.
                                    com.setEmp_code(jsonObject1.getString("EMP_CODE"));
                                    com.setBillmonth(jsonObject1.getString("BILL_MONTH"));
                                    com.setFy_com(jsonObject1.getString("FY_COMM"));
                                    com.setRen_com(jsonObject1.getString("REN_COMM"));
                                    com.setType(jsonObject1.getString("TYPE"));
                                    com_list.add(com);
                                }

                            }
                            // Re-setting the adapter forces a full rebind from com_list, which was
                            // filled without notify calls.
                            commission_rc.setAdapter(commision_adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                // Failures only hide the progress bar and show the Volley error text; the list
                // stays as it was.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the back arrow enabled in onCreate; finishing returns to the previous
        // screen, while other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
