/*
 * Shows the activity_forgot layout and calls enableBackMenu; selecting the home item goes through
 * ForgotPresenter.backClick, which calls hide back here, and hide finishes the activity.
 */
package com.bralalia.drop.forgot;

import android.os.Bundle;
import android.view.MenuItem;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.R;

public class ForgotActivity extends BaseActivity implements ForgotView {

    private ForgotPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        presenter = new ForgotPresenter(this);
        enableBackMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) presenter.backClick();
        // The superclass still receives every item, including home.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void hide() {
        finish();
    }
}
