/*
 * Shows the activity_about layout and finishes when the toolbar's home item is picked.
 */
package com.bralalia.drop.about;

import android.os.Bundle;
import android.view.MenuItem;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.R;

/**
 * About screen, opened from the menu. Back closes it.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        enableBackMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, home included, still goes to the superclass's handler, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
