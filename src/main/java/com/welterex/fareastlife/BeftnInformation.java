/*
 * Shows the BEFTN fund and payment details for one policy instalment. onCreate reads type and
 * pol_num from the Intent and then starts three independent requests in turn. beftn_info and
 * beftn_payment go through Volley, each with its own progress dialog, and SERIAL_TASK runs as an
 * AsyncTask over HttpURLConnection. Each request writes only its own TextViews when its reply
 * arrives, so they can finish in any order. type is sent as INSTALNO to the first two requests,
 * while the serial request sends only the policy number.
 */
package com.welterex.fareastlife;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeftnInformation extends AppCompatActivity {
 /**
  * Set once in onCreate and read by all three requests when they build their URLs.
  */
 public String type,pol_num;
 TextView serial;
 String q2_sm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beftn_information);
        setTitle("BEFTN INFORMATION");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        serial = findViewById(R.id.serial);
        // getStringExtra returns null for a missing extra, and calling toString() on it throws at
        // once. The caller must therefore supply both type and pol_num.
        type = getIntent().getStringExtra("type").toString();
        pol_num = getIntent().getStringExtra("pol_num").toString();
        // The three requests are started back to back, and none of them waits for another.
        beftn_info();
        beftn_payment();
        // The serial lookup runs on an AsyncTask thread. The two Volley requests above are handled
        // by Volley's own queue.
        SERIAL_TASK serial_task = new SERIAL_TASK();
        serial_task.execute();


    }
    /**
     * Fetches the serial number on a background thread and shows it on the main thread. The
     * response body is collected in the result field rather than returned, and onPostExecute reads
     * that field directly.
     */
    public class SERIAL_TASK extends AsyncTask<String, String,String> {
        /**
         * Holds the raw response text. It starts empty, so if the connection fails, onPostExecute
         * parses an empty string, hits a JSONException and leaves the serial view unchanged.
         */
        private String result="";
        @Override
        protected String doInBackground(String... strings) {
            // Only the policy number is sent to this endpoint; the instalment in type is not used
            // here.
            String states = getString(R.string.api_link) + "beftns_new.php?POLICY_NO="+Uri.encode(pol_num);
            try {
                URL state_url = new URL(states);
                HttpURLConnection myConnection = (HttpURLConnection)
                        state_url.openConnection();
                // getInputStream throws IOException on a failed connection, and the catch below
                // turns that into an empty result.
                InputStream in = myConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                String line="";

                // The body is read line by line and joined without line breaks. The JSON parser
                // ignores whitespace between tokens, so dropping the breaks does not change the
                // structure.
                while (line!= null){
                    line = bufferedReader.readLine();
                    result+=line;
                }
                bufferedReader.close();
                myConnection.disconnect();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The return value is not used. onPostExecute reads the result field instead of its
            // parameter.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // This runs on the main thread after doInBackground ends, so it can touch the
                // serial view.
                JSONObject reader= new JSONObject(result);
                JSONArray jsonArray = reader.getJSONArray("beftn");
                for (int i =0; i<jsonArray.length();i++){
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // optString falls back to the fixed placeholder text when SL is missing. An
                    // entry without SL still shows something instead of throwing.
                    String sl = obj.optString("SL","Default SL Value");
                    Toast.makeText(BeftnInformation.this, sl, Toast.LENGTH_SHORT).show();
                    // With several entries, each toast and setText runs in turn, and the view ends
                    // up showing the last entry's SL.
                    serial.setText(sl);
                }
            } catch (JSONException e) {
                // A malformed body is only logged, and the serial view keeps its earlier text.
                e.printStackTrace();
            }
        }
    }

    private void beftn_info() {
        // Each request owns its own dialog. Both dialogs are shown at the same time, and each is
        // closed only by its own reply or error.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.......");
        // The policy number and instalment are both Uri-encoded. The same pair is sent to
        // beftn_payment as well.
        String url_all = getString(R.string.api_link)+"beftn_app.php?POLICY_NO="+Uri.encode(pol_num)+"&&INSTALNO="+Uri.encode(type);
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so it closes even when the parse
                        // below fails.
                        progressDialog.dismiss();
                        try {
                            //converting the string to json array object
                            JSONObject obj = new JSONObject(response);
                            JSONArray beftnArray = obj.getJSONArray("beftn");
                            for (int i = 0; i < beftnArray.length(); i++) {
                                JSONObject data = beftnArray.getJSONObject(i);
                                // throws if the entry has no "success" field
                                data.getString("success").toString().equalsIgnoreCase("1");
                                // Every field is read with getString before any view is touched.
                                // One missing key therefore throws and leaves all the views
                                // unchanged for that entry.
                                String FUND_NO = data.getString("FUND_NO").toString();
                                String PAYMENT_INFO = data.getString("PAYMENT_INFO").toString();
                                String POLICY_NO = data.getString("POLICY_NO").toString();
                                String PROPOSER = data.getString("PROPOSER").toString();
                                String AMOUNT = data.getString("AMOUNT").toString();
                                String BANK_NAME = data.getString("BANK_NAME").toString();
                                String BRANCH_NAME = data.getString("BRANCH_NAME").toString();
                                String ROUT_NO = data.getString("ROUT_NO").toString();
                                String ACC_NO = data.getString("ACC_NO").toString();
                                String PAYTO = data.getString("PAYTO").toString();
                                String LOTNO = data.getString("LOTNO").toString();
                                String LOT_DATE = data.getString("LOT_DATE").toString();
                                String BATCHNO = data.getString("BATCHNO").toString();
                                String BATCH_DATE = data.getString("BATCH_DATE").toString();
                                String RETURN_BATCH_DATE = data.getString("RETURN_BATCH_DATE").toString();
                                String INSTALNO = data.getString("INSTALNO").toString();
                                String BEFTN = data.getString("BEFTN").toString();
                                String REFNO = data.getString("REFNO").toString();
                                String FUND_CREATE_DATE = data.getString("FUND_CREATE_DATE").toString();
                                String PAY_STATUS = data.getString("PAY_STATUS").toString();
                                String BANK_POSTING_DATE = data.getString("BANK_POSTING_DATE").toString();



                                // The views are looked up again for each entry. With more than one
                                // entry, the values of the last entry remain on screen.
                                TextView fund_nos = findViewById(R.id.fund_no);
                                TextView payment_infos= findViewById(R.id.payment_info);
                                TextView policy_nos=findViewById(R.id.policy_no);
                                TextView proposers=findViewById(R.id.proposer);
                                TextView amounts=findViewById(R.id.amount);
                                TextView bank_names=findViewById(R.id.bank_name);
                                TextView brance_names=findViewById(R.id.brance_name);
                                TextView rout_nos=findViewById(R.id.rout_no);
                                TextView acc_nos=findViewById(R.id.acc_no);
                                TextView paytos=findViewById(R.id.payto);
                                TextView lotnos=findViewById(R.id.lotno);
                                TextView lot_dates=findViewById(R.id.lot_date);
                                TextView batch_nos=findViewById(R.id.batch_no);
                                TextView batch_dates=findViewById(R.id.batch_date);
                                TextView return_batch_dates=findViewById(R.id.return_batch_date);
                                TextView instal_nos=findViewById(R.id.instal_no);
                                TextView beftns=findViewById(R.id.beftn);
                                TextView ref_nos=findViewById(R.id.ref_no);
                                TextView fund_create_dates=findViewById(R.id.fund_create_date);
                                TextView pay_status=findViewById(R.id.pay_status);
                                TextView posting_date=findViewById(R.id.posting_date);

                                fund_nos.setText(FUND_NO);
                                payment_infos.setText(PAYMENT_INFO);
                                policy_nos.setText(POLICY_NO);
                                proposers.setText(PROPOSER);
                                amounts.setText(AMOUNT);
                                bank_names.setText(BANK_NAME);
                                brance_names.setText(BRANCH_NAME);
                                rout_nos.setText(ROUT_NO);
                                acc_nos.setText(ACC_NO);
                                paytos.setText(PAYTO);
                                lotnos.setText(LOTNO);
                                lot_dates.setText(LOT_DATE);
                                batch_nos.setText(BATCHNO);
                                batch_dates.setText(BATCH_DATE);
                                return_batch_dates.setText(RETURN_BATCH_DATE);
                                instal_nos.setText(INSTALNO);
                                beftns.setText(BEFTN);
                                ref_nos.setText(REFNO);
                                fund_create_dates.setText(FUND_CREATE_DATE);
                                pay_status.setText(PAY_STATUS);
                                posting_date.setText(BANK_POSTING_DATE);




                            }

                        } catch (JSONException e) {
                            // Malformed JSON or a missing field is only logged. The screen keeps
                            // whatever it showed before.
                            e.printStackTrace();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // An error only closes the dialog. Nothing is shown to the user, unlike on the DCS
                // screens, which show a toast.
                progressDialog.dismiss();
            }
        }
        );
        //lets creating a request queue to send the request
        RequestQueue requestQueue = Volley.newRequestQueue(BeftnInformation.this);
        requestQueue.add(request);
    }

    private void beftn_payment() {
        // This is a separate dialog from the one in beftn_info, so either request can finish first
        // without closing the other's dialog.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.......");
        // Uses the same policy and instalment parameters as beftn_info but a different endpoint.
        // Its rows are read here only for PAYTO and SUM.
        String url_all = getString(R.string.api_link)+"beftn_payment.php?POLICY_NO="+Uri.encode(pol_num)+"&&INSTALNO="+Uri.encode(type);
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, url_all,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            //converting the string to json array object
                            JSONObject obj = new JSONObject(response);
                            JSONArray beftnArray = obj.getJSONArray("beftn");
                            for (int i = 0; i < beftnArray.length(); i++) {
                                JSONObject data = beftnArray.getJSONObject(i);
                                // throws if the entry has no "success" field
                                data.getString("success").toString().equalsIgnoreCase("1");
                                // PAYTO is read here as well as in beftn_info, but it is written
                                // to a different view, pay_type.
                                String Payment_type = data.getString("PAYTO").toString();
                                String SUM = data.getString("SUM").toString();

                                // Looked up for each entry. If the array holds several rows, the
                                // last row's type and sum are the ones left showing.
                                TextView pay_type = findViewById(R.id.pay_type);
                                TextView amount=findViewById(R.id.amt);
                                pay_type.setText(Payment_type);
                                amount.setText(SUM);


                            }

                        } catch (JSONException e) {
                            // A parse failure is only logged, and the payment views keep their
                            // earlier values.
                            e.printStackTrace();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Like beftn_info, an error closes this request's dialog without telling the user
                // anything.
                progressDialog.dismiss();
            }
        }
        );
        //lets creating a request queue to send the request
        RequestQueue requestQueue = Volley.newRequestQueue(BeftnInformation.this);
        // A new queue is created for this single request, separate from the one created in
        // beftn_info.
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow set up in onCreate closes the activity. Other items get the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
