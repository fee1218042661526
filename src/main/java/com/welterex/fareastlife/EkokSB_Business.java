/*
 * Shows EKOK and SB business figures per office for a period taken from intent extras. One GET to
 * ekok_sb_business.php returns rows that are added to the RecyclerView list. At the same time,
 * each row's six amounts are added into running double sums, which are rounded into long fields
 * and written to the summary labels. Tapping the total label opens a dialog that reads those long
 * fields. Until a response arrives, every long field still holds zero.
 */
package com.welterex.fareastlife;

import UI.EKOK_SB_MODEL;
import UI.Ekoksb_Adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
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

public class EkokSB_Business extends AppCompatActivity {
    public String from, to, office_code, off_type, office_name, office_type;
    public ArrayList<EKOK_SB_MODEL> list = new ArrayList<>();
    RecyclerView ekoksb_rc;
    public Ekoksb_Adapter ekoksb_adapter;
    ProgressBar loading;
    /**
     * Summary labels, rewritten after every parsed row so they end up showing the totals over all
     * rows.
     */
    TextView total_ekokk, total_ekoksb, totalF_yr, total_ren, total_f_yr_sb, total_ren_sb, total_sb;
    /**
     * Running sums over all rows of a response. They start at zero and are only added to.
     */
    double total_total_1ST_yr = 0;
    double total_total_renewal = 0;
    double total_first_year_renewal = 0;
    double total_1ST_yr_sb = 0;
    double total_renewal_sb = 0;
    double total_sbb = 0;
    /**
     * Rounded copies of the sums, read by the dialog. fy_t and ren_t add the rounded EKOK and SB
     * parts, while a_total rounds the unrounded sum.
     */
    public long fy_ekok,ren_ekok,fyren_ek,fy_sb,ren_sb,t_sb,a_total,fy_t,ren_t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekok_sb_business);
        setTitle("ALL BUSINESS (EKOK+SB)");
        totalF_yr = findViewById(R.id.total_f_yr);
        total_ren = findViewById(R.id.total_f_re);
        total_ekokk = findViewById(R.id.total_ekok);
        total_f_yr_sb = findViewById(R.id.sb_first_yr);
        total_ren_sb = findViewById(R.id.sb_re);
        total_sb = findViewById(R.id.sb_total);
        total_ekoksb = findViewById(R.id.total);

        // The dialog is rebuilt on every tap and shows whatever totals have been computed so far.
        total_ekoksb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialogstatus = new Dialog(EkokSB_Business.this);
                dialogstatus.setContentView(R.layout.ekok_sb_sample);
                // Not cancelable, so the close button is the only way to dismiss it.
                dialogstatus.setCancelable(false);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialogstatus.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogstatus.show();

                TextView fist_year_ekok=dialogstatus.findViewById(R.id.fist_year_ekok);
                TextView renewal_ekok=dialogstatus.findViewById(R.id.renewal_ekok);
                TextView total_ekok=dialogstatus.findViewById(R.id.total_ekok);
                TextView fist_year_sb=dialogstatus.findViewById(R.id.fist_year_sb);
                TextView renewal_sb=dialogstatus.findViewById(R.id.renewal_sb);
                TextView total_sb=dialogstatus.findViewById(R.id.total_sb);
                TextView fist_year_total=dialogstatus.findViewById(R.id.fist_year_total);
                TextView renewal_total=dialogstatus.findViewById(R.id.renewal_total);
                TextView total_total=dialogstatus.findViewById(R.id.total_total);

                // Concatenating with an empty string turns each long into its decimal text.
                fist_year_ekok.setText(""+fy_ekok);
                renewal_ekok.setText(""+ren_ekok);
                total_ekok.setText(""+fyren_ek);
                fist_year_sb.setText(""+fy_sb);
                renewal_sb.setText(""+ren_sb);
                total_sb.setText(""+t_sb);
                fist_year_total.setText(""+fy_t);
                renewal_total.setText(""+ren_t);
                total_total.setText(""+a_total);



                Button close=dialogstatus.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogstatus.dismiss();
                    }
                });
            }
        });
        loading = findViewById(R.id.loading);
        ekoksb_rc = findViewById(R.id.ekok_sb_rc);
        String fromYR = getIntent().getStringExtra("fromYR");
        String fromm = getIntent().getStringExtra("fromM");
        String toyr = getIntent().getStringExtra("toYR");
        String tom = getIntent().getStringExtra("toM");
        // Year extra followed by month extra, passed unchanged as query values.
        from = fromYR + fromm;
        to = toyr + tom;
        list.clear();
        ekoksb_adapter = new Ekoksb_Adapter(EkokSB_Business.this, list);
        ekoksb_rc.setAdapter(ekoksb_adapter);
        ekoksb_rc.setLayoutManager(new LinearLayoutManager(this));
        // Sent after the adapter is attached; Volley delivers the response on the main thread, so
        // the callback always sees ekoksb_adapter set.
        ekoksb_business();
    }

    private void ekoksb_business() {
        // Parameters are joined with "&&" and not URL-encoded, so the extras must contain no
        // reserved characters.
        String url_all = getString(R.string.api_link) + "ekok_sb_business.php?from=" + from + "&&to=" + to + "";
        loading.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url_all, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject allcs_info = new JSONObject(response);
                    // An empty array adds no rows, and the labels keep the text set by the layout.
                    JSONArray businessInfoArray = allcs_info.getJSONArray("business_info");
                    {
                        for (int i = 0; i < businessInfoArray.length(); i++) {
                            JSONObject allcs_info1 = businessInfoArray.getJSONObject(i);

                            // The model keeps the raw strings for display; the numeric totals
                            // below are parsed separately.
                            EKOK_SB_MODEL model = new EKOK_SB_MODEL();
                            // getString throws if a key is missing. Parsing then stops, and the
                            // sums and labels keep the values from earlier rows.
                            model.setDiv_name(allcs_info1.getString("OFF_NAME"));
                            model.setE_first_yr(allcs_info1.getString("EKOK_FYEAR"));
                            model.setE_renewal(allcs_info1.getString("EKOK_RENEWAL"));
                            model.setE_total(allcs_info1.getString("EKOK_TOTAL"));
                            model.setS_first_yr(allcs_info1.getString("SB_FYEAR"));
                            model.setS_renewal(allcs_info1.getString("SB_RENEWAL"));
                            model.setS_total(allcs_info1.getString("SB_TOTAL"));
                            list.add(model);

                            // optDouble parses numbers, including numeric strings; a missing or
                            // non-numeric value counts as 0, so it adds nothing.
                            double total_1ST_yr = allcs_info1.optDouble("EKOK_FYEAR", 0);
                            double total_renewal = allcs_info1.optDouble("EKOK_RENEWAL", 0);
                            double first_year_renewal = allcs_info1.optDouble("EKOK_TOTAL", 0);
                            double total_1ST_yr_s = allcs_info1.optDouble("SB_FYEAR", 0);
                            double total_renewal_s = allcs_info1.optDouble("SB_RENEWAL", 0);
                            double total_s = allcs_info1.optDouble("SB_TOTAL", 0);

                            total_total_1ST_yr += total_1ST_yr;
                            total_total_renewal += total_renewal;
                            total_first_year_renewal += first_year_renewal;
                            total_1ST_yr_sb += total_1ST_yr_s;
                            total_renewal_sb += total_renewal_s;
                            total_sbb += total_s;


                            // Rounding happens after adding, so fractions carry across rows: 0.4
                            // plus 0.4 sums to 0.8 and displays as 1.
                            long total_fy_ekok = Math.round(total_total_1ST_yr);
                            long total_re_ekok = Math.round(total_total_renewal);
                            long total_ekok = Math.round(total_first_year_renewal);
                            long total_fy_sb = Math.round(total_1ST_yr_sb);
                            long total_re_sb = Math.round(total_renewal_sb);
                            long totall_sb = Math.round(total_sbb);

                            fy_ekok=Math.round(total_total_1ST_yr);
                            ren_ekok=Math.round(total_total_renewal);
                            fyren_ek=Math.round(total_first_year_renewal);
                            fy_sb=Math.round(total_1ST_yr_sb);
                            ren_sb=Math.round(total_renewal_sb);
                            t_sb=Math.round(total_sbb);
                            // Rounds the combined double sum. For example, EKOK total 10.4 plus SB
                            // total 10.4 gives a_total 21.
                            a_total=Math.round(total_sbb + total_first_year_renewal);

                            // Adds the already rounded parts, so the same 10.4 and 10.4 give 10 +
                            // 10 = 20 here.
                            fy_t=fy_ekok+fy_sb;
                            ren_t=ren_ekok+ren_sb;


                            // The labels are written inside the loop, so after the last row they
                            // show the totals over every row.
                            totalF_yr.setText(total_fy_ekok + "");
                            total_ren.setText(total_re_ekok + "");
                            total_ekokk.setText(total_ekok + "");
                            total_f_yr_sb.setText(total_fy_sb + "");
                            total_ren_sb.setText(total_re_sb + "");
                            total_sb.setText(totall_sb + "");
                        }
                    }
                    // Reattaching the adapter makes the RecyclerView rebind from list, which now
                    // holds the parsed rows.
                    ekoksb_rc.setAdapter(ekoksb_adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                // On failure, the totals and dialog values stay at whatever they held before the
                // request.
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
