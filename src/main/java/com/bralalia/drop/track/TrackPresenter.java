/*
 * Presenter for the track screen. Fetching packages always shows the empty state on the view.
 */
package com.bralalia.drop.track;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class TrackPresenter extends BasePresenter<TrackView> {

    public TrackPresenter(TrackView view) {
        super(view);
    }

    public void fetchPackage() {

        view.showEmptyState();
    }
}
