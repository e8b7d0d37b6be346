/*
 * Presenter for ForgotView whose backClick simply asks the view to hide itself.
 */
package com.bralalia.drop.forgot;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class ForgotPresenter extends BasePresenter<ForgotView> {


    public ForgotPresenter(ForgotView view) {
        super(view);
    }

    public void backClick() {
        view.hide();
    }
}
