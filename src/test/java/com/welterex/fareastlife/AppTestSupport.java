/*
 * Gives the Robolectric tests one way to start the test server, build screens with their extras,
 * log in, read views and wait for server answers. Answers reach the app through the main looper,
 * so every helper that depends on one goes through waitFor, which idles that looper in a loop;
 * nextStarted and login are built on it. The server's database is a named in-memory H2 database
 * kept open for the whole JVM, so changes made with sql last across tests until they are undone.
 */
package com.welterex.fareastlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** Shared test setup: the stand-in server, Picasso's provider, logging in, and waiting for answers. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server (once) and creates Picasso's provider as the device would. */
    static void setUp() throws Exception {
        StubServer.start();
        // Runs from each test's @Before, so the provider is created again before every test.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
    }

    /** Runs a statement on the stand-in server's database, as its operator would (a renamed table makes its reports fail). */
    static void sql(String statement) throws SQLException {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after this connection closes,
        // so the statement's effect lasts and the server sees it.
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:stub;DB_CLOSE_DELAY=-1")) {
            c.createStatement().execute(statement);
        }
    }

    /** Runs the main looper until the condition holds: server answers arrive through it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline. Each round idles the main looper, checks the condition, then sleeps
        // 20 ms so background threads can post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws an AssertionError, so a missing answer ends the test with timed out instead
        // of hanging it.
        fail("timed out");
    }

    /** The activity that the given one starts next, waiting for it. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is
        // captured in the array; calling it again would lose it.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void assertStarts(Class<? extends Activity> expected, Intent intent) {
        // Compares the component's class name. A null intent or component ends in a
        // NullPointerException rather than an assertion message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Logs out, as Dashboard does, then logs in through AgentLogin as a seeded user and returns the Dashboard intent it starts. */
    static Intent login(String username, String password) throws InterruptedException {
        // commit writes synchronously, so the AgentLogin built next sees empty preferences and
        // does not forward straight to Dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_details", Context.MODE_PRIVATE).edit().clear().commit();
        AgentLogin login = Robolectric.buildActivity(AgentLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Waits for the server's answer; a refused login times out here.
        Intent dashboard = nextStarted(login);
        assertStarts(Dashboard.class, dashboard);
        return dashboard;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity, int id) {
        // Counts the adapter's items rather than laid-out rows, so the count follows the list even
        // before layout.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void select(Dialog dialog, int spinner, int position) {
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        // Idling lets the spinner's selection callback run before the next choice is made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the months and years in a period dialog (positions in its lists) and the report. */
    static void choose(Dialog dialog, int fromMonth, int fromYear, int toMonth, int toYear, String report) {
        select(dialog, R.id.from_month, fromMonth);
        select(dialog, R.id.from_year, fromYear);
        select(dialog, R.id.to_month, toMonth);
        select(dialog, R.id.to_year, toYear);
        // Checks every radio button whose label equals report; if none matches, nothing changes.
        RadioGroup group = dialog.findViewById(R.id.dcs_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(report)) {
                button.setChecked(true);
            }
        }
    }

    /** An intent for the given screen with the given extras, as the screens before it put them. */
    static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // extras are name-value pairs. An odd count throws ArrayIndexOutOfBoundsException when the
        // last name has no value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Starts an activity with the given intent, as the app started it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible, so any
        // request sent from onCreate is already queued when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
