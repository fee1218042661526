/*
 * Lets an agent sign in with a mobile number and password, or start registration by picking an
 * office role and entering an office code. Login sends both values as query parameters in a Volley
 * GET, reads the `user_info` array from the JSON reply, and on a status of "1" saves the returned
 * profile to the `user_details` preferences before opening Dashboard. Those same preferences are
 * checked at startup, so a saved username and password skip straight to Dashboard. The signup
 * dialog's spinner fills the role fields, and its submit button forwards them with the office code
 * to AgentSignup.
 */
package com.welterex.fareastlife;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentLogin extends AppCompatActivity {
    public String emp_codee;
    EditText username, password;
    Button login, signup;
    SharedPreferences pref;
    String U_name, P_name;
    public static Spinner type_spinner;
    /**
     * O_CODE, O_TYPE and FA are set only by the spinner callback and OFFICE_CODE only by the
     * dialog's submit, which reads all four; they live on the activity, so values from an earlier
     * pick persist across dialog openings.
     */
    public String O_CODE,O_TYPE,OFFICE_CODE,FA,COM_NUM,zone_amount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_login);
        setTitle("AGENT LOGIN");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);


        login=findViewById(R.id.slogin);
        username=findViewById(R.id.user_name);
        password=findViewById(R.id.password);
        signup=findViewById(R.id.sign_up);

        // The preference file is also where a successful login writes its keys, so both the
        // startup check and login() depend on the same name and key spellings.
        pref = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Both keys must be present to skip the form; this activity is not finished, so backing
        // out of Dashboard lands here again.
        if (pref.contains("username") && pref.contains("password")) {
            Intent intent = new Intent(AgentLogin.this, Dashboard.class);
            startActivity(intent);
        }
        // The click handler is attached to the view with id login, which replaces the reference
        // taken from slogin just above.
        login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every signup tap, so the spinner, adapter and listeners
                // below are recreated each time. Cancelling is disabled, so the close icon is the
                // only way out besides submitting.
                final Dialog dialogstatusm = new Dialog(AgentLogin.this);
                dialogstatusm.setContentView(R.layout.empinfo_check);
                dialogstatusm.setCancelable(false);
                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogstatusm.show();

                ImageView close = dialogstatusm.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogstatusm.dismiss();
                    }
                });
                // The spinner is held in a static field, which keeps a reference to the latest
                // dialog's view after it is dismissed.
                type_spinner = dialogstatusm.findViewById(R.id.type_spinner);
                List<String> categories = new ArrayList<>();
                categories.add("DIVISION INCHARGE (EKOK)");
                categories.add("DIVISION INCHARGE (SB)");
                categories.add("ZONE INCHARGE (EKOK)");
                categories.add("ZONE INCHARGE (SB)");
                categories.add("ORG. INCHARGE (EKOK)");
                categories.add("ORG. INCHARGE (SB)");
                categories.add("FINANCIAL ASSOCIATE");


                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AgentLogin.this, android.R.layout.simple_spinner_item, categories);
                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // attaching data adapter to spinner
                type_spinner.setAdapter(dataAdapter);
                type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String type = parent.getItemAtPosition(position).toString();
                        // Each label maps to an office code and a type; the label text must match
                        // the list above exactly (ignoring case) or no field changes. Example:
                        // "ZONE INCHARGE (SB)" gives O_CODE "2" and O_TYPE "SB".
                        if (type.equalsIgnoreCase("DIVISION INCHARGE (EKOK)")) {
                            O_CODE = "4";
                            O_TYPE = "EKOK";
                        } else if (type.equalsIgnoreCase("DIVISION INCHARGE (SB)")) {
                            O_CODE = "4";
                            O_TYPE = "SB";
                        } else if (type.equalsIgnoreCase("ZONE INCHARGE (EKOK)")) {
                            O_CODE = "2";
                            O_TYPE = "EKOK";
                        } else if (type.equalsIgnoreCase("ZONE INCHARGE (SB)")) {
                            O_CODE = "2";
                            O_TYPE = "SB";
                        } else if (type.equalsIgnoreCase("ORG. INCHARGE (EKOK)")) {
                            O_CODE = "1";
                            O_TYPE = "EKOK";
                        } else if (type.equalsIgnoreCase("ORG. INCHARGE (SB)")) {
                            O_CODE = "1";
                            O_TYPE = "SB";
                        } else if (type.equalsIgnoreCase("FINANCIAL ASSOCIATE")) {
                            // Only this branch sets FA, and nothing here clears it. After choosing
                            // financial associate once, later signups from the same activity still
                            // pass "FA".
                            O_CODE = "5";
                            FA = "FA";
                            O_TYPE = "SB";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                Button submit = dialogstatusm.findViewById(R.id.submit);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText office_code = dialogstatusm.findViewById(R.id.pol_no);
                        // The office code is trimmed, so input made only of spaces counts as empty
                        // and shows the error instead of opening signup.
                        OFFICE_CODE = office_code.getText().toString().trim();
                        if (OFFICE_CODE.isEmpty()) {
                            office_code.setError("Please Enter Valid Office Code");
                        } else {
                            Intent intent = new Intent(AgentLogin.this, AgentSignup.class);
                            // If no selection callback has run yet, O_CODE and O_TYPE are still
                            // null when they are put into the intent.
                            intent.putExtra("O_CODE", O_CODE);
                            intent.putExtra("O_TYPE", O_TYPE);
                            intent.putExtra("ofc_code", OFFICE_CODE);
                            intent.putExtra("fa", FA);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }
        /**
         * Validates the two fields in order, username first, so only one error shows at a time. It
         * then sends a single request whose reply decides whether the user reaches Dashboard.
         */
        private void login()
        {
            // The inputs are not trimmed, so a single space passes the empty checks and is sent as
            // is.
            U_name = username.getText().toString();
            P_name = password.getText().toString();
            if(U_name.equals(""))
            {
                username.setError("Enter Mobile Number");
                username.requestFocus();
            }
            else if(P_name.equals(""))
            {
                password.setError("Enter Password");
                password.requestFocus();

            }
            else
            {

                // Uri.encode escapes both values so characters such as & or spaces in the password
                // cannot split the query string.
                String url_all = getString(R.string.api_link) + "new_app_login.php?USERNAME="+Uri.encode(U_name)+"&&PASSWORD="+Uri.encode(P_name);
                StringRequest stringRequest = new StringRequest(Request.Method.GET,url_all,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject reader = new JSONObject(response);
                                    JSONArray userInfoArray = reader.getJSONArray("user_info");
                                    // Every record in `user_info` is handled in turn. If several
                                    // carry status "1", each one overwrites the saved profile and
                                    // starts Dashboard again.
                                    for (int i = 0; i < userInfoArray.length(); i++) {
                                        JSONObject data = userInfoArray.getJSONObject(i);
                                        // getString throws JSONException when a key is missing,
                                        // which abandons the whole reply; nothing is shown to the
                                        // user and the trace only goes to the log.
                                        String status = data.getString("STATUS");
                                        String username = data.getString("USERNAME");
                                        String password = data.getString("PASSWORD");
                                        String in_name = data.getString("IN_NAME");
                                        String off_name = data.getString("OFF_NAME");
                                        String off_code = data.getString("OFF_CODE");
                                        String OFF_TYPE = data.getString("OFF_TYPE");
                                        String pict = data.getString("PICT");

                                        // Only the exact string "1" signs the user in. An empty
                                        // status shows a hint, and any other value (for example
                                        // "0") is silently ignored.
                                        if (status.equals("1")) {
                                            Toast.makeText(AgentLogin.this, "login Successfully", Toast.LENGTH_SHORT).show();
                                            SharedPreferences.Editor editor = pref.edit();
                                            editor.putString("username", username);
                                            editor.putString("password", password);
                                            editor.putString("in_name", in_name);
                                            editor.putString("off_name", off_name);
                                            editor.putString("off_code", off_code);
                                            editor.putString("OFF_TYPE", OFF_TYPE);
                                            editor.putString("pict", pict);
                                            // commit() writes synchronously, so the keys are in
                                            // place before Dashboard starts and before the next
                                            // startup check reads them.
                                            editor.commit();

                                            Intent intent = new Intent(AgentLogin.this, Dashboard.class);
                                            startActivity(intent);

                                        } else if (status.isEmpty()) {
                                            Toast.makeText(AgentLogin.this, "Please Type Proper userid", Toast.LENGTH_SHORT).show();
                                        }

                                    } //end of for
                                } //end of try

                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network and HTTP failures surface only as the raw VolleyError
                                // text in a toast.
                                Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_SHORT).show();
                            }
                        });
                // A fresh queue is created on every login attempt rather than shared, and the
                // request is dispatched as soon as it is added.
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                requestQueue.add(stringRequest);
            }
        }



   /**
    * Handles the back arrow enabled in onCreate by closing this screen; other menu items fall
    * through to the default handling.
    */
   public  boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }
}
