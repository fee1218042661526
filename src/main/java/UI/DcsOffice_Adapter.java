/*
 * Lists offices in a RecyclerView with one name per row, and turns a tap on a row into a dialog
 * for choosing a month and year range and a report kind. Four spinners in that dialog write their
 * choices into the adapter's FROMM, TOMONTH, FYEAR and TOYEAR fields. The submit button reads
 * those fields back and checks that both years are the same. It then starts PendingDcs or
 * Dcs_All_information with the range and the tapped office's code, type and project as extras. The
 * four fields belong to the adapter rather than to one dialog, so every dialog opened from any row
 * reads and writes the same values.
 */
package UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.Dcs_All_information;
import com.welterex.fareastlife.PendingDcs;
import com.welterex.fareastlife.R;

import java.util.ArrayList;
import java.util.List;

public class DcsOffice_Adapter extends RecyclerView.Adapter<DcsOffice_Adapter.MY_VIEW> {
    /**
     * Used to inflate rows, build the dialogs and spinner adapters, and launch the next screen.
     */
    Context context;
    /**
     * Backing rows; filterList replaces this reference wholesale instead of copying into it.
     */
    ArrayList<Office_Model> arrayList;
    /**
     * Selection state written by the spinner listeners as two-digit months such as "03" and
     * four-digit years such as "2024", then read by the submit button. They start null and keep
     * their last values between dialogs, including dialogs opened from other rows.
     */
    String FROMM,TOMONTH,FYEAR,TOYEAR;

