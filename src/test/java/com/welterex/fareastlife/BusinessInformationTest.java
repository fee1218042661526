/*
 * Drives the business-information screens end to end under Robolectric. A login picks the user,
 * and Office_information offers EKOK, SB or combined office cards. The tab screens fill static
 * office lists that the helpers wait on, and the office dialog turns a period and a report choice
 * into intent extras. The report screens are then started from hand-built intents and checked by
 * row count and totals. Screens fill these values in the background, so each assertion comes only
 * after the matching waitFor returns.
 */
package com.welterex.fareastlife;

import static com.welterex.fareastlife.AppTestSupport.assertStarts;
import static com.welterex.fareastlife.AppTestSupport.choose;
import static com.welterex.fareastlife.AppTestSupport.intent;
import static com.welterex.fareastlife.AppTestSupport.login;
import static com.welterex.fareastlife.AppTestSupport.rows;
import static com.welterex.fareastlife.AppTestSupport.shown;
import static com.welterex.fareastlife.AppTestSupport.sql;
import static com.welterex.fareastlife.AppTestSupport.start;
import static com.welterex.fareastlife.AppTestSupport.text;
import static com.welterex.fareastlife.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import UI.Office_Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessInformationTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * Reads the tab captions in display order, so a division login yields Division, Zone, Branch
     * and a zone login only Zone, Branch.
     */
    static List<String> tabs(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    /**
     * Formats each office as code, space, name, so code 110 with Dhaka North Zone gives "110 Dhaka
     * North Zone" and whole lists compare as plain strings.
     */
    static List<String> names(List<Office_Model> offices) {
        List<String> names = new ArrayList<>();
        for (Office_Model office : offices) {
            names.add(office.getOFFICE_CODE() + " " + office.getOFFICE_NAME());
        }
        return names;
    }

    /** Shows the given tab page and waits for its office list. */
    static void page(Activity screen, int position, List<Office_Model> list, int count) throws InterruptedException {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(position);
        // The list passed in is a static field of the tab's class; waiting until it reaches count
        // keeps the caller from reading it before the page has loaded.
        waitFor(() -> list.size() == count);
    }

    /** Taps the first office of a tab page's list and returns its dialog. */
    static Dialog tapOffice(RecyclerView list) throws InterruptedException {
        // The first row has no view holder until the adapter has data and the list has laid it
        // out, so clicking before this wait would hit null.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click opens a dialog rather than a screen, so the latest dialog Robolectric has
        // tracked is the one just shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void officeInformationShowsTheImagesTheOfficeTypeAllows() throws Exception {
        // Login must come before building the activity, because which cards are visible depends on
        // the logged-in user.
        login("01711111111", "division100");
        Office_information division = Robolectric.buildActivity(Office_information.class).setup().get();
        // A division login sees all three cards, including the combined EKOK and SB one.
        assertTrue(shown(division, R.id.ekok_office) && shown(division, R.id.sb_office) && shown(division, R.id.ekok_sb_office));
        division.findViewById(R.id.ekok_office).performClick();
        assertStarts(Office_info_ekok.class, shadowOf(division).getNextStartedActivity());
        division.findViewById(R.id.sb_office).performClick();
        assertStarts(Office_info_sb.class, shadowOf(division).getNextStartedActivity());

        // Logging in again switches the user for the next activity built; the zone login gets no
        // combined card.
        login("01722222222", "zonepass110");
        Office_information zone = Robolectric.buildActivity(Office_information.class).setup().get();
        assertTrue(shown(zone, R.id.ekok_office) && shown(zone, R.id.sb_office));
        assertFalse(shown(zone, R.id.ekok_sb_office));
    }

    @Test
    public void ekokTabsListTheOfficesUnderADivisionAndSearchNarrowsThem() throws Exception {
        login("01711111111", "division100");
        Office_info_ekok screen = Robolectric.buildActivity(Office_info_ekok.class).setup().get();
        // Tab names can be checked before any page is opened because the tab set depends only on
        // the login.
        assertEquals(List.of("Division", "Zone", "Branch"), tabs(screen));

        // Each page is opened in turn: Division holds one office, Zone two and Branch three.
        page(screen, 0, Division_ekok.office_list, 1);
        assertEquals(List.of("100 Dhaka Division"), names(Division_ekok.office_list));
        page(screen, 1, ZoneEkok.zone_office_list, 2);
        assertEquals(List.of("110 Dhaka North Zone", "120 Dhaka South Zone"), names(ZoneEkok.zone_office_list));
        page(screen, 2, BranchEkok.branch_office_list, 3);
        assertEquals(List.of("111 Mirpur Branch", "112 Uttara Branch", "121 Motijheel Branch"), names(BranchEkok.branch_office_list));

        // Each page has its own search field beside its list, so the field is found through the
        // list's parent to get the Branch page's field.
        EditText search = ((View) BranchEkok.recyclerView.getParent()).findViewById(R.id.search_id);
        // "MIR" keeps only Mirpur Branch, so matching ignores case; clearing the text restores all
        // three rows.
        search.setText("MIR");
        assertEquals(1, BranchEkok.branch_adapter.getItemCount());
        search.setText("");
        assertEquals(3, BranchEkok.branch_adapter.getItemCount());
    }

    @Test
    public void sbTabsAndAZoneUsersTabsListJustTheOfficesUnderIt() throws Exception {
        login("01755555555", "division500");
        Office_info_sb division = Robolectric.buildActivity(Office_info_sb.class).setup().get();
        // For the SB division login, page 1 is the Zone list and holds a single zone.
        page(division, 1, ZoneSb.zone_office_list_sb, 1);
        assertEquals(List.of("510 Gulshan Zone"), names(ZoneSb.zone_office_list_sb));

        login("01722222222", "zonepass110");
        Office_info_ekok zone = Robolectric.buildActivity(Office_info_ekok.class).setup().get();
        // A zone login has no Division tab, so Zone is page 0 and Branch page 1, and the branch
        // list holds only the two branches under zone 110.
        assertEquals(List.of("Zone", "Branch"), tabs(zone));
        page(zone, 0, ZoneEkok.zone_office_list, 1);
        page(zone, 1, BranchEkok.branch_office_list, 2);
        assertEquals(List.of("111 Mirpur Branch", "112 Uttara Branch"), names(BranchEkok.branch_office_list));
    }

    @Test
    public void officeDialogOpensTheChosenReportForOneYearOnly() throws Exception {
        login("01711111111", "division100");
        Office_info_ekok screen = Robolectric.buildActivity(Office_info_ekok.class).setup().get();
        page(screen, 1, ZoneEkok.zone_office_list, 2);
        // Page 1 of a division login is the Zone list, so the first office tapped is 110 Dhaka
        // North Zone, as the dialog header shows.
        Dialog dialog = tapOffice(ZoneEkok.recyclerView);
        assertEquals("Dhaka North Zone- 110(EKOK)", ((TextView) dialog.findViewById(R.id.targeted_address)).getText().toString());

        // choose takes from-month, from-year, to-month and to-year positions and a report name;
        // here the year positions 2 and 3 differ, which the business report rejects with an error
        // dialog and no started screen.
        choose(dialog, 0, 2, 2, 3, "Business Information");
        dialog.findViewById(R.id.dcs_submit).performClick();
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Please select same year and select month for business information",
                ((TextView) error.findViewById(R.id.errors)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The error dialog is closed so the same office dialog can be reused below.
        error.findViewById(R.id.close).performClick();

        // Policy Issue Information only shows a toast; nothing is started.
        choose(dialog, 0, 2, 2, 2, "Policy Issue Information");
        dialog.findViewById(R.id.dcs_submit).performClick();
        assertEquals("Comeing Soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        Class<?>[] screens = {Business_info_details_ekok.class, Lapse_information.class, PolicyDueInformation.class};
        String[] reports = {"Business Information", "Policy Lapse Information", "Policy Due Information"};
        // Month positions 0 and 2 become "01" and "03", and year position 2 becomes "2024". Every
        // report gets the same extras, and dcs_type is the report name with spaces removed, so
        // "Policy Due Information" gives "PolicyDueInformation"; zone 110 carries off_type "2".
        for (int i = 0; i < reports.length; i++) {
            choose(dialog, 0, 2, 2, 2, reports[i]);
            dialog.findViewById(R.id.dcs_submit).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("2024", intent.getStringExtra("fromYR"));
            assertEquals("01", intent.getStringExtra("fromM"));
            assertEquals("03", intent.getStringExtra("toM"));
            assertEquals("110", intent.getStringExtra("office_code"));
            assertEquals("EKOK", intent.getStringExtra("ofc_type"));
            assertEquals("2", intent.getStringExtra("off_type"));
            assertEquals(reports[i].replace(" ", ""), intent.getStringExtra("dcs_type"));
        }
    }

    @Test
    public void businessReportsSumTheBusinessUnderTheOffice() throws Exception {
        login("01711111111", "division100");
        Office_info_ekok screen = Robolectric.buildActivity(Office_info_ekok.class).setup().get();
        page(screen, 1, ZoneEkok.zone_office_list, 2);
        Dialog dialog = tapOffice(ZoneEkok.recyclerView);
        choose(dialog, 0, 2, 2, 2, "Business Information");
        dialog.findViewById(R.id.dcs_submit).performClick();
        // start runs the activity from the intent the dialog produced.
        Business_info_details_ekok zone = start(Business_info_details_ekok.class, shadowOf(screen).getNextStartedActivity());
        // Zone 110 lists its two branches; each row's getZONE_NAME holds the branch name at this
        // level and a person's name at branch level below.
        waitFor(() -> rows(zone, R.id.business_rc) == 2);
        assertEquals("Mirpur Branch", zone.business_list.get(0).getZONE_NAME());
        // Totals add across the rows: first-year 3609 plus renewal 1818 gives the total 5427.
        assertEquals("3609", text(zone, R.id.total_first));
        assertEquals("1818", text(zone, R.id.renewal));
        assertEquals("5427", text(zone, R.id.total));

        // Shared period extras as alternating keys and values; concat appends each office's own
        // pairs after them.
        String[] period = {"fromYR", "2024", "fromM", "01", "toYR", "2024", "toM", "03", "dcs_type", "BusinessInformation"};
        Business_info_details_ekok branch = start(Business_info_details_ekok.class, intent(Business_info_details_ekok.class,
                concat(period, "office_code", "111", "ofc_type", "EKOK", "off_type", "1", "off_name", "Mirpur Branch")));
        waitFor(() -> rows(branch, R.id.business_rc) == 2);
        assertEquals("Anwar Hossain", branch.business_list.get(0).getZONE_NAME());
        assertEquals("1805", text(branch, R.id.total_first));

        Business_info_details_sb sb = start(Business_info_details_sb.class, intent(Business_info_details_sb.class,
                concat(period, "office_code", "500", "ofc_type", "SB", "off_type", "4", "off_name", "Dhaka Division")));
        waitFor(() -> rows(sb, R.id.business_rc) == 1);
        assertEquals("Gulshan Zone", sb.business_list.get(0).getZONE_NAME());
        assertEquals("1805", text(sb, R.id.total_first));
        assertEquals("2714", text(sb, R.id.total));
    }

    /**
     * Joins two key-value arrays in order; a ten-element period plus eight office elements gives
     * eighteen, and the pairs stay aligned because both parts have even length.
     */
    static String[] concat(String[] a, String... b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Test
    public void lapseAndDueReportsListThePoliciesOfThePeriod() throws Exception {
        // A whole year, months 01 to 12; the same base is reused for each lapse and due report
        // with its own office.
        String[] year = {"fromYR", "2024", "fromM", "01", "toYR", "2024", "toM", "12", "dcs_type", "x"};
        Lapse_information lapse = start(Lapse_information.class, intent(Lapse_information.class,
                concat(year, "office_code", "100", "ofc_type", "EKOK", "off_type", "4", "off_name", "Dhaka Division")));
        // Division 100 has three lapsed policies in 2024, the first being 1001000001.
        waitFor(() -> rows(lapse, R.id.lapse_rc) == 3);
        assertEquals("1001000001", lapse.lapse_list.get(0).getPol_num());

        LapseInfo_sb lapseSb = start(LapseInfo_sb.class, intent(LapseInfo_sb.class,
                concat(year, "office_code", "511", "ofc_type", "SB", "off_type", "1", "off_name", "Banani Branch")));
        waitFor(() -> rows(lapseSb, R.id.lapse_rc) == 1);
        assertEquals("Jahid Hasan", lapseSb.lapse_list.get(0).getProposer());

        PolicyDueInformation due = start(PolicyDueInformation.class, intent(PolicyDueInformation.class,
                concat(year, "office_code", "110", "ofc_type", "EKOK", "off_type", "2", "off_name", "Dhaka North Zone")));
        waitFor(() -> rows(due, R.id.due_rc) == 2);
        assertEquals("1001000004", due.due_list.get(0).getPol_num());

        DuePolicySb dueSb = start(DuePolicySb.class, intent(DuePolicySb.class,
                concat(year, "office_code", "510", "ofc_type", "SB", "off_type", "2", "off_name", "Gulshan Zone")));
        // The SB due report uses its own list id, due_rc_sb, rather than due_rc.
        waitFor(() -> rows(dueSb, R.id.due_rc_sb) == 2);
        assertEquals("2001000002", dueSb.due_list.get(0).getPol_num());

        // These offices have no policies in 2025, so the screens show their not-found view instead
        // of rows.
        String[] empty = {"fromYR", "2025", "fromM", "01", "toYR", "2025", "toM", "12", "dcs_type", "x"};
        DuePolicySb none = start(DuePolicySb.class, intent(DuePolicySb.class,
                concat(empty, "office_code", "510", "ofc_type", "SB", "off_type", "2", "off_name", "Gulshan Zone")));
        waitFor(() -> shown(none, R.id.notfound));
        Lapse_information noLapse = start(Lapse_information.class, intent(Lapse_information.class,
                concat(empty, "office_code", "100", "ofc_type", "EKOK", "off_type", "4", "off_name", "Dhaka Division")));
        waitFor(() -> shown(noLapse, R.id.notfound));
    }

    @Test
    public void aReportOpenedAgainBeforeTheFirstAnswerListsEachRowOnce() throws Exception {
        String[] period = {"fromYR", "2024", "fromM", "01", "toYR", "2024", "toM", "03", "dcs_type", "x"};
        Intent business = intent(Business_info_details_ekok.class, concat(period, "office_code", "110", "ofc_type", "EKOK",
                "off_type", "2", "off_name", "Dhaka North Zone"));
        // Both activities are built from the same intent and only created, not resumed, so both
        // begin loading before either has an answer.
        Business_info_details_ekok first = Robolectric.buildActivity(Business_info_details_ekok.class, business).create().get();
        Business_info_details_ekok second = Robolectric.buildActivity(Business_info_details_ekok.class, business).create().get();
        // A non-zero first-year total marks each screen as finished; the second must still hold
        // two rows, not four, so overlapping loads do not add rows twice.
        waitFor(() -> first.total_total_1ST_yr > 0 && second.total_total_1ST_yr > 0);
        assertEquals(2, rows(second, R.id.business_rc));

        Intent lapse = intent(Lapse_information.class, concat(period, "office_code", "100", "ofc_type", "EKOK", "off_type", "4",
                "off_name", "Dhaka Division"));
        Lapse_information before = Robolectric.buildActivity(Lapse_information.class, lapse).create().get();
        Lapse_information after = Robolectric.buildActivity(Lapse_information.class, lapse).create().get();
        // The lapse screen shows its heading once its load is done; the later screen must hold its
        // single lapsed row once.
        waitFor(() -> shown(before, R.id.heading) && shown(after, R.id.heading));
        assertEquals(1, rows(after, R.id.lapse_rc));
    }

    @Test
    public void aMonthNotYetValuedCountsAsZero() throws Exception {
        // January 2023 only; the month for office 210 has no value yet, and the totals must read
        // "0".
        String[] january = {"fromYR", "2023", "fromM", "01", "toYR", "2023", "toM", "01", "dcs_type", "BusinessInformation"};
        Business_info_details_ekok ekok = start(Business_info_details_ekok.class, intent(Business_info_details_ekok.class,
                concat(january, "office_code", "210", "ofc_type", "EKOK", "off_type", "2", "off_name", "Agrabad Zone")));
        waitFor(() -> rows(ekok, R.id.business_rc) == 1);
        assertEquals("0", text(ekok, R.id.total_first));

        Business_info_details_sb sb = start(Business_info_details_sb.class, intent(Business_info_details_sb.class,
                concat(january, "office_code", "500", "ofc_type", "SB", "off_type", "4", "off_name", "Dhaka Division")));
        waitFor(() -> rows(sb, R.id.business_rc) == 1);
        assertEquals("0", text(sb, R.id.total));

        // The combined report is given only the period, with no office extras, and both its EKOK
        // and SB totals come out "0".
        EkokSB_Business both = start(EkokSB_Business.class, intent(EkokSB_Business.class, january));
        waitFor(() -> rows(both, R.id.ekok_sb_rc) == 2);
        assertEquals("0", text(both, R.id.total_f_yr));
        assertEquals("0", text(both, R.id.sb_total));
    }

    @Test
    public void aFailedReportHidesItsSpinner() throws Exception {
        // Renaming POLICY makes the lapse query fail, so the test checks that the loading spinner
        // is hidden on failure too.
        sql("ALTER TABLE POLICY RENAME TO POLICY_OFF");
        try {
            Lapse_information lapse = start(Lapse_information.class, intent(Lapse_information.class, "fromYR", "2024", "fromM", "01",
                    "toYR", "2024", "toM", "12", "office_code", "100", "ofc_type", "EKOK", "off_type", "4", "off_name", "Dhaka Division"));
            waitFor(() -> !shown(lapse, R.id.loading));
        } finally {
            // The table name is restored in finally, so the rename never outlives this test even
            // when the wait throws.
            sql("ALTER TABLE POLICY_OFF RENAME TO POLICY");
        }
    }

    @Test
    public void combinedBusinessListsEachDivisionWithTotals() throws Exception {
        // With this login, the combined card opens a period dialog directly rather than a new
        // screen.
        login("01700000000", "headoffice01");
        Office_information office = Robolectric.buildActivity(Office_information.class).setup().get();
        office.findViewById(R.id.ekok_sb_office).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Different year positions are rejected and nothing starts; the error dialog is closed
        // before retrying with matching years.
        choose(dialog, 0, 2, 1, 3, "Business Information");
        dialog.findViewById(R.id.dcs_submit).performClick();
        assertNull(shadowOf(office).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        choose(dialog, 0, 2, 1, 2, "Business Information");
        dialog.findViewById(R.id.dcs_submit).performClick();
        Intent intent = shadowOf(office).getNextStartedActivity();
        assertStarts(EkokSB_Business.class, intent);

        EkokSB_Business business = start(EkokSB_Business.class, intent);
        RecyclerView divisions = business.findViewById(R.id.ekok_sb_rc);
        // Waits for the second row to be bound, not just counted, before reading the totals.
        waitFor(() -> rows(business, R.id.ekok_sb_rc) == 2 && divisions.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Chattogram Division", business.list.get(0).getDiv_name());
        // EKOK first-year 4511 plus renewal 2273 gives the EKOK total 6784; the SB figures match
        // the SB division 500 report checked above.
        assertEquals("4511", text(business, R.id.total_f_yr));
        assertEquals("2273", text(business, R.id.total_f_re));
        assertEquals("6784", text(business, R.id.total_ekok));
        assertEquals("1805", text(business, R.id.sb_first_yr));
        assertEquals("2714", text(business, R.id.sb_total));

        // The totals dialog joins both sides: first-year 4511 plus 1805 gives 6316.
        business.findViewById(R.id.total).performClick();
        Dialog totals = ShadowDialog.getLatestDialog();
        assertEquals("6316", ((TextView) totals.findViewById(R.id.fist_year_total)).getText().toString());
        assertEquals("9497", ((TextView) totals.findViewById(R.id.total_total)).getText().toString());
    }
}
