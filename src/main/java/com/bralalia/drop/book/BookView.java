/*
 * Contract the booking screen implements for BookPresenter: form fields, the place picker,
 * navigation to confirmation, GPS lookup with its animation, and the request codes and
 * location-update intervals.
 */
package com.bralalia.drop.book;

import android.location.Address;
import android.location.Location;

public interface BookView {

    String getFromLocation();

    void setFromLocation(String location);

    void setToLocation(String location);

    String getReceiverName();

    String getReceiverNumber();

    void setWeight(String weight);

    boolean isValidInput();

    void showPlacePicker();

    void gotoBookConfirm();

    /**
     * Request code for the place picker result, distinct from the GPS settings code 100.
     */
    static final int REQUEST_PLACE_PICKER = 1;

    void showConfirm();

    void getGpsLocation();

    int REQUEST_CHECK_GPS_SETTINGS = 100;

    Address locationToAddress(Location location);

    void startGpsAnimation();

    void stopGpsAnimation();

    void removeLocationUpdates();

    /**
     * 10 * 1000 gives 10000 ms between updates, and the fastest interval below is half of that,
     * 5000 ms.
     */
    static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10 * 1000;
    static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
}
