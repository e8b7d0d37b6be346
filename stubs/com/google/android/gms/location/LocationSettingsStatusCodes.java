package com.google.android.gms.location;

/**
 * Stand-in for the status codes of a failed location settings check.
 */
public class LocationSettingsStatusCodes {

    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8035;
}
