/*
 * Presenter for the history screen; on view creation it only asks the view to show its empty
 * state.
 */
package com.bralalia.drop.history;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class HistoryPresenter extends BasePresenter<HistoryView> {


    public HistoryPresenter(HistoryView view) {
        super(view);
    }

    public void onViewCreated() {

        view.showEmptyState();
    }


}
