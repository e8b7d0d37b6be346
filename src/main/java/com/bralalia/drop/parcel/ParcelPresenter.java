/*
 * Presenter for the parcel screen; it only hands its view to the base presenter.
 */
package com.bralalia.drop.parcel;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class ParcelPresenter extends BasePresenter<ParcelContract.ParcelView> {

    public ParcelPresenter(ParcelContract.ParcelView view) {
        super(view);
    }
}
