/*
 * Checks that MainActivity's bottom navigation and view pager mirror each other, and that the
 * History and Track tabs show their empty-state text. Each test signs a fresh user up on the
 * server, starts the activity and selects a tab through the navigation view.
 */
package com.bralalia.drop;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bralalia.drop.history.HistoryFragment;
import com.bralalia.drop.track.TrackFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The main screen: bottom navigation and pager in step, and the History and Track tabs. */
public class MainActivityTest extends AppTest {

    /**
     * Entry i is the item that selects pager page i, so TABS[page] can be compared with
     * getCurrentItem() directly.
     */
    private static final int[] TABS = {R.id.nav_home, R.id.nav_two, R.id.nav_three, R.id.nav_me};

    private static MainActivity main(int tab) throws Exception {
        signUp();
        MainActivity main = start(MainActivity.class);
        main.navigation.setSelectedItemId(tab);
        return main;
    }

    /**
     * Reads the text from the first attached fragment of the given class; returns null when no
     * such fragment is attached, and throws if that fragment has no view yet.
     */
    private static String text(MainActivity main, Class<?> page, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return ((TextView) fragment.getView().findViewById(id)).getText().toString();
        }
        return null;
    }

    @Test
    public void navigationAndPagerStayInStep() throws Exception {
        MainActivity main = main(R.id.nav_home);
        for (int page : new int[]{3, 1, 2, 0}) {
            main.navigation.setSelectedItemId(TABS[page]);
            assertEquals(page, main.viewPager.getCurrentItem());
        }
        for (int page : new int[]{2, 3, 1, 0}) {
            main.viewPager.setCurrentItem(page);
            assertEquals(TABS[page], main.navigation.getSelectedItemId());
        }
    }

    @Test
    public void historyTabShowsItsEmptyState() throws Exception {
        MainActivity main = main(R.id.nav_two);
        assertEquals("No history yet", text(main, HistoryFragment.class, R.id.empty_state_tv_title));
        assertEquals("", text(main, HistoryFragment.class, R.id.empty_state_tv_description));
    }

    @Test
    public void trackTabShowsItsEmptyState() throws Exception {
        assertEquals("No track yet.", text(main(R.id.nav_three), TrackFragment.class, R.id.empty_state_tv_title));
    }
}
