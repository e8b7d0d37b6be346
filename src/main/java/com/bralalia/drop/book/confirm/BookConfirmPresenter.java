/*
 * Presenter for the confirmation screen; its only action closes the screen when back is pressed.
 */
package com.bralalia.drop.book.confirm;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class BookConfirmPresenter extends BasePresenter<BookConfirmView> {
    public BookConfirmPresenter(BookConfirmView view) {
        super(view);
    }

    public void backClick() {
        view.hide();
    }
}
