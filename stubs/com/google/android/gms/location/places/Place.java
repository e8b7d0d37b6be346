package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for a place chosen in the place picker (see PlacePicker).
 */
public interface Place {

    CharSequence getAddress();

    LatLng getLatLng();
}
