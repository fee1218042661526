/*
 * Lists Office_Model entries by name. Tapping a row opens a dialog where the user picks a month
 * and year range and chooses a report kind with a radio button. Spinner listeners turn these picks
 * into the adapter fields FROMM, FYEAR, TOMONTH and TOYEAR, which every dialog this adapter opens
 * shares. On submit, if both years match, the chosen report kind decides which screen starts, and
 * the range and the row's office values go along as intent extras; otherwise an error dialog
 * opens. filterList swaps the displayed list.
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

import com.welterex.fareastlife.Business_info_details_ekok;
import com.welterex.fareastlife.Lapse_information;
import com.welterex.fareastlife.PolicyDueInformation;
import com.welterex.fareastlife.R;

import java.util.ArrayList;
import java.util.List;

public class Office_Adapter extends RecyclerView.Adapter<Office_Adapter.MY_VIEW> {

    Context context;

    ArrayList<Office_Model> arrayList;
    /**
     * Written only by the spinner listeners in the row dialog and read on submit; as adapter
     * fields they keep the last picks across dialogs and rows.
     */
    String FROMM, FYEAR, TOYEAR, TOMONTH;

    /**
     * The list is kept by reference, not copied; filterList later replaces it.
     */
    public Office_Adapter(Context context, ArrayList<Office_Model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public MY_VIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.office_information_sample, parent, false);
        MY_VIEW my_view = new MY_VIEW(view);
        return my_view;
    }

    @Override
    public void onBindViewHolder(@NonNull MY_VIEW holder, @SuppressLint("RecyclerView") int position) {

        // A row shows only the office name; the model's other values are read when the row is
        // tapped.
        holder.office_name.setText(arrayList.get(position).getOFFICE_NAME().toString());

        // A new listener is set on every bind, replacing the one a recycled holder had; it reads
        // the list at the bound position when the tap happens, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // addresss and off_name read the same value: the first builds the dialog header
                // and the second is sent as the off_name extra.
                final String addresss = arrayList.get(position).getOFFICE_NAME().toString();

                // office_type holds the PROJECT value and is sent as the ofc_type extra, while
                // off_type carries OFF_TYPE.
                final String office_type = arrayList.get(position).getPROJECT().toString();
                final String office_code = arrayList.get(position).getOFFICE_CODE().toString();

                final String off_type = arrayList.get(position).getOFF_TYPE().toString();
                final String off_name = arrayList.get(position).getOFFICE_NAME().toString();

                // A fresh dialog with fresh views is built on each tap, while the adapter fields
                // keep the last picked values until a listener overwrites them.
                final Dialog dialogstatusm = new Dialog(context);
                dialogstatusm.setContentView(R.layout.business_info_design);
                // Back press and outside touches don't close it; only the close icon dismisses it,
                // and submit leaves it open.
                dialogstatusm.setCancelable(false);
                // A transparent window background lets the layout's own shape show in place of the
                // default dialog frame.
                dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogstatusm.show();


                final ImageView close = dialogstatusm.findViewById(R.id.close);
                final TextView address = dialogstatusm.findViewById(R.id.targeted_address);
                final Spinner fromMont = dialogstatusm.findViewById(R.id.from_month);
                final Spinner toMonth = dialogstatusm.findViewById(R.id.to_month);
                final Spinner fromYear = dialogstatusm.findViewById(R.id.from_year);
                final Spinner toYear = dialogstatusm.findViewById(R.id.to_year);
                // The year choices are fixed strings, and both year spinners share one adapter
                // over this list.
                List<String> year = new ArrayList<String>();
                year.add("2022");
                year.add("2023");
                year.add("2024");
                year.add("2025");



                ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, year);
                yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fromYear.setAdapter(yearAdapter);
                toYear.setAdapter(yearAdapter);
                // Stores the picked year in FYEAR unchanged, so picking 2024 sets FYEAR to "2024".
                fromYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // toString on the list element gives back the String that was added to the
                        // list.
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


                // Applies the same mapping to the end year, storing it in TOYEAR, which submit
                // compares with FYEAR.
                toYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @SuppressLint("ResourceType")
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

                // Month names in calendar order, so position 0 is JANUARY and each month's number
                // is its position plus one.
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
                // Both month spinners share this one adapter and list.
                fromMont.setAdapter(dataAdapter);
                toMonth.setAdapter(dataAdapter);

                // Turns the picked month name into a two-digit string in FROMM so it can be sent
                // as the fromM extra; SEPTEMBER, for example, gives "09".
                fromMont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @SuppressLint("ResourceType")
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

                // Applies the same mapping to the end month, storing it in TOMONTH; MARCH, for
                // example, gives "03".
                toMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @SuppressLint("ResourceType")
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


                // The header joins name, code and project; name A, code 7 and project P show as
                // "A- 7(P)".
                address.setText("" + addresss + "- " + office_code + "" + "(" + office_type + ")");
                close.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View v) {

                        // Dismissing discards only this dialog; the picked values stay in the
                        // adapter fields.
                        dialogstatusm.dismiss();
                    }
                });


                // Which radio button is checked decides the screen that submit opens.
                final RadioGroup radioGroup = dialogstatusm.findViewById(R.id.dcs_group);
                Button dcs_submit = dialogstatusm.findViewById(R.id.dcs_submit);
                dcs_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Fetches the checked button by the id that the group reports.
                        RadioButton selectedRadioButton = dialogstatusm
                                .findViewById(radioGroup.getCheckedRadioButtonId());
                        // Spaces are stripped from the label so it can be matched against fixed
                        // names; a label "Policy Due Information" becomes "PolicyDueInformation",
                        // and that same string is sent as dcs_type.
                        String business_string = selectedRadioButton.getText().toString().replace(" ", "");

                        // Reports are only available within a single year
                        if (FYEAR.equals(TOYEAR)) {

                            // Each branch below starts a different screen with the same nine
                            // extras; a label that matches no branch does nothing.
                            if (business_string.equals("BusinessInformation"))
                            {
                                // These keys must match what the started screen reads: fromYR and
                                // toYR carry the years, fromM and toM the two-digit months.
                                Intent intent=new Intent(context, Business_info_details_ekok.class);
                                intent.putExtra("fromYR",FYEAR);
                                intent.putExtra("fromM",FROMM);
                                intent.putExtra("toYR",TOYEAR);
                                intent.putExtra("toM",TOMONTH);
                                intent.putExtra("office_code",office_code);
                                intent.putExtra("ofc_type",office_type);
                                intent.putExtra("off_type",off_type);
                                intent.putExtra("off_name",off_name);
                                intent.putExtra("dcs_type",business_string);
                                // The dialog is not dismissed here, so it is still showing when
                                // the user comes back.
                                context.startActivity(intent);

                            } else if (business_string.equals("PolicyIssueInformation"))
                            {
                                // This choice only shows a toast and starts no screen.
                                Toast.makeText(context, "Comeing Soon", Toast.LENGTH_SHORT).show();
                            }
                            else  if (business_string.equals("PolicyLapseInformation"))
                            {
                                // Sends the same extras as the business branch, this time to
                                // Lapse_information.
                                Intent intent=new Intent(context, Lapse_information.class);
                                intent.putExtra("fromYR",FYEAR);
                                intent.putExtra("fromM",FROMM);
                                intent.putExtra("toYR",TOYEAR);
                                intent.putExtra("toM",TOMONTH);
                                intent.putExtra("office_code",office_code);
                                intent.putExtra("ofc_type",office_type);
                                intent.putExtra("off_type",off_type);
                                intent.putExtra("off_name",off_name);
                                intent.putExtra("dcs_type",business_string);
                                context.startActivity(intent);
                            }  else  if (business_string.equals("PolicyDueInformation"))
                            {
                                // Sends the same extras again, this time to PolicyDueInformation.
                                Intent intent=new Intent(context, PolicyDueInformation.class);
                                intent.putExtra("fromYR",FYEAR);
                                intent.putExtra("fromM",FROMM);
                                intent.putExtra("toYR",TOYEAR);
                                intent.putExtra("toM",TOMONTH);
                                intent.putExtra("office_code",office_code);
                                intent.putExtra("ofc_type",office_type);
                                intent.putExtra("off_type",off_type);
                                intent.putExtra("off_name",off_name);
                                intent.putExtra("dcs_type",business_string);
                                context.startActivity(intent);
                            }




                        } else {

                            // When the years differ, a second non-cancelable dialog opens over the
                            // first, which stays open so the user can correct the years.
                            final Dialog dialogstatus = new Dialog(context);
                            dialogstatus.setContentView(R.layout.volly_error);
                            dialogstatus.setCancelable(false);
                            dialogstatus.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialogstatus.show();

                            final TextView errors = dialogstatus.findViewById(R.id.errors);
                            errors.setText("Please select same year and select month for business information");
                            final Button close = dialogstatus.findViewById(R.id.close);
                            close.setOnClickListener(new View.OnClickListener() {


                                public void onClick(View v) {

                                    // Closes only the error dialog; the range dialog beneath it
                                    // stays.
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
        // Follows the current list, which filterList may have replaced.
        return arrayList.size();
    }

    public void filterList(ArrayList<Office_Model> filteredList) {
        // The given list is kept by reference, the same way the constructor keeps its list.
        arrayList = filteredList;
        // Every row is rebound, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    /**
     * Row holder; of its three views, only office_name is looked up from the row layout.
     */
    public class MY_VIEW extends RecyclerView.ViewHolder {
        TextView office_name, name, address;


        public MY_VIEW(@NonNull View itemView) {
            super(itemView);
            office_name = itemView.findViewById(R.id.office_name);

        }
    }
}
