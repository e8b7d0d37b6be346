/*
 * Drives a booking form. Vehicle clicks set a package-weight label, a GPS fix is turned into a
 * pickup address, and a place picker fills either the pickup or the drop-off field. requestType
 * and placePickerPending are shared between the click handlers and the picker callbacks. A click
 * must therefore come before placePickerResult or placePickerCanceled, and either of those clears
 * the pending flag. nextClick moves on only when the view reports valid input.
 */
package com.bralalia.drop.book;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import co.startidea.architecture.presentation.presenter.BasePresenter;

import com.google.android.gms.location.places.Place;

public class BookPresenter extends BasePresenter<BookView> {
    /**
     * Stops a second picker from opening until a result or a cancel arrives; if neither callback
     * runs, both location fields stay locked.
     */
    private boolean placePickerPending = false;
    /**
     * Records which field the next picker result fills, starting with the pickup field.
     */
    private LocationRequestType requestType = LocationRequestType.FROM;

    enum LocationRequestType {
        FROM,
        TO;
    }

    public BookPresenter(BookView view) {
        super(view);
    }

    public void navMotorClick() {
        view.setWeight("10kg - 20kg package");
    }

    public void navCarClick() {
        view.setWeight("20kg - 30kg package");
    }

    public void navTruckClick() {
        view.setWeight("custom package");
    }

    public void currentLocationClick() {
        view.getGpsLocation();
        view.startGpsAnimation();
    }

    public void fromEdtLocationClick() {
        if (placePickerPending) {
            return;
        }

        placePickerPending = true;
        requestType = LocationRequestType.FROM;
        view.showPlacePicker();
    }

    public void toEdtLocationClick() {
        if (placePickerPending) {
            return;
        }

        placePickerPending = true;
        requestType = LocationRequestType.TO;
        view.showPlacePicker();
    }

    public void onLocationResult(Location location) {
        Address address = view.locationToAddress(location);

        if (address != null) {
            String fromAdd = "";

            String addLine0 = address.getAddressLine(0);
            String addLine1 = address.getAddressLine(1);
            String city = address.getLocality();
            String state = address.getAdminArea();
            String country = address.getCountryName();

            if (!TextUtils.isEmpty(addLine0)) {
                fromAdd = addLine0;
            }

            view.setFromLocation(fromAdd);

            view.removeLocationUpdates();
            view.stopGpsAnimation();
        }
    }

    public void placePickerResult(Place place) {
        // Cleared before the field is written, so the next click can open the picker again.
        placePickerPending = false;

        CharSequence address = place.getAddress();

        // Routes the address to the field chosen by the last click; after toEdtLocationClick, for
        // example, it goes to setToLocation.
        switch (requestType) {
            case FROM:
                view.setFromLocation((String) address);
                break;
            case TO:
                view.setToLocation((String) address);
                break;
        }

    }

    public void placePickerCanceled() {
        placePickerPending = false;
    }

    public void nextClick() {
        if (!view.isValidInput()) {
            return;
        }

        view.gotoBookConfirm();
    }

    /**
     * Only the animation stops; the pickup field is left as it was.
     */
    public void onLocationDenied() {
        view.stopGpsAnimation();
    }

}