    public DcsOffice_Adapter(Context context, ArrayList<Office_Model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public DcsOffice_Adapter.MY_VIEW onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.office_information_sample, parent, false);
       MY_VIEW my_view = new MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(DcsOffice_Adapter.MY_VIEW holder, int position) {
        holder.office_name.setText(arrayList.get(position).getOFFICE_NAME().toString());
        // The listener captures the position from this bind, and the office fields are looked up
        // from the list only when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // PROJECT travels as the "office_type" extra, OFFICE_CODE as "off_code" and
                 // OFF_TYPE as "off_type" in both launched activities.
                 String office_type=arrayList.get(position).getPROJECT().toString();
                String office_code=arrayList.get(position).getOFFICE_CODE().toString();
                String off_type=arrayList.get(position).getOFF_TYPE().toString();
                Dialog dialogstatusm = new Dialog(context);
                dialogstatusm.setContentView(R.layout.dcs_sample);
                // Not cancelable, so back or an outside tap won't close it; the close icon wired
                // below is the way out without submitting.
                dialogstatusm.setCancelable(false);
                // Clears the window's default background so only the layout's own drawing shows
                // around the content.
                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogstatusm.show();
                Spinner fromMont  = dialogstatusm.findViewById(R.id.from_month);
                Spinner toMonth  = dialogstatusm.findViewById(R.id.to_month);
                Spinner fromYear  = dialogstatusm.findViewById(R.id.from_year);
                Spinner toYear  = dialogstatusm.findViewById(R.id.to_year);
                // Only these four years can be picked. A new year must also get a branch in both
                // year listeners, or picking it leaves FYEAR or TOYEAR unchanged.
                List<String> year = new ArrayList<String>();
                year.add("2022");
                year.add("2023");
                year.add("2024");
                year.add("2025");
                ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_item, year);
                yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Both year spinners share one adapter, so their item lists always match.
                fromYear.setAdapter(yearAdapter);
                toYear.setAdapter(yearAdapter);
                fromYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String year = parent.getItemAtPosition(position).toString();
                        // These == tests match because the item returned is the same literal
                        // object put in the list above, and String.toString returns itself. If the
                        // list is built from other strings, no branch matches and FYEAR keeps its
                        // previous value.
                        if (year == "2022") {
                            FYEAR = "2022";
                        }
                        else if (year == "2023") {
                            FYEAR = "2023";
                        }
                        else if (year == "2024") {
                            FYEAR = "2024";
                        }
                        else if (year == "2025") {
                            FYEAR = "2025";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Mirrors the from-year listener, writing TOYEAR instead.
                toYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String tyear = parent.getItemAtPosition(position).toString();
                        if (tyear == "2022") {
                            TOYEAR = "2022";

                        }
                        else if (tyear == "2023") {
                            TOYEAR = "2023";
                        }
                        else if (tyear == "2024") {
                            TOYEAR = "2024";
                        }
                        else if (tyear == "2025") {
                            TOYEAR = "2025";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Month names in calendar order; each listener assigns index plus one,
                // zero-padded, so MARCH at index 2 becomes "03".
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
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                        android.R.layout.simple_spinner_item, categories);
                dataAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fromMont.setAdapter(dataAdapter);
                // Same shared-adapter arrangement as the year spinners, so both month lists stay
                // identical.
                toMonth.setAdapter(dataAdapter);
                fromMont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String from=parent.getItemAtPosition(position).toString();
                        // Maps the chosen name to a two-digit month, e.g. SEPTEMBER to "09", and
                        // that padded form is what goes into the "fromM" extra.
                        if (from == "JANUARY") {
                            FROMM = "01";

                        }
                        else if (from == "FEBRUARY") {
                            FROMM = "02";
                        }
                        else if (from == "MARCH") {
                            FROMM = "03";
                        }
                        else if (from == "APRIL") {
                            FROMM = "04";
                        }else if (from == "MAY") {
                            FROMM = "05";
                        }
                        else if (from == "JUNE") {
                            FROMM = "06";
                        }
                        else if (from == "JULY") {
                            FROMM = "07";
                        }
                        else if (from == "AUGUST") {
                            FROMM = "08";
                        }
                        else if (from == "SEPTEMBER") {
                            FROMM = "09";
                        }
                        else if (from == "OCTOBER") {
                            FROMM = "10";
                        }
                        else if (from == "NOVEMBER") {
                            FROMM = "11";
                        }
                        else if (from == "DECEMBER") {
                            FROMM = "12";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Same name-to-number mapping as the from-month listener, stored in TOMONTH for
                // the "toM" extra.
                toMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String tmonth=parent.getItemAtPosition(position).toString();
                        if (tmonth == "JANUARY") {
                            TOMONTH = "01";

                        }
                        else if (tmonth == "FEBRUARY") {
                            TOMONTH = "02";
                        }
                        else if (tmonth == "MARCH") {
                            TOMONTH = "03";
                        }
                        else if (tmonth == "APRIL") {
                            TOMONTH = "04";
                        }else if (tmonth == "MAY") {
                            TOMONTH = "05";
                        }
                        else if (tmonth == "JUNE") {
                            TOMONTH = "06";
                        }
                        else if (tmonth == "JULY") {
                            TOMONTH = "07";
                        }
                        else if (tmonth == "AUGUST") {
                            TOMONTH = "08";
                        }
                        else if (tmonth == "SEPTEMBER") {
                            TOMONTH = "09";
                        }
                        else if (tmonth == "OCTOBER") {
                            TOMONTH = "10";
                        }
                        else if (tmonth == "NOVEMBER") {
                            TOMONTH = "11";
                        }
                        else if (tmonth == "DECEMBER") {
                            TOMONTH = "12";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                ImageView close=dialogstatusm.findViewById(R.id.close);
                // Dismisses only this dialog; the shared range fields keep whatever was last
                // picked.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogstatusm.dismiss();
                    }
                });
                // The checked radio button's label decides which screen opens, so the label text
                // in the layout is part of this logic.
                RadioGroup radioGroup = dialogstatusm.findViewById(R.id.dcs_group);
                Button dcs=dialogstatusm.findViewById(R.id.dcs_submit);
                dcs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selectedId = radioGroup.getCheckedRadioButtonId();
                        RadioButton  selectedRadioButton = dialogstatusm.findViewById(selectedId);
                        String  business_string = selectedRadioButton.getText().toString();
                        // Spaces are stripped before comparing, so a label shown as "Pending DCS"
                        // matches "PendingDCS". A label matching neither string starts nothing.
                        business_string = business_string.replace(" " ,"");
                        // Only the years are compared. From 2023 to 2023 proceeds, while from 2023
                        // to 2024 shows the error dialog below. The months are passed on as
                        // chosen, without being compared here.
                        if (FYEAR.equals(TOYEAR)) {
                            if (business_string.equals("PendingDCS")) {
                                // Both branches send the same seven extras and differ only in the
                                // target activity, so the key names must match what each receiving
                                // activity looks up.
                                Intent intent = new Intent(context, PendingDcs.class);
                                intent.putExtra("fromYR", FYEAR);
                                intent.putExtra("fromM", FROMM);
                                intent.putExtra("toYR", TOYEAR);
                                intent.putExtra("toM", TOMONTH);
                                intent.putExtra("off_code", office_code);
                                intent.putExtra("off_type", off_type);
                                intent.putExtra("office_type", office_type);
                                context.startActivity(intent);
                            }

                            else if (business_string.equals("AllDCS")) {
                                Intent intent = new Intent(context, Dcs_All_information.class);
                                intent.putExtra("fromYR", FYEAR);
                                intent.putExtra("fromM", FROMM);
                                intent.putExtra("toYR", TOYEAR);
                                intent.putExtra("toM", TOMONTH);
                                intent.putExtra("off_code", office_code);
                                intent.putExtra("off_type", off_type);
                                intent.putExtra("office_type", office_type);
                                context.startActivity(intent);
                            }
                        }
                        else {
                            // A separate non-cancelable error dialog; the range dialog stays open
                            // behind it so the years can be changed and submitted again.
                            Dialog dialogstatus = new Dialog(context);
                            dialogstatus.setContentView(R.layout.volly_error);
                            dialogstatus.setCancelable(false);
                            dialogstatus.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialogstatus.show();
                            TextView t1 = dialogstatus.findViewById(R.id.errors);
                            t1.setText("Please select same year and select month for dcs information");
                            // Dismisses only the error dialog, leaving the range dialog in place.
                            Button close = dialogstatus.findViewById(R.id.close);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogstatus.dismiss();
                                }
                            });
                        }

                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whichever list is current, including one swapped in by filterList.
        return arrayList.size();
    }
    /**
     * Caches the row's TextView so that binding does not repeat the findViewById lookup.
     */
    public class MY_VIEW extends RecyclerView.ViewHolder {
        TextView office_name,name,address;
        public MY_VIEW(View itemView) {
            super(itemView);
            office_name=itemView.findViewById(R.id.office_name);
        }
    }
    /**
     * Replaces the backing list reference and redraws every row with notifyDataSetChanged. The
     * caller's list is used directly, so later edits to it show up on the next refresh.
     */
    public void filterList(ArrayList<Office_Model> filteredList) {
        arrayList = filteredList;
        notifyDataSetChanged();
    }
}
