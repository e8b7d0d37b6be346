/*
 * Shows the activity_contact_us layout and closes itself when the toolbar's home item is chosen.
 */
package com.bralalia.drop.contact;

import android.os.Bundle;
import android.view.MenuItem;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.R;

/**
 * Contact us screen, opened from the menu. Back closes it.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        enableBackMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item still reaches the superclass afterwards, and its return value is passed back,
        // so any handling there still applies.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
