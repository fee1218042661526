/*
 * Checks the dashboard that a zone user lands on after login. The header shows who is logged in,
 * and logout clears the stored user. Each card either shows a toast, opens a screen, or opens a
 * dialog that checks its input before putting the values into the next screen's intent extras. The
 * tests read the started intent to see how spinner positions become zero-padded months and
 * four-digit years.
 */
package com.welterex.fareastlife;

import static com.welterex.fareastlife.AppTestSupport.assertStarts;
import static com.welterex.fareastlife.AppTestSupport.login;
import static com.welterex.fareastlife.AppTestSupport.select;
import static com.welterex.fareastlife.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Dashboard dashboard;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        // login returns the intent the dashboard is started from, so every test begins signed in
        // as the zone user.
        dashboard = start(Dashboard.class, login("01722222222", "zonepass110"));
    }

    private Dialog open(int card) {
        dashboard.findViewById(card).performClick();
        // Clicking a card that opens a dialog starts nothing, so the dialog is picked up as the
        // latest one shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheLoggedInUserAndLogsOut() {
        assertEquals("Jamal Uddin", ((TextView) dashboard.findViewById(R.id.name)).getText().toString());
        // The office line joins the office name and code, as in "Dhaka North Zone (110)".
        assertEquals("Dhaka North Zone (110)", ((TextView) dashboard.findViewById(R.id.office_n)).getText().toString());

        shadowOf(dashboard).clickMenuItem(R.id.logout);
        assertStarts(MainActivity.class, shadowOf(dashboard).getNextStartedActivity());
        assertTrue(dashboard.isFinishing());
        // Logout starts MainActivity, finishes the dashboard and removes "username" from the
        // "user_details" preferences.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user_details", Context.MODE_PRIVATE).contains("username"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyCardIsLaidOutFundTransferIsComingSoonAndTheReportCardsOpenTheirScreens() {
        for (int card : new int[]{R.id.commission, R.id.beftn_info, R.id.emp_info_card, R.id.fund_transfer, R.id.business_info, R.id.dcs_info}) {
            assertTrue(dashboard.findViewById(card).getWidth() > 0);
        }
        dashboard.findViewById(R.id.fund_transfer).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        dashboard.findViewById(R.id.business_info).performClick();
        assertStarts(Office_information.class, shadowOf(dashboard).getNextStartedActivity());
        dashboard.findViewById(R.id.dcs_info).performClick();
        assertStarts(DcsOfficeinformation.class, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void commissionDialogPassesThePeriodAndCode() {
        Dialog dialog = open(R.id.commission);
        EditText code = dialog.findViewById(R.id.c_code);
        // Submitting an empty code sets an error on the field instead of starting a screen.
        dialog.findViewById(R.id.com_submit).performClick();
        assertEquals("Please enter valid code", code.getError().toString());

        // Spinner positions map to values: month position 2 gives "03", month position 4 gives
        // "05" and year position 2 gives "2024".
        select(dialog, R.id.from_month, 2);
        select(dialog, R.id.to_month, 4);
        select(dialog, R.id.from_year, 2);
        select(dialog, R.id.to_year, 2);
        code.setText("70000001");
        dialog.findViewById(R.id.com_submit).performClick();

        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertStarts(Commissioninfo.class, intent);
        assertEquals("2024", intent.getStringExtra("fromYR"));
        assertEquals("03", intent.getStringExtra("fromM"));
        assertEquals("2024", intent.getStringExtra("toYR"));
        assertEquals("05", intent.getStringExtra("toM"));
        assertEquals("70000001", intent.getStringExtra("com_num"));
    }

    @Test
    public void beftnDialogWantsNineToTwelveDigitsAndPassesTheInstalmentType() {
        Dialog dialog = open(R.id.beftn_info);
        EditText policy = dialog.findViewById(R.id.pol_no);
        policy.setText("12345678");
        dialog.findViewById(R.id.submit).performClick();
        // Eight digits are too few; the error goes on the field and nothing starts.
        assertEquals("Please Enter 9 to 12 number", policy.getError().toString());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Type position 2 is sent as "S", and a twelve-digit number is accepted.
        select(dialog, R.id.type_spinner, 2);
        policy.setText("200100000202");
        dialog.findViewById(R.id.submit).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertStarts(BeftnInformation.class, intent);
        assertEquals("200100000202", intent.getStringExtra("pol_num"));
        assertEquals("S", intent.getStringExtra("type"));
    }

    @Test
    public void employeeDialogWantsEightDigits() {
        Dialog dialog = open(R.id.emp_info_card);
        EditText code = dialog.findViewById(R.id.emp_code);
        // Seven digits are rejected; exactly eight digits, such as 10000001, start Emp_details.
        code.setText("1234567");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter 8 Digit Employee ID", code.getError().toString());

        code.setText("10000001");
        dialog.findViewById(R.id.submit).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertStarts(Emp_details.class, intent);
        assertEquals("10000001", intent.getStringExtra("emp_code"));
    }
}
