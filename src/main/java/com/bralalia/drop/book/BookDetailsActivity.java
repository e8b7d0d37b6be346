package com.bralalia.drop.book;

import android.os.Bundle;
import android.view.MenuItem;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.R;

/**
 * Only wires the toolbar back button through the presenter to finish().
 */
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
        // The up arrow in the action bar reports android.R.id.home.
        if (item.getItemId() == android.R.id.home)
            presenter.backClick();

        // The super call still runs after a back click.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void close() {
        this.finish();
    }
}
