/*
 * Covers the DCS screens: the office card picks EKOK or SB tabs, and a tapped office's dialog
 * turns a month range and a report into extras. The report screens then lead row by row from zone
 * to branch to individual slips. Each step down is taken by tapping the first row and starting the
 * intent it produced. The tab helpers are shared with BusinessInformationTest, and the DCS office
 * lists are static fields of their tab classes. Hand-built intents cover SB offices, branch
 * offices and empty periods.
 */
package com.welterex.fareastlife;

import static com.welterex.fareastlife.AppTestSupport.assertStarts;
import static com.welterex.fareastlife.AppTestSupport.choose;
import static com.welterex.fareastlife.AppTestSupport.intent;
import static com.welterex.fareastlife.AppTestSupport.login;
import static com.welterex.fareastlife.AppTestSupport.rows;
import static com.welterex.fareastlife.AppTestSupport.shown;
import static com.welterex.fareastlife.AppTestSupport.start;
import static com.welterex.fareastlife.AppTestSupport.text;
import static com.welterex.fareastlife.AppTestSupport.waitFor;
import static com.welterex.fareastlife.BusinessInformationTest.names;
import static com.welterex.fareastlife.BusinessInformationTest.page;
import static com.welterex.fareastlife.BusinessInformationTest.tabs;
import static com.welterex.fareastlife.BusinessInformationTest.tapOffice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DcsInformationTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /** Taps the first row of a report's list and returns the screen it starts. */
    private static Intent tapRow(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        // Rows bind only after data arrives, so this wait keeps the click from hitting a null
        // holder.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the DCS dialog of the first zone of a division user's EKOK tabs and submits the choice. */
    private static Intent zoneDialog(int fromYear, int toYear, String report) throws InterruptedException {
        // Built after the caller's login, so with the division user the tabs are Division, Zone,
        // Branch and page 1 is the Zone list.
        DcsofficeInfoekok screen = Robolectric.buildActivity(DcsofficeInfoekok.class).setup().get();
        page(screen, 1, DcsZoneEkok.zone_office_list, 2);
        Dialog dialog = tapOffice(DcsZoneEkok.recyclerView);
        // Month positions 0 and 11 span January to December; only the year positions vary between
        // callers.
        choose(dialog, 0, fromYear, 11, toYear, report);
        dialog.findViewById(R.id.dcs_submit).performClick();
        // Null when the dialog refused the choice and started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void officeTabsFollowTheOfficeTypeAndSearchNarrowsTheList() throws Exception {
        login("01711111111", "division100");
        DcsOfficeinformation office = Robolectric.buildActivity(DcsOfficeinformation.class).setup().get();
        office.findViewById(R.id.ekok_office).performClick();
        assertStarts(DcsofficeInfoekok.class, shadowOf(office).getNextStartedActivity());
        office.findViewById(R.id.sb_office).performClick();
        assertStarts(DcsofficeInfosb.class, shadowOf(office).getNextStartedActivity());

        DcsofficeInfoekok ekok = Robolectric.buildActivity(DcsofficeInfoekok.class).setup().get();
        assertEquals(List.of("Division", "Zone", "Branch"), tabs(ekok));
        page(ekok, 0, DcsDivOfficeEkok.dcsoffice_list, 1);
        page(ekok, 1, DcsZoneEkok.zone_office_list, 2);
        assertEquals(List.of("110 Dhaka North Zone", "120 Dhaka South Zone"), names(DcsZoneEkok.zone_office_list));
        // The search field is found through the list's parent so that it is the Zone page's own
        // field; "south" keeps only zone 120.
        EditText search = ((View) DcsZoneEkok.recyclerView.getParent()).findViewById(R.id.search_id);
        search.setText("south");
        assertEquals(1, DcsZoneEkok.zone_adapter.getItemCount());

        login("01755555555", "division500");
        DcsofficeInfosb sb = Robolectric.buildActivity(DcsofficeInfosb.class).setup().get();
        // For the SB division, page 2 is the Branch list with its two branches.
        page(sb, 2, DcsBranchOfficeSb.branch_office_list_dcs, 2);
        assertEquals(List.of("511 Banani Branch", "512 Badda Branch"), names(DcsBranchOfficeSb.branch_office_list_dcs));

        login("01733333333", "branch111pw");
        DcsofficeInfoekok branch = Robolectric.buildActivity(DcsofficeInfoekok.class).setup().get();
        // A branch login gets a single Branch tab holding only its own office.
        assertEquals(List.of("Branch"), tabs(branch));
        page(branch, 0, DcsBranch.branch_office_list, 1);
        assertEquals(List.of("111 Mirpur Branch"), names(DcsBranch.branch_office_list));
    }

    @Test
    public void pendingDcsGoesFromZoneToBranchToEachPendingSlip() throws Exception {
        login("01711111111", "division100");
        Intent intent = zoneDialog(2, 2, "Pending DCS");
        assertStarts(PendingDcs.class, intent);
        // The pending report uses off_code and office_type as keys, where the business dialog used
        // office_code and ofc_type.
        assertEquals("110", intent.getStringExtra("off_code"));
        assertEquals("2", intent.getStringExtra("off_type"));
        assertEquals("EKOK", intent.getStringExtra("office_type"));

        PendingDcs pending = start(PendingDcs.class, intent);
        waitFor(() -> rows(pending, R.id.dcs_rc) == 1);
        assertEquals("Dhaka North Zone", pending.business_list.get(0).getZONE_NAME());
        // DIFFERENCE comes back as a string with two decimals.
        assertEquals("1000.25", pending.business_list.get(0).getDIFFERENCE());

        DcsDetails details = start(DcsDetails.class, tapRow(pending, R.id.dcs_rc));
        waitFor(() -> rows(details, R.id.dcs_details) == 2);
        assertEquals("Mirpur Branch", details.business_list.get(0).getZONE_NAME());

        // A branch row leads to the slips screen with the branch code 111 in zone_id.
        Intent slips = tapRow(details, R.id.dcs_details);
        assertStarts(DcsFinalInfo.class, slips);
        assertEquals("111", slips.getStringExtra("zone_id"));
        DcsFinalInfo last = start(DcsFinalInfo.class, slips);
        waitFor(() -> rows(last, R.id.dcs_final) == 1);
        assertEquals("D24001", last.business_list.get(0).getDCS_NO());
        assertEquals("5000", text(last, R.id.dcs_amtT));
        assertEquals("4500", text(last, R.id.pay_slip_amtT));
        // Slip amount 5000 less pay-slip amount 4500 leaves a difference of 500.
        assertEquals("500", text(last, R.id.defferenceT));
    }

    @Test
    public void allDcsGoesDownToEverySlip() throws Exception {
        login("01711111111", "division100");
        Intent intent = zoneDialog(2, 2, "All DCS");
        assertStarts(Dcs_All_information.class, intent);

        Dcs_All_information all = start(Dcs_All_information.class, intent);
        waitFor(() -> rows(all, R.id.dcs_rc) == 1);
        assertEquals("10500.50", all.business_list.get(0).getDCS_AMT());

        All_Dcs_Details details = start(All_Dcs_Details.class, tapRow(all, R.id.dcs_rc));
        waitFor(() -> rows(details, R.id.dcs_details) == 2);

        AllDcsFinal slips = start(AllDcsFinal.class, tapRow(details, R.id.dcs_details));
        waitFor(() -> rows(slips, R.id.dcs_final) == 2);
        assertEquals("8000", text(slips, R.id.dcs_amtT));
        assertEquals("7500", text(slips, R.id.pay_slip_amtT));
        // The two slips total 8000 against 7500 paid, a difference of 500.
        assertEquals("500", text(slips, R.id.defferenceT));

        // Started by hand with dates in year-then-month form; January 2023 for 211 has no value
        // yet, and its amount shows "0".
        AllDcsFinal unvalued = start(AllDcsFinal.class, intent(AllDcsFinal.class, "zone_id", "211", "from_date", "202301",
                "to_date", "202301", "office_type", "EKOK"));
        waitFor(() -> rows(unvalued, R.id.dcs_final) == 1);
        assertEquals("0", text(unvalued, R.id.dcs_amtT));
    }

    @Test
    public void twoYearsShowTheErrorAndAnEmptyPeriodShowsNotFound() throws Exception {
        login("01711111111", "division100");
        // Different year positions start nothing, so zoneDialog returns null and the error dialog
        // is the latest one shown.
        assertNull(zoneDialog(2, 3, "Pending DCS"));
        assertEquals("Please select same year and select month for dcs information",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.errors)).getText().toString());

        // Zone 110 has no DCS rows in 2025, so both screens show their not-found view.
        PendingDcs pending = start(PendingDcs.class, intent(PendingDcs.class, "fromYR", "2025", "fromM", "01", "toYR", "2025", "toM", "12",
                "off_code", "110", "off_type", "2", "office_type", "EKOK"));
        waitFor(() -> shown(pending, R.id.notfound));
        Dcs_All_information all = start(Dcs_All_information.class, intent(Dcs_All_information.class, "fromYR", "2025", "fromM", "01",
                "toYR", "2025", "toM", "12", "off_code", "110", "off_type", "2", "office_type", "EKOK"));
        waitFor(() -> shown(all, R.id.notfound));
    }

    @Test
    public void sbAndBranchOfficesAskForTheirOwnProjectAndLevel() throws Exception {
        String[] year = {"fromYR", "2024", "fromM", "01", "toYR", "2024", "toM", "12"};
        PendingDcs sb = start(PendingDcs.class, intent(PendingDcs.class,
                BusinessInformationTest.concat(year, "off_code", "510", "off_type", "2", "office_type", "SB")));
        waitFor(() -> rows(sb, R.id.dcs_rc) == 1);
        assertEquals("Gulshan Zone", sb.business_list.get(0).getZONE_NAME());
        assertFalse(shown(sb, R.id.notfound));

        Dcs_All_information branch = start(Dcs_All_information.class, intent(Dcs_All_information.class,
                BusinessInformationTest.concat(year, "off_code", "111", "off_type", "1", "office_type", "EKOK")));
        waitFor(() -> rows(branch, R.id.dcs_rc) == 1);
        assertEquals("8000.00", branch.business_list.get(0).getDCS_AMT());
    }

    @Test
    public void dcsInformationListsTheFirstLevelRows() throws Exception {
        DcsInformation info = start(DcsInformation.class, intent(DcsInformation.class, "fromYR", "2024", "fromM", "01", "toYR", "2024",
                "toM", "12", "office_code", "100", "ofc_type", "EKOK", "off_type", "4", "off_name", "Dhaka Division", "dcs_type", "x"));
        waitFor(() -> rows(info, R.id.dcs_first_rc) == 2);
        assertEquals("Dhaka South Zone", info.dcs_list.get(1).getZONE_NAME());
    }
}
