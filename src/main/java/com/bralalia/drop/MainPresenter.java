/*
 * Presenter for the home screen that holds its MainView and adds no behaviour.
 */
package com.bralalia.drop;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

}
