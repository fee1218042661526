/*
 * Shows one employee's details and exam results, fetched by a single GET keyed on the emp_code
 * intent extra. onCreate wires the views and binds an empty result list to the RecyclerView before
 * emp_info queues the request, so both exist when the Volley response arrives on the main thread.
 * The response fills the text fields from the emp_info array, then appends one result_model per
 * result entry and rebinds the adapter. A network failure only shows a toast.
 */
package com.welterex.fareastlife;

import UI.result_adapter;
import UI.result_model;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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

public class Emp_details extends AppCompatActivity {
    /**
     * Filled only in onResponse; the adapter is built over it in onCreate, so it begins with no
     * rows.
     */
    public ArrayList<result_model> result_list = new ArrayList<>();
    public result_adapter adapter;
    RecyclerView result_rc;
    TextView E_id, name, designation, Dept, Office, join_date, notfound;
    String emp_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_details);
        setTitle("Employee Information");

        // The back arrow set here reaches onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        E_id = findViewById(R.id.E_id);
        name = findViewById(R.id.name);
        designation = findViewById(R.id.designation);
        Dept = findViewById(R.id.Dept);
        Office = findViewById(R.id.Office);
        join_date = findViewById(R.id.join_date);
        notfound = findViewById(R.id.notfound);
        result_rc = findViewById(R.id.result_rc);

        // Read before emp_info runs, because it becomes the request's EMP_CODE parameter.
        emp_code = getIntent().getStringExtra("emp_code");

        result_list.clear();
        adapter = new result_adapter(this, result_list);
        result_rc.setAdapter(adapter);
        result_rc.setLayoutManager(new LinearLayoutManager(this));

        // Queued last, after the views and the adapter exist, because the response listener writes
        // to both.
        emp_info();
    }

    private void emp_info() {
        // Example: emp_code 10000001 gives the base link plus emp_info_read.php?EMP_CODE=10000001.
        // The code is URL-encoded.
        String url_all = getString(R.string.api_link) + "emp_info_read.php?EMP_CODE=" + Uri.encode(emp_code);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray empArray = jsonObject.getJSONArray("emp_info");
                            // An empty emp_info array only reveals notfound. The loop below then
                            // does nothing, and the result array is still read.
                            if (empArray.length() < 1) {
                                notfound.setVisibility(View.VISIBLE);
                            }
                            // Each entry overwrites the same text views, so with several entries
                            // the last one is shown.
                            for (int i = 0; i < empArray.length(); i++) {
                                JSONObject data = empArray.getJSONObject(i);
                                E_id.setText(data.getString("EMP_CODE"));
                                name.setText(data.getString("NAME"));
                                designation.setText(data.getString("DESIGNATION"));
                                Dept.setText(data.getString("DEPT"));
                                Office.setText(data.getString("OFFICE"));
                                join_date.setText(data.getString("JOIN_DATE"));
                            }
                            // If the result key is missing, this throws after the employee fields
                            // are already filled, and the result list stays empty.
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject data = resultArray.getJSONObject(i);
                                result_model result = new result_model();
                                result.setExam(data.getString("EXAM"));
                                result.setBoard(data.getString("BOARD"));
                                result.setGpa(data.getString("GPA"));
                                // Appended without clearing. The list is new for each activity
                                // instance and is filled by this one response only.
                                result_list.add(result);
                            }
                            // Setting the adapter again makes the RecyclerView rebuild its rows
                            // from the list that now holds the results; no notify call is made.
                            result_rc.setAdapter(adapter);

                        } catch (JSONException e) {
                            // Malformed JSON is only logged. The screen keeps any fields set
                            // before the failure, and notfound stays as it was.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, including an error status from the server, shows the error's
                // text. notfound is not revealed in that case.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // A new queue is made for each call. The request runs on Volley's threads, and both
        // listeners are delivered on the main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; other items fall through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
