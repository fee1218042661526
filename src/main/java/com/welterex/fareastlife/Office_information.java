/*
 * Shows an office-information menu whose buttons depend on an office type read from the
 * "user_details" SharedPreferences. onCreate reads the stored values, finds three image views and,
 * for types "4" and "0", shows all three, while type "2" shows only the first two. The first two
 * buttons each open another activity. The third opens a dialog of from/to month and year spinners
 * whose listeners write two-digit month codes and year strings into activity fields. The dialog's
 * submit handler reads those fields and starts EkokSB_Business with the range when both years
 * match, or shows an error dialog when they differ.
 */
package com.welterex.fareastlife;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The anonymous listeners created in onCreate share the selected range through this activity's
 * fields rather than through local variables, because the spinner listeners and the submit handler
 * run at different times.
 */
public class Office_information extends AppCompatActivity {
    /**
     * Copied from preferences in onCreate under the key "in_name"; null when that key was never
     * written.
     */
    String name;
    /**
     * Copied from preferences under the key "off_name".
     */
    String office;
    /**
     * Copied from preferences under the keys "pict" and "off_code" respectively.
     */
    String picture,Off_code;
    /**
     * Two-digit month codes "01" to "12", written by the from-month and to-month spinner listeners
     * and read by the submit handler; they stay null until a listener assigns them.
     */
    String FROMM,TOMONTH;
    /**
     * Year string written by the to-year spinner listener; the submit handler compares it with
     * FYEAR.
     */
    String  TOYEAR;
    /**
     * FYEAR is written by the from-year spinner listener; OFF_TYPE comes from preferences and
     * selects which buttons onCreate shows and wires.
     */
    String FYEAR, OFF_TYPE;
    /**
     * Preferences handle opened once in onCreate and used only for the reads there.
     */
    SharedPreferences prf;
    /**
     * The three entry buttons from the activity layout, looked up in onCreate after the layout is
     * set.
     */
    ImageView ekok, sb, ekok_sb;
    /**
     * Sets the layout, loads the stored user values, then wires the entry buttons according to
     * OFF_TYPE; the preference reads must come first because the branch below depends on OFF_TYPE.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_information);
        // MODE_PRIVATE opens the preference file for this app only; each getString below returns
        // its null default when the key is absent.
        prf = getSharedPreferences("user_details", MODE_PRIVATE);
        name = prf.getString("in_name", null);
        office = prf.getString("off_name", null);
        picture = prf.getString("pict", null);
        Off_code = prf.getString("off_code", null);
        // The branch below calls equalsIgnoreCase on this value directly, so a type string must
        // already be stored under "OFF_TYPE" before this screen opens.
        OFF_TYPE = prf.getString("OFF_TYPE", null);

        // findViewById searches the content view, so these lookups have to follow setContentView.
        ekok = findViewById(R.id.ekok_office);
        sb = findViewById(R.id.sb_office);
        ekok_sb = findViewById(R.id.ekok_sb_office);
        // Type "4" shows all three buttons; types "2" and "0" are handled below, and any other
        // value attaches no listeners and leaves visibility as the layout defines it.
        if (OFF_TYPE.equalsIgnoreCase("4")) {
            ekok.setVisibility(View.VISIBLE);
            sb.setVisibility(View.VISIBLE);
            ekok_sb.setVisibility(View.VISIBLE);
            // Opens Office_info_ekok with no extras; that screen gets nothing from this one
            // through the intent.
            ekok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Office_information.this, Office_info_ekok.class);
                    startActivity(intent);

                }
            });
            // Opens Office_info_sb, also with no extras.
            sb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Office_information.this, Office_info_sb.class);
                    startActivity(intent);
                }
            });
            // Each click builds a fresh range dialog with new spinners and listeners; only the
            // activity fields carry values from one dialog to the next.
            ekok_sb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialogstatusm = new Dialog(Office_information.this);
                    dialogstatusm.setContentView(R.layout.ekoksb_business_design);
                    // Non-cancelable, so the back key and outside taps leave it open; the close
                    // icon handler below is what dismisses it.
                    dialogstatusm.setCancelable(false);
                    // Replaces the default dialog window background with a transparent one, so
                    // only what the layout itself draws is visible.
                    dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogstatusm.show();
                    // Looked up from the dialog, not the activity, because the icon belongs to the
                    // dialog's own layout.
                    ImageView close = dialogstatusm.findViewById(R.id.close);

                    Spinner month_spinner, month_spinner_to;

                    Spinner year_spinner_from, year_spinner_to;


                    // Fixed choices 2022 to 2025; both year spinners use this one list through a
                    // single adapter, so they always offer the same years.
                    final List<String> year = new ArrayList<String>();
                    year.add("2022");
                    year.add("2023");
                    year.add("2024");
                    year.add("2025");

                    // simple_spinner_item draws the closed spinner, and the drop-down resource set
                    // next draws the open list.
                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                            Office_information.this, android.R.layout.simple_spinner_item, year);
                    dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    month_spinner = dialogstatusm.findViewById(R.id.from_month);
                    month_spinner_to = dialogstatusm.findViewById(R.id.to_month);
                    year_spinner_from = dialogstatusm.findViewById(R.id.from_year);
                    year_spinner_to = dialogstatusm.findViewById(R.id.to_year);

                    // Sharing one adapter between both spinners works because each spinner keeps
                    // its own selected position.
                    year_spinner_from.setAdapter(dataAdapter1);
                    year_spinner_to.setAdapter(dataAdapter1);

                    // Copies the chosen year into FYEAR; each of the four list values maps to
                    // itself, so picking "2024" sets FYEAR to "2024", and any text outside the
                    // list leaves FYEAR unchanged.
                    year_spinner_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String year1 = parent.getItemAtPosition(position).toString();
                            if (year1 == "2022") {
                                FYEAR = "2022";

                            } else if (year1 == "2023") {
                                FYEAR = "2023";
                            } else if (year1 == "2024") {
                                FYEAR = "2024";
                            } else if (year1 == "2025") {
                                FYEAR = "2025";
                            }
                        }

                        // Left empty, so FYEAR keeps whatever value it last had.
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Same mapping as the from-year listener but into TOYEAR; for example picking
                    // "2023" sets TOYEAR to "2023".
                    year_spinner_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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


                    // Spinner Drop down elements
                    List<String> categories = new ArrayList<String>();
                    // Month names in calendar order, so position 0 is JANUARY and position 11 is
                    // DECEMBER; both month spinners read from this list.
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
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                            Office_information.this, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Both month spinners share this adapter, just as the year spinners share
                    // theirs.
                    month_spinner.setAdapter(dataAdapter);
                    month_spinner_to.setAdapter(dataAdapter);
                    // Spinner item selection Listener
                    month_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Turns the month name into a zero-padded two-digit code, for example
                            // "SEPTEMBER" becomes "09" and "NOVEMBER" becomes "11"; a name not in
                            // the list leaves FROMM unchanged.
                            String ugender = parent.getItemAtPosition(position).toString();

                            if (ugender == "JANUARY") {
                                FROMM = "01";

                            } else if (ugender == "FEBRUARY") {
                                FROMM = "02";
                            } else if (ugender == "MARCH") {
                                FROMM = "03";

                            } else if (ugender == "APRIL") {
                                FROMM = "04";

                            } else if (ugender == "MAY") {
                                FROMM = "05";

                            } else if (ugender == "JUNE") {
                                FROMM = "06";

                            } else if (ugender == "JULY") {
                                FROMM = "07";

                            } else if (ugender == "AUGUST") {
                                FROMM = "08";

                            } else if (ugender == "SEPTEMBER") {
                                FROMM = "09";

                            } else if (ugender == "OCTOBER") {
                                FROMM = "10";

                            } else if (ugender == "NOVEMBER") {
                                FROMM = "11";

                            } else if (ugender == "DECEMBER") {
                                FROMM = "12";

                            }
                        }

                        // Empty, so FROMM keeps its last assigned code.
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    month_spinner_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Same name-to-code mapping, writing TOMONTH; for example "DECEMBER"
                            // becomes "12" and "MARCH" becomes "03".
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

                    // Dismisses only this dialog; FROMM, TOMONTH, FYEAR and TOYEAR stay set on the
                    // activity until later spinner listeners overwrite them.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogstatusm.dismiss();
                        }
                    });
                    // The radio group lives in the dialog layout, so it is found through the
                    // dialog; it is final so the submit listener can read it.
                    final RadioGroup radioGroup = dialogstatusm.findViewById(R.id.dcs_group);
                    Button business = dialogstatusm.findViewById(R.id.dcs_submit);
                    business.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finds the checked radio button by the id the group reports,
                            // searching within the dialog's views.
                            RadioButton radioButton = dialogstatusm.findViewById(radioGroup.getCheckedRadioButtonId());
                            // Removing spaces lets a label shown as "Business Information" match
                            // the compact string compared below.
                            String business_string = radioButton.getText().toString().replace(" ", "");

                            // Only the years are compared; the two month codes are passed on
                            // without any check here, so a range such as 2024 "06" to 2024 "02"
                            // goes through as it is.
                            if (FYEAR.equals(TOYEAR)) {
                                // Any other radio label makes the submit click do nothing when the
                                // years match.
                                if (business_string.equals("BusinessInformation")) {

                                    // The range travels as four string extras, for example fromYR
                                    // "2024", fromM "04", toYR "2024", toM "06"; the range dialog
                                    // is not dismissed, so it is still open when the user returns.
                                    Intent intents = new Intent(Office_information.this, EkokSB_Business.class);
                                    intents.putExtra("fromYR", FYEAR);
                                    intents.putExtra("fromM", FROMM);
                                    intents.putExtra("toYR", TOYEAR);
                                    intents.putExtra("toM", TOMONTH);
                                    startActivity(intents);
                                }

                            } else {
                                // Shown when the years differ; it is also non-cancelable, and its
                                // close button dismisses only this error dialog, leaving the range
                                // dialog open so the user can pick again.
                                final Dialog dialogstatus = new Dialog(Office_information.this);
                                dialogstatus.setContentView(R.layout.volly_error);
                                dialogstatus.setCancelable(false);
                                dialogstatus.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialogstatus.show();
                                TextView EV = dialogstatus.findViewById(R.id.errors);
                                // The message asks for a single year, which matches the
                                // FYEAR/TOYEAR equality check above.
                                EV.setText("Please select same year and select month for business information");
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
        else if (OFF_TYPE.equalsIgnoreCase("2")) {
            // Type "2" makes only the first two buttons visible and attaches no listener to
            // ekok_sb, so the range dialog is not reachable from this branch.
            ekok.setVisibility(View.VISIBLE);
            sb.setVisibility(View.VISIBLE);
            // Same target as the type "4" ekok button: Office_info_ekok with no extras.
            ekok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Office_information.this, Office_info_ekok.class);
                    startActivity(intent);

                }
            });
            // Same target as the type "4" sb button: Office_info_sb with no extras.
            sb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Office_information.this, Office_info_sb.class);
                    startActivity(intent);
                }
            });
        }
        else if (OFF_TYPE.equalsIgnoreCase("0")) {
            // Type "0" shows all three buttons and wires them the same way as type "4", including
            // the same range dialog.
            ekok.setVisibility(View.VISIBLE);
            sb.setVisibility(View.VISIBLE);
            ekok_sb.setVisibility(View.VISIBLE);
            // Opens Office_info_ekok with no extras.
            ekok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Office_information.this, Office_info_ekok.class);
                    startActivity(intent);

                }
            });
            // Opens Office_info_sb with no extras.
            sb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Office_information.this, Office_info_sb.class);
                    startActivity(intent);
                }
            });
            // Builds the same non-cancelable range dialog as the type "4" branch on every click.
            ekok_sb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialogstatusm = new Dialog(Office_information.this);
                    dialogstatusm.setContentView(R.layout.ekoksb_business_design);
                    dialogstatusm.setCancelable(false);
                    // Transparent window background, as in the type "4" dialog.
                    dialogstatusm.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogstatusm.show();
                    ImageView close = dialogstatusm.findViewById(R.id.close);

                    Spinner month_spinner, month_spinner_to;

                    Spinner year_spinner_from, year_spinner_to;


                    // The same four year choices, shared by both year spinners through one
                    // adapter.
                    final List<String> year = new ArrayList<String>();
                    year.add("2022");
                    year.add("2023");
                    year.add("2024");
                    year.add("2025");

                    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                            Office_information.this, android.R.layout.simple_spinner_item, year);
                    dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    month_spinner = dialogstatusm.findViewById(R.id.from_month);
                    month_spinner_to = dialogstatusm.findViewById(R.id.to_month);
                    year_spinner_from = dialogstatusm.findViewById(R.id.from_year);
                    year_spinner_to = dialogstatusm.findViewById(R.id.to_year);

                    year_spinner_from.setAdapter(dataAdapter1);
                    year_spinner_to.setAdapter(dataAdapter1);

                    // Writes the chosen year into FYEAR; for example "2025" sets FYEAR to "2025".
                    year_spinner_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String year1 = parent.getItemAtPosition(position).toString();
                            if (year1 == "2022") {
                                FYEAR = "2022";

                            } else if (year1 == "2023") {
                                FYEAR = "2023";
                            } else if (year1 == "2024") {
                                FYEAR = "2024";
                            } else if (year1 == "2025") {
                                FYEAR = "2025";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Writes the chosen year into TOYEAR; a value outside the four listed years
                    // leaves it unchanged.
                    year_spinner_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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


                    // Spinner Drop down elements
                    List<String> categories = new ArrayList<String>();
                    // Twelve month names in calendar order, shared by both month spinners.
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
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                            Office_information.this, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    month_spinner.setAdapter(dataAdapter);
                    month_spinner_to.setAdapter(dataAdapter);
                    // Spinner item selection Listener
                    month_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Maps the from-month name to its two-digit code in FROMM, for example
                            // "JULY" becomes "07".
                            String ugender = parent.getItemAtPosition(position).toString();

                            if (ugender == "JANUARY") {
                                FROMM = "01";

                            } else if (ugender == "FEBRUARY") {
                                FROMM = "02";
                            } else if (ugender == "MARCH") {
                                FROMM = "03";

                            } else if (ugender == "APRIL") {
                                FROMM = "04";

                            } else if (ugender == "MAY") {
                                FROMM = "05";

                            } else if (ugender == "JUNE") {
                                FROMM = "06";

                            } else if (ugender == "JULY") {
                                FROMM = "07";

                            } else if (ugender == "AUGUST") {
                                FROMM = "08";

                            } else if (ugender == "SEPTEMBER") {
                                FROMM = "09";

                            } else if (ugender == "OCTOBER") {
                                FROMM = "10";

                            } else if (ugender == "NOVEMBER") {
                                FROMM = "11";

                            } else if (ugender == "DECEMBER") {
                                FROMM = "12";

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    month_spinner_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Maps the to-month name to its two-digit code in TOMONTH, for example
                            // "OCTOBER" becomes "10".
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

                    // Dismisses the range dialog; the selected values stay in the activity fields.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogstatusm.dismiss();
                        }
                    });
                    final RadioGroup radioGroup = dialogstatusm.findViewById(R.id.dcs_group);
                    Button business = dialogstatusm.findViewById(R.id.dcs_submit);
                    business.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks up the radio button the group reports as checked, within this
                            // dialog.
                            RadioButton radioButton = dialogstatusm.findViewById(radioGroup.getCheckedRadioButtonId());
                            // Spaces are dropped before the label is compared with
                            // "BusinessInformation".
                            String business_string = radioButton.getText().toString().replace(" ", "");

                            // The year check is the only gate before starting the business screen;
                            // the months are forwarded unchecked.
                            if (FYEAR.equals(TOYEAR)) {
                                if (business_string.equals("BusinessInformation")) {

                                    // Uses the same extra keys as the type "4" branch, so
                                    // EkokSB_Business gets the range in one format from both
                                    // branches.
                                    Intent intents = new Intent(Office_information.this, EkokSB_Business.class);
                                    intents.putExtra("fromYR", FYEAR);
                                    intents.putExtra("fromM", FROMM);
                                    intents.putExtra("toYR", TOYEAR);
                                    intents.putExtra("toM", TOMONTH);
                                    startActivity(intents);
                                }

                            } else {
                                // Error dialog for mismatched years, built and dismissed the same
                                // way as in the type "4" branch.
                                final Dialog dialogstatus = new Dialog(Office_information.this);
                                dialogstatus.setContentView(R.layout.volly_error);
                                dialogstatus.setCancelable(false);
                                dialogstatus.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialogstatus.show();
                                TextView EV = dialogstatus.findViewById(R.id.errors);
                                EV.setText("Please select same year and select month for business information");
                                Button close = dialogstatus.findViewById(R.id.close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the error dialog only; the range dialog
                                        // underneath keeps its spinner selections.
                                        dialogstatus.dismiss();
                                    }
                                });

                            }

                        }
                    });
                }

            });
        }

    }

}
