/*
 * Screen that hosts the booking layout and shows a back arrow. Pressing the arrow goes to the
 * presenter, which calls close to finish the activity.
 */
package com.bralalia.drop.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.R;

public class BookDetailsActivity extends BaseActivity implements BookDetailsView {

    private BookDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        enableBackMenu();

        presenter = new BookDetailsPresenter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The call still falls through to super after the presenter call, so the default home
        // handling runs as well.
        if (item.getItemId() == android.R.id.home)
            presenter.backClick();

        return super.onOptionsItemSelected(item);
    }

    /**
     * GpsManager asks for the GPS settings through this activity; the answer is handed on to the
     * fragments, whose GpsManager waits for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment the manager holds gets every result, whatever the request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void close() {
        this.finish();
    }
}
