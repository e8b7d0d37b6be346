/*
 * Presenter for the earn screen whose fetchPackage only tells the view to show its empty state.
 */
package com.bralalia.drop.earn;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.bralalia.drop.track.EarnView;

public class EarnPresenter extends BasePresenter<EarnView> {


    public EarnPresenter(EarnView view) {
        super(view);
    }

    public void fetchPackage() {

        view.showEmptyState();
    }
}
