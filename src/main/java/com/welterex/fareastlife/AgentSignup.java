/*
 * Registers an agent by posting office and contact details to a server, after first filling the
 * form from a server lookup chosen by the extras that started the activity. onCreate reads the
 * office code, the type and related extras, wires the buttons, and then calls one lookup method.
 * Each lookup sends a Volley GET, parses an emp_info array and writes the returned record into the
 * form fields. register checks the fields in order, copies their trimmed text into static fields
 * and posts them, and the request's getParams reads those statics together with the extras. A
 * reply of 1 sends the user to AgentLogin, and any other reply or error appears as a toast.
 */
package com.welterex.fareastlife;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps state in two places: instance fields bound to views in onCreate, and static
 * fields that any instance or other class can read after a lookup or a submission.
 */
public class AgentSignup extends AppCompatActivity {

    /**
     * These view references are bound in onCreate and stay null until setContentView and
     * findViewById have run, so the lookups and register can only run after that.
     */
    Button signup, login;
    EditText in_name, off_codee, off_namee, mobile_numm, password;
    /**
     * This path is relative to the api_link string resource, and register appends it to that base
     * to form the POST address.
     */
    String url = "emp_reg_newapp.php";
    /**
     * Static fields outlive any one instance and every AgentSignup shares them. Only others and
     * user_info_check_div_ekok write this upper-case group, from the lookup reply; the other
     * lookups keep those values in locals.
     */
    public static String OFF_CODE;
    public static String OFF_NAME;
    public static String MOBILE;
    public static String IN_NAME;
    /**
     * This group holds the trimmed form values that register copies just before posting. getParams
     * reads them when Volley builds the request body, so they must be set before the request is
     * queued.
     */
    public static String in_Name;
    public static String off_Code;
    public static String off_Name;
    public static String Mobile;
    public static String Password;
    /**
     * Picture file name built from the office code; for example, an office code of 1234 gives
     * 1234.jpg.
     */
    public static String PICT;
    /**
     * Taken from the fa extra and used only as the DESIG query value in others.
     */
    public static String Others_ofc;
    /**
     * Copied from the intent extras in onCreate. o_type and o_code choose the lookup and are also
     * sent as PRJ and OFF_TYPE, and ofc_code is the CODE query value in every lookup.
     */
    String o_code, o_type, ofc_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_signup);
        setTitle("Agent Signup");
        // getSupportActionBar returns null when the theme has no action bar, so the next two calls
        // need a theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        login = findViewById(R.id.slogin);
        off_codee = findViewById(R.id.off_code);
        off_namee = findViewById(R.id.off_name);
        mobile_numm = findViewById(R.id.mob_num);
        in_name = findViewById(R.id.in_name);
        signup = findViewById(R.id.Signup);
        password = findViewById(R.id.password);

        // The O_CODE and O_TYPE extras must be present, because equalsIgnoreCase is called on them
        // below and throws on null.
        o_code = getIntent().getStringExtra("O_CODE");
        o_type = getIntent().getStringExtra("O_TYPE");
        ofc_code = getIntent().getStringExtra("ofc_code");
        Others_ofc = getIntent().getStringExtra("fa");

        // Shows the three routing extras joined with no separator; for example, 4, EKOK and 1234
        // appear as 4EKOK1234.
        Toast.makeText(AgentSignup.this, o_code + o_type + ofc_code, Toast.LENGTH_SHORT).show();

        // Signup only validates and posts, and it reads whatever is in the form, including values
        // written there by a lookup.
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        // Opens AgentLogin without finishing this activity, so Back returns here.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                startActivity(i);
            }
        });

        // Each o_code of 4, 2 and 1 has an EKOK branch and an SB branch. EKOK branches query
        // emp_office_all_ekok_sb_read.php and SB branches query the _sb variant, both with DESIG
        // set to o_code. Code 5 goes to others whatever o_type is, but only after the earlier
        // conditions have evaluated o_type. Any other combination leaves the form empty for manual
        // entry.
        if (o_type.equalsIgnoreCase("EKOK") && o_code.equalsIgnoreCase("4")) {
            user_info_check_div_ekok();
        } else if (o_type.equalsIgnoreCase("SB") && o_code.equalsIgnoreCase("4")) {
            user_info_check_div_sb();
        } else if (o_type.equalsIgnoreCase("EKOK") && o_code.equalsIgnoreCase("2")) {
            user_info_check_zone_ekok();
        } else if (o_type.equalsIgnoreCase("SB") && o_code.equalsIgnoreCase("2")) {
            user_info_check_zone_sb();
        } else if (o_type.equalsIgnoreCase("EKOK") && o_code.equalsIgnoreCase("1")) {
            user_info_check_branch_ekok();
        } else if (o_type.equalsIgnoreCase("SB") && o_code.equalsIgnoreCase("1")) {
            user_info_check_branch_sb();
        } else if (o_code.equalsIgnoreCase("5")) {
            others();
        }
    }

    /**
     * Validates the form and posts the registration only if every check passes; otherwise it marks
     * the first failing field and returns without sending a request.
     */
    public void register() {

        // The dialog is created on every tap but shown only once validation succeeds, and both
        // listeners dismiss it.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Please Wait..");
        // Checks run in form order, so an empty name is reported before an empty office code, and
        // only one error shows at a time. Emptiness is tested on the untrimmed text, so a field
        // holding only spaces passes here and is sent as an empty string after trim.
        if (in_name.getText().toString().equals("")) {
            in_name.setError("Enter Incharge Name");
            in_name.requestFocus();
        } else if (off_codee.getText().toString().equals("")) {
            off_codee.setError("Enter Office Code");
            off_codee.requestFocus();
        } else if (off_namee.getText().toString().equals("")) {
            off_namee.setError("Enter Office Name");
            off_namee.requestFocus();
        } else if (mobile_numm.getText().toString().equals("")) {
            mobile_numm.setError("Enter Mobile Number");
            mobile_numm.requestFocus();
        } else if (password.getText().toString().equals("")) {
            password.setError("Enter Password");
            password.requestFocus();
        } else if (password.length() < 10) {
            password.setError("Type Minimum 10 Digit");
            password.requestFocus();
        } else {
            loading.show();

            // Values are trimmed before storing and kept in the static fields, so the anonymous
            // request's getParams can read them later.
            in_Name = in_name.getText().toString().trim();
            off_Code = off_codee.getText().toString().trim();
            PICT = off_Code + ".jpg";
            off_Name = off_namee.getText().toString().trim();
            Mobile = mobile_numm.getText().toString().trim();
            Password = password.getText().toString().trim();
            // POSTs to the api_link base plus url, with the body form-encoded from getParams.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.api_link) + url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    loading.dismiss();
                    // Only a body equal to 1 counts as success; any other text, including an empty
                    // body, is reported as an already registered number.
                    if (response.equalsIgnoreCase("1")) {
                        Toast.makeText(AgentSignup.this, "Congratulations, Registration Successful", Toast.LENGTH_SHORT).show();
                        // On success the login screen opens on top and this activity is not
                        // finished.
                        Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                        startActivity(i);
                    } else {
                        Toast.makeText(AgentSignup.this, "Sorry!!!Already registered this number", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loading.dismiss();
                    // Network and HTTP failures appear as the VolleyError text, and the form keeps
                    // its contents so the user can try again.
                    Toast.makeText(AgentSignup.this, error.toString(), Toast.LENGTH_SHORT).show();
                }
            }) {
                // Builds the form body when the request is sent. OFF_CODE and IN_DES both carry
                // the office code, MOB_NO and USERNAME both carry the mobile number, PRJ is
                // o_type, OFF_TYPE is o_code, and STATUS is always 1.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("PRJ", o_type);
                    params.put("OFF_TYPE", o_code);
                    params.put("IN_DES", off_Code);
                    params.put("OFF_CODE", off_Code);
                    params.put("OFF_NAME", off_Name);
                    params.put("IN_NAME", in_Name);
                    params.put("MOB_NO", Mobile);
                    params.put("PICT", PICT);
                    params.put("USERNAME", Mobile);
                    params.put("PASSWORD", Password);
                    params.put("STATUS", "1");

                    return params;
                }
            };

            // A new queue is created for each submission, so repeated taps each send their own
            // request.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Lookup for o_code 5: queries emp_reg_info_read.php with the office code and the fa extra,
     * then fills the form from the reply.
     */
    private void others() {
        // Here DESIG comes from Others_ofc, while the other lookups send o_code.
        String url_all = getString(R.string.api_link) + "emp_reg_info_read.php?CODE="+ofc_code+"&&DESIG="+Others_ofc;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            // An empty emp_info array means the code matched nothing. The user is
                            // told and sent to the login screen, and this activity stays beneath
                            // it.
                            if (empInfoArray.length() < 1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                // Every record overwrites the same four fields, so when there are
                                // several records the last one is what remains in the form.
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);

                                    OFF_CODE = data.getString("CODE");
                                    // This reply carries no office name, so the name field is
                                    // cleared and must be typed in before register accepts the
                                    // form.
                                    OFF_NAME = "";
                                    MOBILE = data.getString("MOB_NO");
                                    // Here the person's name is read from NAME, while the office
                                    // lookups read it from IN_NAME and use NAME for the office
                                    // name.
                                    IN_NAME = data.getString("NAME");

                                    off_codee.setText(OFF_CODE);
                                    off_namee.setText(OFF_NAME);
                                    mobile_numm.setText(MOBILE);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply, or a record missing one of the keys, stops
                            // parsing. Fields already set from earlier records stay, and the user
                            // sees no message.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast uses the application context, so it does not depend on this
                        // activity still being on screen.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Division EKOK lookup. It expects an object holding an emp_info array of records with CODE,
     * NAME, MOB_NO and IN_NAME, fills the form from it, and also stores the values in the
     * upper-case static fields.
     */
    private void user_info_check_div_ekok() {

        // Same endpoint as the zone and branch EKOK lookups; the office level travels in DESIG as
        // o_code, which is 4 on this path.
        String url_all = getString(R.string.api_link) + "emp_office_all_ekok_sb_read.php?CODE="+ofc_code+"&&DESIG="+o_code;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            if (empInfoArray.length()<1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);

                                    // Unlike the SB, zone and branch lookups, this one stores the
                                    // values in the shared static fields as well as in the form.
                                    OFF_CODE = data.getString("CODE");
                                    OFF_NAME = data.getString("NAME");
                                    MOBILE = data.getString("MOB_NO");
                                    IN_NAME = data.getString("IN_NAME");

                                    off_codee.setText(OFF_CODE);
                                    off_namee.setText(OFF_NAME);
                                    mobile_numm.setText(MOBILE);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Division SB lookup. It follows the same flow as the EKOK version but uses the _sb endpoint,
     * and its values go only into the form, not into the static fields.
     */
    private void user_info_check_div_sb() {

        String url_all = getString(R.string.api_link) + "emp_office_all_ekok_sb_read_sb.php?CODE="+ofc_code+"&&DESIG="+o_code;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            if (empInfoArray.length()<1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);
                                    String off_code = data.getString("CODE");
                                    String off_name = data.getString("NAME");
                                    String mobNo = data.getString("MOB_NO");
                                    // The local IN_NAME hides the static field of the same name,
                                    // so the static keeps its earlier value.
                                    String IN_NAME = data.getString("IN_NAME");

                                    off_codee.setText(off_code);
                                    off_namee.setText(off_name);
                                    mobile_numm.setText(mobNo);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Zone EKOK lookup. Its request and parsing match the branch EKOK lookup; only the o_code
     * value sent as DESIG differs.
     */
    private void user_info_check_zone_ekok() {

        String url_all = getString(R.string.api_link) + "emp_office_all_ekok_sb_read.php?CODE="+ofc_code+"&&DESIG="+o_code;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            if (empInfoArray.length()<1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                // As in the other lookups, a reply with several records leaves the
                                // last one in the form.
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);
                                    String off_code = data.getString("CODE");
                                    String off_name = data.getString("NAME");
                                    String mobNo = data.getString("MOB_NO");
                                    String IN_NAME = data.getString("IN_NAME");

                                    off_codee.setText(off_code);
                                    off_namee.setText(off_name);
                                    mobile_numm.setText(mobNo);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Zone SB lookup, using the _sb endpoint with DESIG set to o_code, which is 2 on this path.
     */
    private void user_info_check_zone_sb() {

        String url_all = getString(R.string.api_link) + "emp_office_all_ekok_sb_read_sb.php?CODE="+ofc_code+"&&DESIG="+o_code;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            if (empInfoArray.length()<1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);
                                    String off_code = data.getString("CODE");
                                    String off_name = data.getString("NAME");
                                    String mobNo = data.getString("MOB_NO");
                                    String IN_NAME = data.getString("IN_NAME");

                                    off_codee.setText(off_code);
                                    off_namee.setText(off_name);
                                    mobile_numm.setText(mobNo);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Branch EKOK lookup, reached when o_code is 1 and o_type is EKOK. Its results go only into
     * the form.
     */
    private void user_info_check_branch_ekok() {

        String url_all = getString(R.string.api_link) + "emp_office_all_ekok_sb_read.php?CODE="+ofc_code+"&&DESIG="+o_code;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            if (empInfoArray.length()<1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);
                                    String off_code = data.getString("CODE");
                                    String off_name = data.getString("NAME");
                                    String mobNo = data.getString("MOB_NO");
                                    String IN_NAME = data.getString("IN_NAME");

                                    off_codee.setText(off_code);
                                    off_namee.setText(off_name);
                                    mobile_numm.setText(mobNo);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Branch SB lookup, reached when o_code is 1 and o_type is SB. Its results go only into the
     * form.
     */
    private void user_info_check_branch_sb() {

        String url_all = getString(R.string.api_link) + "emp_office_all_ekok_sb_read_sb.php?CODE="+ofc_code+"&&DESIG="+o_code;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray empInfoArray = object.getJSONArray("emp_info");
                            if (empInfoArray.length()<1) {
                                Toast.makeText(AgentSignup.this, "Please Type Proper Code", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(AgentSignup.this, AgentLogin.class);
                                startActivity(i);
                            } else {
                                for (int i = 0; i < empInfoArray.length(); i++) {
                                    JSONObject data = empInfoArray.getJSONObject(i);
                                    String off_code = data.getString("CODE");
                                    String off_name = data.getString("NAME");
                                    String mobNo = data.getString("MOB_NO");
                                    String IN_NAME = data.getString("IN_NAME");

                                    off_codee.setText(off_code);
                                    off_namee.setText(off_name);
                                    mobile_numm.setText(mobNo);
                                    in_name.setText(IN_NAME);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Handles the action bar's up arrow by finishing, which returns to whatever started this
     * activity; other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
