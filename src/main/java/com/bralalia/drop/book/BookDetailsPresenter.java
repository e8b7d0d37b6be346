/*
 * Presenter for the booking details screen; a back click just asks the view to close.
 */
package com.bralalia.drop.book;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class BookDetailsPresenter extends BasePresenter<BookDetailsView> {

    public BookDetailsPresenter(BookDetailsView view) {
        super(view);
    }

    public void backClick() {
        view.close();
    }

}
