/*
 * Builds the signed-in user's home screen. It reads the saved profile from the "user_details"
 * preferences, shows the name, office and photo, and wires each card either to an activity it
 * starts or to a small input dialog. The commission, BEFTN and employee cards each open a dialog
 * that cannot be cancelled; its spinners and text field write into activity fields, and its submit
 * button copies those fields into Intent extras for the next screen. The business and DCS cards
 * start their screens directly, and the fund-transfer card only shows a toast. Logout in the
 * options menu wipes the stored preferences and returns to MainActivity.
 */
package com.welterex.fareastlife;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every card listener is attached once in onCreate, and dialogs are built fresh on each card tap.
 */
public class Dashboard extends AppCompatActivity {


    /**
     * Opened in onCreate and reused by logout, so onCreate must run before the menu can clear it.
     */
    SharedPreferences prf;

    ImageView p_image;
    /**
     * Copied from preferences once in onCreate; each is null when its key was never stored,
     * because null is the default passed to getString.
     */
    String name, office, Off_code, picture, OFF_TYPE;

    TextView Office_name, u_name;

    /**
     * Reassigned every time the BEFTN dialog opens, so it always refers to the spinner of the
     * latest dialog; being public static, it can be reached without a Dashboard reference.
     */
    public static Spinner type_spinner;
    /**
     * Commission dialog state: the year and month fields are assigned only inside the spinner
     * listeners, COM_NUM only by the submit button, and all five are read when submit is tapped.
     */
    String TOMONTH, TOYEAR, FROMM, FYEAR, COM_NUM, IN_DES;
    /**
     * Captured when the employee or BEFTN submit button is tapped; tpy is assigned only by the
     * BEFTN type spinner listener.
     */
    public String emp_codee, pol_number, tpy, zone_amount;
    LinearLayout business_dcs,beftn_fund_transfer;
    /**
     * Public static card fields; they are bound in onCreate, so they refer to the views of the
     * most recently created Dashboard.
     */
    public static CardView beftn_info,business_infoo, Dcs_info, fund_transfer, emp_info_card, commission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, otherwise findViewById returns null and
        // attaching the listeners fails.
        setContentView(R.layout.activity_dashboard);

        p_image = findViewById(R.id.profile_image);
        Office_name = findViewById(R.id.office_n);
        u_name = findViewById(R.id.name);

        beftn_info = findViewById(R.id.beftn_info);
        business_infoo = findViewById(R.id.business_info);
        business_dcs = findViewById(R.id.business_dcs_report);
        beftn_fund_transfer = findViewById(R.id.beftn_fund);
        emp_info_card = findViewById(R.id.emp_info_card);
        Dcs_info = findViewById(R.id.dcs_info);
        fund_transfer = findViewById(R.id.fund_transfer);
        commission = findViewById(R.id.commission);


        // This is the same preference file that logout clears; MODE_PRIVATE keeps it readable only
        // by this app.
        prf = getSharedPreferences("user_details", MODE_PRIVATE);

        name = prf.getString("in_name", null);
        office = prf.getString("off_name", null);
        picture = prf.getString("pict", null);
        Off_code = prf.getString("off_code", null);
        OFF_TYPE = prf.getString("OFF_TYPE", null);
        // The photo URL is the configured API base, then the IMG_APPS folder, then the stored file
        // name; for example, a stored "a.jpg" gives base + "IMG_APPS/a.jpg".
        String img = getString(R.string.api_link) + "IMG_APPS/" + picture;

        // Picasso loads the image in the background and shows the profile drawable until the
        // download finishes.
        Picasso.get().load(img).placeholder(R.drawable.profile).into(p_image);

        u_name.setText(name);

        // Shows the office name with its code in parentheses; for example, "Main" and "12" become
        // "Main (12)".
        Office_name.setText(office + " (" + Off_code + ")");



