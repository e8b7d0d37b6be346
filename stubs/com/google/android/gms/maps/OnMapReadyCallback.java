package com.google.android.gms.maps;

/**
 * Stand-in for the callback that SupportMapFragment.getMapAsync answers.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
