/*
 * Attaches a bare EarnFragment to AboutActivity's content view and checks its empty-state title
 * and description.
 */
package com.bralalia.drop.earn;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.about.AboutActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** EarnFragment: its empty state. */
public class EarnFragmentTest extends AppTest {

    @Test
    public void showsItsEmptyState() {
        EarnFragment earn = new EarnFragment();
        // commitNow attaches the fragment and creates its view at once, so its bound fields are
        // set before the assertions.
        start(AboutActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, earn).commitNow();
        assertEquals("No earn yet.", earn.empty_state_tv_title.getText().toString());
        assertEquals("accept pickup to earn", earn.empty_state_tv_description.getText().toString());
    }
}
