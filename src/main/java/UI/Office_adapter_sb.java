/*
 * Shows one row per office and opens a report dialog when a row is tapped. onBindViewHolder writes
 * the office name into the row and attaches a click listener. The listener builds a dialog with
 * year and month spinners and a radio group of report types. Four spinner listeners store the
 * chosen values in adapter fields that every row's dialog shares. The submit button reads those
 * fields and either starts the report screen that matches the chosen type or shows an error
 * dialog. filterList swaps the backing list and redraws every row, so a search screen can narrow
 * the list without building a new adapter.
 */
package UI;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.Business_info_details_sb;
import com.welterex.fareastlife.DuePolicySb;
import com.welterex.fareastlife.LapseInfo_sb;
import com.welterex.fareastlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for office rows; besides the list it keeps the last year and month picks from whichever
 * dialog set them.
 */
public class Office_adapter_sb extends RecyclerView.Adapter<Office_adapter_sb.MY_VIEW>{
        /**
         * Used to inflate rows, build dialogs and spinner adapters, show toasts and start
         * activities, so it must be able to start activities.
         */
        Context context;
        /**
         * Backing list; position indexes into it and filterList replaces the reference rather than
         * changing the list in place.
         */
        ArrayList<Office_Model> arrayList;
        /**
         * Set only by the spinner listeners below: years as four-digit text such as "2024", months
         * as two-digit text such as "03". They live on the adapter, so a dialog opened from a
         * second row starts with the values left by the first.
         */
        String FYEAR,TOYEAR,FROMM,TOMONTH;

        /**
         * Stores the list reference as given, so later changes to that list show only after a
         * notify call.
         */
        public Office_adapter_sb(Context context, ArrayList<Office_Model> arrayList) {
                this.context = context;
                this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public MY_VIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView adds the row to the parent itself;
                // passing parent still lets the layout's parameters apply.
                View view = LayoutInflater.from(context).inflate(R.layout.office_information_sample, parent, false);
                MY_VIEW my_view = new MY_VIEW(view);
                return my_view;
        }

        @Override
        public void onBindViewHolder(@NonNull MY_VIEW holder, @SuppressLint("RecyclerView") int position) {

                // Only the office name is shown in the row; the other office fields are read when
                // the row is tapped.
                holder.office_name.setText(arrayList.get(position).getOFFICE_NAME().toString());


                // The listener captures position at bind time, which is why the lint warning is
                // suppressed; a row that moves without being rebound will use the old index.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // addresss and off_name both come from the office name; one is
                                // used for the dialog header and the other is sent as an extra.
                                String addresss =arrayList.get(position).getOFFICE_NAME().toString();
                                String office_type =arrayList.get(position).getPROJECT().toString();
                                String office_code =arrayList.get(position).getOFFICE_CODE().toString();
                                String off_type =arrayList.get(position).getOFF_TYPE().toString();
                                String off_name =arrayList.get(position).getOFFICE_NAME().toString();
                                // A non-cancelable dialog ignores back presses and taps outside,
                                // so the close icon and submit are the ways to leave it; the
                                // transparent window lets the layout's own background shape show.
                                Dialog dialogstatusm = new Dialog(context);
                                dialogstatusm.setContentView(R.layout.business_info_design);
                                dialogstatusm.setCancelable(false);
                                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialogstatusm.show();
                                ImageView close = dialogstatusm.findViewById(R.id.close);
                                TextView address = dialogstatusm.findViewById(R.id.targeted_address);
                                Spinner fromMont = dialogstatusm.findViewById(R.id.from_month);
                                Spinner toMonth = dialogstatusm.findViewById(R.id.to_month);
                                Spinner fromYear = dialogstatusm.findViewById(R.id.from_year);
                                Spinner toYear = dialogstatusm.findViewById(R.id.to_year);
                                // Only the years 2022 to 2025 can be chosen.
                                List<String> year = new ArrayList<String>();
                                year.add("2022");
                                year.add("2023");
                                year.add("2024");
                                year.add("2025");
                                ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, year);
                                yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                fromYear.setAdapter(yearAdapter);
                                // Both year spinners share one adapter, so their lists always hold
                                // the same entries.
                                toYear.setAdapter(yearAdapter);

                                // Copies the chosen year into FYEAR; a value outside the four
                                // listed leaves FYEAR unchanged.
                                fromYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String year = parent.getItemAtPosition(position).toString();
                                                // This compares references; it matches because the
                                                // chosen item is the same String literal object
                                                // added to the list above, and toString on a String
                                                // returns that object.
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
                                // Same mapping as the start year, stored in TOYEAR.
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


