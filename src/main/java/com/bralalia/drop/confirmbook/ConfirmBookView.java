/*
 * Contract ConfirmBookActivity fulfils for ConfirmBookPresenter: the location request and map
 * centering, driver markers, the payment error dialog and payment screen, and the payment row's
 * icon and name.
 */
package com.bralalia.drop.confirmbook;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public interface ConfirmBookView {
    void getLocation();

    void centerMapOnLocation(Location location, float meter);

    void showPaymentError();

    void showPaymentMethod();

    /**
     * Returns the created marker, which the caller keeps in order to move or remove it later.
     */
    Marker addMarker(LatLng postion, int icon);

    void moveMarker(Location location, Marker marker);

    /**
     * Markers need the map, which may be ready after the drivers are fetched.
     */
    void whenMapReady(Runnable action);

    int getMotorIcon();

    /**
     * Request code for the payment screen result, matched by the presenter in onActivityResult.
     */
    int PAYMENT_REQUEST_CODE = 2;

    void setPaymentIcon(int resource);

    void setPaymentName(String s);
}
