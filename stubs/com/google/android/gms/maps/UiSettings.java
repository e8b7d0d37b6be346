package com.google.android.gms.maps;

/**
 * Stand-in for the map's UI settings; the stand-in map shows no controls.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) { }
}
