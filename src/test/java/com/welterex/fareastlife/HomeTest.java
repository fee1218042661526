/*
 * Robolectric test that builds MainActivity through its full lifecycle, clicks the two home cards
 * in turn and checks that each click starts the activity its card leads to.
 */
package com.welterex.fareastlife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void cardsOpenAgentLoginAndHealthCard() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.findViewById(R.id.agentlogin).performClick();
        // getNextStartedActivity takes the oldest queued intent, so each check sees only the
        // activity started by the click just before it.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(AgentLogin.class.getName(), login.getComponent().getClassName());

        home.findViewById(R.id.healthcard_info).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(healthcard.class.getName(), card.getComponent().getClassName());
    }
}
