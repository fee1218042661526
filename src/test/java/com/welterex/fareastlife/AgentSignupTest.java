/*
 * Covers the sign-up path that starts in AgentLogin's dialog and continues in AgentSignup. The
 * dialog test checks that the chosen type and the entered code become the O_CODE, O_TYPE and
 * ofc_code extras. The other tests start AgentSignup directly with those extras, as the dialog
 * would. They check that it fills its form from the server, rejects an unknown code, registers a
 * number only once and enforces a minimum password length. Server answers arrive on the main
 * looper, so every check that follows a request waits with waitFor or nextStarted.
 */
package com.welterex.fareastlife;

import static com.welterex.fareastlife.AppTestSupport.assertStarts;
import static com.welterex.fareastlife.AppTestSupport.login;
import static com.welterex.fareastlife.AppTestSupport.nextStarted;
import static com.welterex.fareastlife.AppTestSupport.start;
import static com.welterex.fareastlife.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgentSignupTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * Builds the intent the sign-up dialog would send. fa stays null in every case except the one
     * that passes FA.
     */
    private static Intent signup(String oCode, String oType, String code, String fa) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentSignup.class);
        intent.putExtra("O_CODE", oCode);
        intent.putExtra("O_TYPE", oType);
        intent.putExtra("ofc_code", code);
        intent.putExtra("fa", fa);
        return intent;
    }

    /**
     * Reads through an EditText cast, where the shared text helper casts to TextView.
     */
    private static String text(AgentSignup signup, int id) {
        return ((EditText) signup.findViewById(id)).getText().toString();
    }

    @Test
    public void signUpDialogOpensSignupWithOfficeTypeAndCode() throws Exception {
        AgentLogin login = Robolectric.buildActivity(AgentLogin.class).setup().get();
        login.findViewById(R.id.sign_up).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner type = dialog.findViewById(R.id.type_spinner);
        EditText code = dialog.findViewById(R.id.pol_no);

        // Submitting without a code fails validation on the click and starts nothing.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Valid Office Code", code.getError().toString());

        // Position 3 with code 510 is expected to give O_CODE 2 and O_TYPE SB. Idling the looper
        // lets the spinner's selection listener run before the code is submitted.
        type.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        code.setText("510");
        dialog.findViewById(R.id.submit).performClick();

        Intent intent = shadowOf(login).getNextStartedActivity();
        assertStarts(AgentSignup.class, intent);
        assertEquals("2", intent.getStringExtra("O_CODE"));
        assertEquals("SB", intent.getStringExtra("O_TYPE"));
        assertEquals("510", intent.getStringExtra("ofc_code"));
    }

    @Test
    public void formIsFilledFromTheOfficeOrAssociateOnTheServer() throws Exception {
        // Each row holds O_CODE, O_TYPE, ofc_code and fa, then the expected off_name, in_name and
        // mob_num texts. The last row expects an empty off_name.
        String[][] cases = {
                {"4", "EKOK", "100", null, "Dhaka Division", "Abdul Karim", "01810000100"},
                {"4", "SB", "500", null, "Dhaka Division", "Mizanur Rahman", "01910000500"},
                {"2", "EKOK", "120", null, "Dhaka South Zone", "Nasrin Akter", "01810000120"},
                {"2", "SB", "510", null, "Gulshan Zone", "Tariqul Islam", "01910000510"},
                {"1", "EKOK", "111", null, "Mirpur Branch", "Selim Reza", "01810000111"},
                {"1", "SB", "611", null, "Patenga Branch", "Masud Parvez", "01910000611"},
                {"5", "SB", "70000002", "FA", "", "Bilkis Banu", "01710000002"},
        };
        for (String[] c : cases) {
            AgentSignup signup = start(AgentSignup.class, signup(c[0], c[1], c[2], c[3]));
            // The form counts as loaded once off_code shows the requested code, since the other
            // fields come from the same answer.
            waitFor(() -> text(signup, R.id.off_code).equals(c[2]));
            assertEquals(c[4], text(signup, R.id.off_name));
            assertEquals(c[5], text(signup, R.id.in_name));
            assertEquals(c[6], text(signup, R.id.mob_num));
        }
    }

    @Test
    public void unknownCodeGoesBackToLogin() throws Exception {
        // A code with no office sends the user back to AgentLogin with a toast, without filling
        // the form.
        AgentSignup signup = start(AgentSignup.class, signup("2", "EKOK", "999", null));
        assertStarts(AgentLogin.class, nextStarted(signup));
        assertEquals("Please Type Proper Code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNumberRegistersAndLogsInButOnlyOnce() throws Exception {
        // The same sign-up runs twice: the first time it registers and allows a login, the second
        // time it reports the number as taken and starts nothing. The server's database lasts for
        // the whole run, so the number stays registered for any later test.
        for (String expected : new String[]{"Congratulations, Registration Successful", "Sorry!!!Already registered this number"}) {
            AgentSignup signup = start(AgentSignup.class, signup("1", "EKOK", "112", null));
            waitFor(() -> text(signup, R.id.off_code).equals("112"));
            ((EditText) signup.findViewById(R.id.mob_num)).setText("01790000001");
            ((EditText) signup.findViewById(R.id.password)).setText("uttara-pass-1");
            signup.findViewById(R.id.Signup).performClick();
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            if (expected.startsWith("Congratulations")) {
                assertStarts(AgentLogin.class, shadowOf(signup).getNextStartedActivity());
                // login clears the preferences and proves the new credentials reach Dashboard.
                login("01790000001", "uttara-pass-1");
            } else {
                assertNull(shadowOf(signup).getNextStartedActivity());
            }
        }
    }

    @Test
    public void shortPasswordIsRefused() throws Exception {
        AgentSignup signup = start(AgentSignup.class, signup("1", "EKOK", "111", null));
        waitFor(() -> text(signup, R.id.off_code).equals("111"));
        EditText password = signup.findViewById(R.id.password);
        // Five characters fail the length rule on the click, before any request is sent.
        password.setText("short");
        signup.findViewById(R.id.Signup).performClick();
        assertEquals("Type Minimum 10 Digit", password.getError().toString());
        assertNull(shadowOf(signup).getNextStartedActivity());
    }
}
