package com.welterex.fareastlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.StubServer;

/** Shared test setup: the stand-in server, Picasso's provider, logging in, and waiting for answers. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server (once) and creates Picasso's provider as the device would. */
    static void setUp() throws Exception {
        StubServer.start();
        Robolectric.buildContentProvider(PicassoProvider.class).create();
    }

    /** Runs the main looper until the condition holds: server answers arrive through it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The activity that the given one starts next, waiting for it. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void assertStarts(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Logs in through AgentLogin as a seeded user and returns the Dashboard intent it starts. */
    static Intent login(String username, String password) throws InterruptedException {
        AgentLogin login = Robolectric.buildActivity(AgentLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        Intent dashboard = nextStarted(login);
        assertStarts(Dashboard.class, dashboard);
        return dashboard;
    }

    /** Starts an activity with the given intent, as the app started it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
