/*
 * Checks the AgentLogin screen under Robolectric against the test server's seeded users. Every
 * test starts from AppTestSupport.setUp. The tests cover a good login that stores the office
 * details in the user_details preferences, a wrong password, empty-field validation, and the jump
 * to Dashboard when a login is already saved. Answers arrive on the main looper, so the tests wait
 * with waitFor or nextStarted instead of reading state right after a click.
 */
package com.welterex.fareastlife;

import static com.welterex.fareastlife.AppTestSupport.assertStarts;
import static com.welterex.fareastlife.AppTestSupport.login;
import static com.welterex.fareastlife.AppTestSupport.nextStarted;
import static com.welterex.fareastlife.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgentLoginTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * Reads the same preferences file the app's screens use, so the assertions see exactly what
     * AgentLogin wrote.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_details", Context.MODE_PRIVATE);
    }

    @Test
    public void seededUserLogsInKeepsDetailsAndOpensDashboard() throws Exception {
        // login clears the preferences first and asserts the Dashboard start, so the values
        // checked below come from this login alone.
        login("01722222222", "zonepass110");

        SharedPreferences prefs = prefs();
        assertEquals("01722222222", prefs.getString("username", null));
        assertEquals("Jamal Uddin", prefs.getString("in_name", null));
        assertEquals("Dhaka North Zone", prefs.getString("off_name", null));
        // off_code and OFF_TYPE are the values that OfficeListTask later sends as CODE and TYPE.
        assertEquals("110", prefs.getString("off_code", null));
        assertEquals("2", prefs.getString("OFF_TYPE", null));
        assertEquals("110.jpg", prefs.getString("pict", null));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        AgentLogin login = Robolectric.buildActivity(AgentLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("01722222222");
        ((EditText) login.findViewById(R.id.password)).setText("not-the-password");
        login.findViewById(R.id.login).performClick();

        // The refusal arrives later as a toast. The test waits for it before checking that nothing
        // started and nothing was saved.
        waitFor(() -> "Please Type Proper userid".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getString("username", null));
    }

    @Test
    public void emptyFieldsGetTheirErrors() {
        AgentLogin login = Robolectric.buildActivity(AgentLogin.class).setup().get();
        EditText user = login.findViewById(R.id.user_name);
        EditText password = login.findViewById(R.id.password);

        // Validation runs during the click itself, so the error can be read without waiting.
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter Mobile Number", user.getError().toString());

        user.setText("01722222222");
        // With the user name filled in, the same click moves on to the password check.
        login.findViewById(R.id.login).performClick();
        assertEquals("Enter Password", password.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesStraightToDashboard() throws Exception {
        login("01722222222", "zonepass110");

        // A second AgentLogin, built while the login is still saved, forwards to Dashboard during
        // setup without any click.
        AgentLogin again = Robolectric.buildActivity(AgentLogin.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertStarts(Dashboard.class, next);
    }
}
