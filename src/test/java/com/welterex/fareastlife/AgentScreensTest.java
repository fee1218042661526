/*
 * Drives the commission, Beftn, employee-details and health-card screens under Robolectric against
 * the test server's seeded data. Each screen is started with the intent extras its caller would
 * put. Each test waits on the main looper for the answer, then asserts on view text, visibility or
 * RecyclerView row counts. One test renames a table in the server's database to make the
 * commission report fail, and restores it in a finally block so later tests see the normal table.
 */
package com.welterex.fareastlife;

import static com.welterex.fareastlife.AppTestSupport.intent;
import static com.welterex.fareastlife.AppTestSupport.rows;
import static com.welterex.fareastlife.AppTestSupport.shown;
import static com.welterex.fareastlife.AppTestSupport.sql;
import static com.welterex.fareastlife.AppTestSupport.start;
import static com.welterex.fareastlife.AppTestSupport.text;
import static com.welterex.fareastlife.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    @Test
    public void commissionShowsTheBillsOfThePeriod() throws Exception {
        // A three-month period for a seeded agent number gives three bill rows. The first row is
        // the period's starting month.
        Commissioninfo info = start(Commissioninfo.class, intent(Commissioninfo.class,
                "fromYR", "2024", "fromM", "02", "toYR", "2024", "toM", "04", "com_num", "70000001"));
        waitFor(() -> rows(info, R.id.commission_rc) == 3);
        assertEquals("202402", info.com_list.get(0).getBillmonth());
        assertEquals("60.00", info.com_list.get(2).getFy_com());
        assertEquals(true, shown(info, R.id.heading));

        // An agent number with no commission shows no_data and leaves the list empty instead of
        // adding rows.
        Commissioninfo none = start(Commissioninfo.class, intent(Commissioninfo.class,
                "fromYR", "2024", "fromM", "02", "toYR", "2024", "toM", "04", "com_num", "99999999"));
        waitFor(() -> shown(none, R.id.no_data));
        assertEquals(0, rows(none, R.id.commission_rc));

        // The server's commission query fails while the table is renamed. The test only requires
        // the screen to leave its loading state on that failure.
        sql("ALTER TABLE COMMISSION RENAME TO COMMISSION_OFF");
        try {
            Commissioninfo failed = start(Commissioninfo.class, intent(Commissioninfo.class,
                    "fromYR", "2024", "fromM", "02", "toYR", "2024", "toM", "04", "com_num", "70000001"));
            waitFor(() -> !shown(failed, R.id.loading));
        } finally {
            // Restored in finally, so a timeout above cannot leave later tests without the table.
            // The database lives for the whole run.
            sql("ALTER TABLE COMMISSION_OFF RENAME TO COMMISSION");
        }
    }

    @Test
    public void beftnShowsTheFundThePaymentSumAndTheSerial() throws Exception {
        // The wait covers fund number, amount and serial together, because they can be filled at
        // different moments.
        BeftnInformation beftn = start(BeftnInformation.class, intent(BeftnInformation.class, "pol_num", "200100000202", "type", "S"));
        waitFor(() -> text(beftn, R.id.fund_no).equals("F0005") && text(beftn, R.id.amt).length() > 0 && text(beftn, R.id.serial).length() > 0);
        assertEquals("SURRENDER VALUE", text(beftn, R.id.payment_info));
        assertEquals("Mousumi Roy", text(beftn, R.id.proposer));
        assertEquals("Agrani Bank", text(beftn, R.id.bank_name));
        assertEquals("RETURNED", text(beftn, R.id.beftn));
        assertEquals("POLICY HOLDER", text(beftn, R.id.pay_type));
        assertEquals("30000.00", text(beftn, R.id.amt));
        assertEquals("2", text(beftn, R.id.serial));

        // Type M for a second policy checks only the amount and the serial.
        BeftnInformation maturity = start(BeftnInformation.class, intent(BeftnInformation.class, "pol_num", "100100000101", "type", "M"));
        waitFor(() -> text(maturity, R.id.serial).equals("1") && text(maturity, R.id.amt).equals("62500.50"));
    }

    @Test
    public void employeeDetailsShowTheEmployeeAndExamResults() throws Exception {
        // The wait is on the row count. The text fields come from the same response, so they are
        // ready by then.
        Emp_details details = start(Emp_details.class, intent(Emp_details.class, "emp_code", "10000001"));
        waitFor(() -> rows(details, R.id.result_rc) == 3);
        assertEquals("10000001", text(details, R.id.E_id));
        assertEquals("Abdul Karim", text(details, R.id.name));
        assertEquals("Divisional Manager", text(details, R.id.designation));
        assertEquals("Marketing", text(details, R.id.Dept));
        assertEquals("Dhaka Division", text(details, R.id.Office));
        assertEquals("2005-03-01", text(details, R.id.join_date));
        assertEquals("Employee Information", details.getTitle().toString());

        // An unknown code leaves the list empty and reveals notfound, which Emp_details does when
        // emp_info is empty.
        Emp_details unknown = start(Emp_details.class, intent(Emp_details.class, "emp_code", "99999999"));
        waitFor(() -> shown(unknown, R.id.notfound));
        assertEquals(0, rows(unknown, R.id.result_rc));
    }

    @Test
    public void healthCardShowsAnActiveCardOrTheInactiveOne() throws Exception {
        healthcard card = Robolectric.buildActivity(healthcard.class).setup().get();
        EditText number = card.findViewById(R.id.card_no);
        // An empty card number is caught on the click with a field error, before any request is
        // sent.
        card.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Card Number", number.getError().toString());

        // An active card fills the detail fields and makes details visible.
        number.setText("HC1001");
        card.findViewById(R.id.submit).performClick();
        waitFor(() -> text(card, R.id.emp_name).equals("Abdul Karim"));
        assertEquals("HC1001", text(card, R.id.card_n));
        assertEquals("1975-02-14", text(card, R.id.emp_dob));
        assertEquals("ACTIVE", text(card, R.id.status));
        assertEquals(true, shown(card, R.id.details));

        // The same activity is reused: an inactive card reveals inactive and leaves details
        // INVISIBLE rather than GONE.
        number.setText("HC1002");
        card.findViewById(R.id.submit).performClick();
        waitFor(() -> shown(card, R.id.inactive));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.details).getVisibility());
    }
}