        // Each tap builds a new dialog with new listeners; only the activity fields written by an
        // earlier dialog carry over to the next one.
        commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialogstatusm = new Dialog(Dashboard.this);
                dialogstatusm.setContentView(R.layout.commission);
                // Because the dialog cannot be cancelled, the back button and outside taps are
                // ignored, and the close icon below is the only way to dismiss it.
                dialogstatusm.setCancelable(false);
                // The transparent window background lets the dialog layout's own shape show
                // without the default frame.
                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogstatusm.show();

                // These views are looked up on the dialog, not the activity, because they belong
                // to R.layout.commission, which is inflated by setContentView above.
                Spinner fromMont = dialogstatusm.findViewById(R.id.from_month);
                Spinner toMonth = dialogstatusm.findViewById(R.id.to_month);
                Spinner fromYear = dialogstatusm.findViewById(R.id.from_year);
                Spinner toYear = dialogstatusm.findViewById(R.id.to_year);

                //for year
                List<String> year = new ArrayList<String>();
                year.add("2022");
                year.add("2023");
                year.add("2024");
                year.add("2025");
                // One adapter serves both year spinners; they share the same list but keep
                // separate selections.
                ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(Dashboard.this, android.R.layout.simple_spinner_item, year);
                yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fromYear.setAdapter(yearAdapter);
                toYear.setAdapter(yearAdapter);

                // Selections are stored in activity fields rather than locals, so the separately
                // created submit listener can read them later.
                fromYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String year = parent.getItemAtPosition(position).toString();
                        if (year == "2022") {
                            FYEAR = "2022";
                        } else if (year == "2023") {
                            FYEAR = "2023";
                        } else if (year == "2024") {
                            FYEAR = "2024";
                        } else if (year == "2025") {
                            FYEAR = "2025";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                toYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String tyear = parent.getItemAtPosition(position).toString();
                        if (tyear == "2022") {
                            TOYEAR = "2022";
                        } else if (tyear == "2023") {
                            TOYEAR = "2023";
                        } else if (tyear == "2024") {
                            TOYEAR = "2024";
                        } else if (tyear == "2025") {
                            TOYEAR = "2025";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                //for month
                // Spinner Drop down elements
                List<String> categories = new ArrayList<String>();
                categories.add("JANUARY");
                categories.add("FEBRUARY");
                categories.add("MARCH");
                categories.add("APRIL");
                categories.add("MAY");
                categories.add("JUNE");
                categories.add("JULY");
                categories.add("AUGUST");
                categories.add("SEPTEMBER");
                categories.add("OCTOBER");
                categories.add("NOVEMBER");
                categories.add("DECEMBER");

                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Dashboard.this, android.R.layout.simple_spinner_item, categories);
                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Both month spinners share one adapter over the twelve names in calendar order,
                // so position 0 is JANUARY and position 11 is DECEMBER.
                fromMont.setAdapter(dataAdapter);
                toMonth.setAdapter(dataAdapter);

                fromMont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String from = parent.getItemAtPosition(position).toString();
                        if (from == "JANUARY") {
                            FROMM = "01";
                        } else if (from == "FEBRUARY") {
                            FROMM = "02";
                        } else if (from == "MARCH") {
                            FROMM = "03";
                        } else if (from == "APRIL") {
                            FROMM = "04";
                        } else if (from == "MAY") {
                            FROMM = "05";
                        } else if (from == "JUNE") {
                            FROMM = "06";
                        } else if (from == "JULY") {
                            FROMM = "07";
                        } else if (from == "AUGUST") {
                            FROMM = "08";
                        } else if (from == "SEPTEMBER") {
                            FROMM = "09";
                        } else if (from == "OCTOBER") {
                            FROMM = "10";
                        } else if (from == "NOVEMBER") {
                            FROMM = "11";
                        } else if (from == "DECEMBER") {
                            FROMM = "12";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                toMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String tmonth = parent.getItemAtPosition(position).toString();
                        if (tmonth == "JANUARY") {
                            TOMONTH = "01";
                        } else if (tmonth == "FEBRUARY") {
                            TOMONTH = "02";
                        } else if (tmonth == "MARCH") {
                            TOMONTH = "03";
                        } else if (tmonth == "APRIL") {
                            TOMONTH = "04";
                        } else if (tmonth == "MAY") {
                            TOMONTH = "05";
                        } else if (tmonth == "JUNE") {
                            TOMONTH = "06";
                        } else if (tmonth == "JULY") {
                            TOMONTH = "07";
                        } else if (tmonth == "AUGUST") {
                            TOMONTH = "08";
                        } else if (tmonth == "SEPTEMBER") {
                            TOMONTH = "09";
                        } else if (tmonth == "OCTOBER") {
                            TOMONTH = "10";
                        } else if (tmonth == "NOVEMBER") {
                            TOMONTH = "11";
                        } else if (tmonth == "DECEMBER") {
                            TOMONTH = "12";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // The close icon is the only exit from this dialog, since it cannot be cancelled.
                ImageView close = dialogstatusm.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogstatusm.dismiss();
                    }
                });