                                // Month names in calendar order, so list index i maps to the
                                // two-digit month i plus one.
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
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, categories);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Both month spinners share this adapter, like the year spinners.
                                fromMont.setAdapter(dataAdapter);
                                toMonth.setAdapter(dataAdapter);

                                // Turns the chosen month name into the two-digit text that is sent
                                // as the fromM extra.
                                fromMont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                // For example, choosing MARCH at index 2 matches the
                                                // third branch and sets FROMM to "03".
                                                String from = parent.getItemAtPosition(position).toString();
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
                                                }
                                                else if (from == "MAY") {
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
                                // Same name-to-number mapping for the end month, stored in
                                // TOMONTH.
                                toMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // For example, DECEMBER at index 11 falls through
                                                // eleven branches and sets TOMONTH to "12".
                                                String tmonth = parent.getItemAtPosition(position).toString();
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
                                                }
                                                else if (tmonth == "MAY") {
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




                                // Header reads name, code, then type in brackets, for example
                                // "Main Office 101 (Life)".
                                address.setText(addresss+" "+office_code+" "+"("+office_type+")");
                                // Dismisses only this row's dialog; the spinner values already
                                // stored in the fields stay for the next dialog.
                                close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                dialogstatusm.dismiss();
                                        }

                                });
                                // The checked button in this group decides which report screen
                                // submit opens.
                                RadioGroup radioGroup = dialogstatusm.findViewById(R.id.dcs_group);
                                Button dcs_submit = dialogstatusm.findViewById(R.id.dcs_submit);
                                dcs_submit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                // The checked button is looked up by its id inside
                                                // the dialog's own view tree.
                                                RadioButton selectedRadioButton = dialogstatusm.findViewById(radioGroup.getCheckedRadioButtonId());
                                                // Spaces are removed so the label can be matched
                                                // against fixed keys, for example "Policy Due
                                                // Information" becomes "PolicyDueInformation".
                                                String business_string = selectedRadioButton.getText().toString().replace(" ", "");


                                                // Only a range inside a single year goes on; the
                                                // months are not compared, so January to December of
                                                // 2023 passes while December 2023 to January 2024
                                                // shows the error dialog.
                                                if(FYEAR.equals(TOYEAR))
                                                {
                                                        // Each report screen gets the same nine extras: the
                                                        // range as fromYR, fromM, toYR and toM, the office
                                                        // fields, and the stripped label as dcs_type.
                                                        if(business_string.equals("BusinessInformation")) {
                                                                Intent intent = new Intent(context, Business_info_details_sb.class);
                                                                intent.putExtra("fromYR", FYEAR);
                                                                intent.putExtra("fromM", FROMM);
                                                                intent.putExtra("toYR", TOYEAR);
                                                                intent.putExtra("toM", TOMONTH);
                                                                intent.putExtra("office_code", office_code);
                                                                intent.putExtra("ofc_type", office_type);
                                                                intent.putExtra("off_type", off_type);
                                                                intent.putExtra("off_name", off_name);
                                                                intent.putExtra("dcs_type", business_string);
                                                                context.startActivity(intent);
                                                        }
                                                        else if(business_string.equals("PolicyIssueInformation")){
                                                                Toast.makeText(context, "Comeing Soon", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else if(business_string.equals("PolicyLapseInformation")){
                                                                Intent intent = new Intent(context, LapseInfo_sb.class);
                                                                intent.putExtra("fromYR", FYEAR);
                                                                intent.putExtra("fromM", FROMM);
                                                                intent.putExtra("toYR", TOYEAR);
                                                                intent.putExtra("toM", TOMONTH);
                                                                intent.putExtra("office_code", office_code);
                                                                intent.putExtra("ofc_type", office_type);
                                                                intent.putExtra("off_type", off_type);
                                                                intent.putExtra("off_name", off_name);
                                                                intent.putExtra("dcs_type", business_string);
                                                                context.startActivity(intent);

                                                        }
                                                        else if(business_string.equals("PolicyDueInformation")){
                                                                Intent intent = new Intent(context, DuePolicySb.class);
                                                                intent.putExtra("fromYR", FYEAR);
                                                                intent.putExtra("fromM", FROMM);
                                                                intent.putExtra("toYR", TOYEAR);
                                                                intent.putExtra("toM", TOMONTH);
                                                                intent.putExtra("office_code", office_code);
                                                                intent.putExtra("ofc_type", office_type);
                                                                intent.putExtra("off_type", off_type);
                                                                intent.putExtra("off_name", off_name);
                                                                intent.putExtra("dcs_type", business_string);
                                                                context.startActivity(intent);

                                                        }
                                                }
                                                else {
                                                        // A second non-cancelable dialog explains the
                                                        // same-year rule; the report dialog stays open
                                                        // behind it so the user can change the years and
                                                        // submit again.
                                                        Dialog dialogstatus = new Dialog(context);
                                                        dialogstatus.setContentView(R.layout.volly_error);
                                                        dialogstatus.setCancelable(false);
                                                        dialogstatus.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialogstatus.show();
                                                        TextView errors = dialogstatus.findViewById(R.id.errors);
                                                        errors.setText("Please select same year and select month for business information");
                                                        // This close control lives in the error layout and
                                                        // only dismisses the error dialog.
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
                // Row count follows whatever list filterList last set.
                return arrayList.size();
        }
        /**
         * Swaps in the new list and redraws every row; the caller keeps ownership of the list
         * passed in.
         */
        public void filterList(ArrayList<Office_Model> filteredList) {
                arrayList = filteredList;
                notifyDataSetChanged();
        }







        /**
         * Holds the row's views; only office_name is looked up from the row layout, so the other
         * two fields stay null.
         */
        public class MY_VIEW extends RecyclerView.ViewHolder{
                TextView office_name,address,name;
                public MY_VIEW(@NonNull View itemView) {
                        super(itemView);

                        office_name = itemView.findViewById(R.id.office_name);
                }
        }
    
}
