/*
 * Home screen: a four-page ViewPager kept in step with a bottom navigation bar. Tapping a nav item
 * moves the pager to the page for that item, and settling on a page checks the nav item at the
 * same index, so each listener drives the other. onCreate binds the views, turns off the bar's
 * shifting style, builds the pages, wires both listeners, then sets up the toolbar and creates the
 * presenter.
 */
package com.bralalia.drop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.adapters.FragmentAdapter;
import com.bralalia.drop.history.HistoryFragment;
import com.bralalia.drop.job.JobFragment;
import com.bralalia.drop.menu.MenuFragment;
import com.bralalia.drop.track.TrackFragment;
import com.bralalia.drop.userdocuments.UserDocumentsActivity;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity implements MainView, BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    @BindView(R.id.tab_view_pager)
    ViewPager viewPager;

    private FragmentAdapter fragmentAdapter;
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, since navigation is null until the binding assigns it.
        disableShiftMode(navigation);
        setupViewPagerClient();
        setListener();
        enableToolBar(R.id.toolbar);
        hideTitle();

        presenter = new MainPresenter(this);
    }

    private void setListener() {
        navigation.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    private void setupViewPagerClient() {
        // Array order is the page index: jobs 0, history 1, track 2, menu 3.
        // onNavigationItemSelected and onPageSelected both rely on this order.
        Fragment[] tabFragments = new Fragment[]{
                new JobFragment(),
                new HistoryFragment(),
                new TrackFragment(),
                new MenuFragment()
        };
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), tabFragments);
        viewPager.setAdapter(fragmentAdapter);
    }

    // Turns off the shifting animation of the bottom navigation items via reflection
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView navigationView) {
        // The nav view's first child is taken to be its menu view; any other child type makes this
        // cast throw.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            // The private mShiftingMode flag is looked up by name; if it is absent, the exception
            // skips everything below and the bar keeps its default look.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Items are only changed when there are fewer than six; with the four tabs here, each
            // of the four items is switched.
            if (menuView.getChildCount() < 6) {
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setShiftingMode(false);
                    // Re-applies each item's current checked state after its mode changes.
                    item.setChecked(item.getItemData().isChecked());
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Maps ids to pages: home 0, two 1, three 2, me 3. Any other id returns false, so that tap
        // is not shown as selected.
        switch (item.getItemId()) {
            case R.id.nav_home:
                viewPager.setCurrentItem(0);
                return true;
            case R.id.nav_me:
                viewPager.setCurrentItem(3);
                return true;
            case R.id.nav_three:
                viewPager.setCurrentItem(2);
                return true;
            case R.id.nav_two:
                viewPager.setCurrentItem(1);
                return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the menu item at the page's index, so menu items must be declared in the order
        // home, two, three, me to match the mapping above.
        navigation.getMenu().getItem(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * GpsManager asks for the GPS settings through this activity; the answer is handed on to the
     * fragments, whose GpsManager waits for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment the manager holds gets the result, not only the one that started the
        // request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showActivitySignupInfo() {
        // Opens the user documents screen when asked through MainView.
        startActivity(new Intent(this, UserDocumentsActivity.class));
    }
}
