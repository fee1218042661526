/*
 * Looks up a health card by the number the user enters and shows the holder's name, card number,
 * date of birth and status. Pressing the submit button calls card_info(). That method checks the
 * input, builds a GET URL from the api_link string resource, and sends it through Volley. The
 * response listener switches between the details card and the inactive card, then parses the
 * "card_info" JSON array into the text views. The action bar's up arrow closes the screen.
 */
package com.welterex.fareastlife;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class healthcard extends AppCompatActivity {

    public EditText card_no;
    public Button result;
    public String card_num;
    public String success;
    TextView emp_name, card_n, emp_dob, status;
    CardView details, inactive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcard);

        setTitle("Health Card Information");
        ActionBar action = getSupportActionBar();
        action.setHomeAsUpIndicator(R.drawable.back);
        // set indicator to left hand navigation
        action.setDisplayHomeAsUpEnabled(true);

        card_no = findViewById(R.id.card_no);
        result = findViewById(R.id.submit);
        emp_name = findViewById(R.id.emp_name);
        emp_dob  = findViewById(R.id.emp_dob);
        card_n  = findViewById(R.id.card_n);
        status = findViewById(R.id.status);
        details = findViewById(R.id.details);
        inactive = findViewById(R.id.inactive);

        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_info();
            }
        });

    }

    /**
     * An empty field only sets an error on the input and sends no request.
     */
    private void card_info() {
        card_num = card_no.getText().toString();
        if (card_num.isEmpty()){
            card_no.setError("Please Enter Card Number");
        }else {
            // Uri.encode keeps characters such as spaces or '&' from breaking the query string, so
            // "AB 12" is sent as "AB%2012".
            String url_all = getString(R.string.api_link) + "../shefa_card/cardd_info.php?CARD_ID="+Uri.encode(card_num);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // This first call is always overridden by the branch below. An empty body
                    // hides details and shows inactive, and any other body does the reverse.
                    details.setVisibility(View.VISIBLE);
                    if (response.isEmpty()) {
                        details.setVisibility(View.INVISIBLE);
                        inactive.setVisibility(View.VISIBLE);
                    } else {
                        details.setVisibility(View.VISIBLE);
                        inactive.setVisibility(View.INVISIBLE);
                    }
                    // An empty or non-JSON body, or one with no "card_info" array, throws
                    // JSONException here. The exception is only printed, so the text views keep
                    // whatever they showed before.
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray cardInfoArray = obj.getJSONArray("card_info");
                        // Every entry writes to the same four views, so if the array holds several
                        // cards only the last one stays visible.
                        for (int i = 0; i < cardInfoArray.length(); i++) {

                            JSONObject data = cardInfoArray.getJSONObject(i);

                            String name = data.getString("EMP_NAME");
                            String Card_no = data.getString("CARD_NO");
                            String EMP_DOB = data.getString("EMP_DOB");
                            String STATUS = data.getString("STATUS");



                            emp_name.setText(name);
                            card_n.setText(Card_no);
                            emp_dob.setText(EMP_DOB);
                            status.setText(STATUS);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Every Volley failure shows this same toast, and the visibility of both cards is
                // left unchanged.
                @Override
                public void onErrorResponse(VolleyError error) {
                    //Show Message
                    Toast.makeText(getApplicationContext(),"Please Check Your Internet Connection",Toast.LENGTH_SHORT).show();
                }
            } );
            // A new request queue is created for each lookup.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the up arrow enabled in onCreate. finish() closes this activity, and
            // any other menu item goes to the default handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
