/*
 * Confirmation screen that shows its layout and hands the toolbar home button to
 * BookConfirmPresenter, which closes the screen through hide().
 */
package com.bralalia.drop.book.confirm;

import android.os.Bundle;
import android.view.MenuItem;

import co.startidea.base.BaseActivity;

import com.bralalia.drop.R;

public class BookConfirmActivity extends BaseActivity implements BookConfirmView {
    private BookConfirmPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_confirm);
        presenter = new BookConfirmPresenter(this);
        enableBackMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the presenter is told, the item still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            presenter.backClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hide() {
        // finish() ends this activity, so the screen below it in the back stack is shown again.
        finish();
    }
}