                // This local Button named commission hides the static card field of the same name
                // inside this listener.
                Button commission = dialogstatusm.findViewById(R.id.com_submit);
                commission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText c_number = dialogstatusm.findViewById(R.id.c_code);
                        // The text is trimmed, so input made only of spaces counts as empty: it
                        // sets the field error and starts nothing.
                        COM_NUM = c_number.getText().toString().trim();
                        if (COM_NUM.isEmpty()) {
                            c_number.setError("Please enter valid code");
                        } else {
                            // The dialog is not dismissed, so it is still open when the user comes
                            // back from Commissioninfo. The extras are read from activity fields
                            // at tap time, not from the spinners directly.
                            Intent intent = new Intent(Dashboard.this, Commissioninfo.class);
                            intent.putExtra("fromYR", FYEAR);
                            intent.putExtra("fromM", FROMM);
                            intent.putExtra("toYR", TOYEAR);
                            intent.putExtra("toM", TOMONTH);
                            intent.putExtra("com_num", COM_NUM);
                            startActivity(intent);
                        }


                    }
                });


            }
        });

         fund_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fund-transfer card only shows a toast and starts no screen.
                Toast.makeText(Dashboard.this, "Coming soon", Toast.LENGTH_SHORT).show();
            }
        });

        beftn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialogstatusm = new Dialog(Dashboard.this);
                dialogstatusm.setContentView(R.layout.beftn_check);
                dialogstatusm.setCancelable(false);
                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogstatusm.show();

                ImageView close = dialogstatusm.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogstatusm.dismiss();
                    }
                });

                // Assigns the static field, replacing any spinner from a previous BEFTN dialog.
                type_spinner = dialogstatusm.findViewById(R.id.type_spinner);
                List<String> categories = new ArrayList<String>();
                // Labels shown to the user; the listener below turns each label into the code sent
                // on.
                categories.add("MATURITY");
                categories.add("INVESTMENT");
                categories.add("SURRENDER");
                categories.add("FIRST SB");
                categories.add("SECOND SB");
                categories.add("THIRD SB");
                categories.add("FOURTH SB");


                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Dashboard.this, android.R.layout.simple_spinner_item, categories);

                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // attaching data adapter to spinner
                type_spinner.setAdapter(dataAdapter);
                // Turns the chosen label into the type code, ignoring case; for example, "FIRST
                // SB" gives "1ST" and "INVESTMENT" gives a lowercase "i". tpy keeps its last value
                // until another item is picked, including across dialog openings.
                type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String type = parent.getItemAtPosition(position).toString();
                        if (type.equalsIgnoreCase("MATURITY")) {
                            tpy = "M";
                        } else if (type.equalsIgnoreCase("INVESTMENT")) {
                            tpy = "i";
                        } else if (type.equalsIgnoreCase("SURRENDER")) {
                            tpy = "S";
                        } else if (type.equalsIgnoreCase("FIRST SB")) {
                            tpy = "1ST";
                        } else if (type.equalsIgnoreCase("SECOND SB")) {
                            tpy = "2ND";
                        } else if (type.equalsIgnoreCase("THIRD SB")) {
                            tpy = "3RD";
                        } else if (type.equalsIgnoreCase("FOURTH SB")) {
                            tpy = "4TH";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                Button submit = dialogstatusm.findViewById(R.id.submit);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText pol_num = dialogstatusm.findViewById(R.id.pol_no);
                        pol_number = pol_num.getText().toString().trim();
                        // Accepts trimmed lengths from 9 to 13 inclusive. For example, 8
                        // characters sets the field error and starts nothing. An empty string also
                        // fails the length test.
                        if (pol_number.isEmpty() || pol_number.length() < 9 || pol_number.length() > 13) {
                            pol_num.setError("Please Enter 9 to 12 number");
                        } else {
                            // The policy number and the tpy code go to BeftnInformation, and the
                            // dialog stays open behind it.
                            Intent intent = new Intent(Dashboard.this, BeftnInformation.class);
                            intent.putExtra("pol_num", pol_number);
                            intent.putExtra("type", tpy);
                            startActivity(intent);
                        }
                    }
                });


            }
        });


        emp_info_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialogstatusm = new Dialog(Dashboard.this);
                dialogstatusm.setContentView(R.layout.emp_check);
                dialogstatusm.setCancelable(false);
                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogstatusm.show();

                ImageView close = dialogstatusm.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogstatusm.dismiss();
                    }
                });

                Button submit = dialogstatusm.findViewById(R.id.submit);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText emp_id = dialogstatusm.findViewById(R.id.emp_code);
                        emp_codee = emp_id.getText().toString().trim();
                        // Only a minimum length is enforced: 7 characters are rejected, while 8 or
                        // more pass, so "123456789" is accepted.
                        if (emp_codee.isEmpty() || emp_codee.length() < 8) {
                            emp_id.setError("Please Enter 8 Digit Employee ID");
                        } else {
                            // The employee code is sent as the "emp_code" extra, and the dialog
                            // stays open behind Emp_details.
                            Intent intent = new Intent(Dashboard.this, Emp_details.class);
                            intent.putExtra("emp_code", emp_codee);
                            startActivity(intent);
                        }
                    }
                });

            }
        });
        Dcs_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts with no extras, so DcsOfficeinformation gets no data from this activity.
                Intent intent = new Intent(Dashboard.this, DcsOfficeinformation.class);
                startActivity(intent);
            }
        });

        business_infoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts with no extras, like the DCS card.
                Intent intent = new Intent(Dashboard.this, Office_information.class);
                startActivity(intent);
            }
        });

    }






    private void beftn_amount() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.......");
        String url_all = getString(R.string.api_link) + "beftn_amunt_metch.php?ZONE_CODE=76&&PTYPE=EKOK";
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray beftnArray = jsonObject.getJSONArray("zone_amount");
                    for (int i = 0; i < beftnArray.length(); i++) {
                        JSONObject data = beftnArray.getJSONObject(i);
                        zone_amount = data.getString("SPEC_REM");

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; when there is no active network, the null info gives false. Any exception during
     * the lookup is logged, and the initial false is returned.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.logout:
                SharedPreferences.Editor editor = prf.edit();
                // clear removes every key in user_details, not only the login ones; commit writes
                // synchronously, so MainActivity already sees the cleared data.
                editor.clear();
                editor.commit();
                Intent intent = new Intent(Dashboard.this, MainActivity.class);
                startActivity(intent);
                // finish removes Dashboard from the back stack, so pressing back from MainActivity
                // does not return to the signed-in screen.
                finish();
                return true;

            default:
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);

        }

    }
}
