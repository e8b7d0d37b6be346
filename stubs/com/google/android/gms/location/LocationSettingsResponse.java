package com.google.android.gms.location;

/**
 * Stand-in for the answer of a passed location settings check.
 */
public class LocationSettingsResponse {
}
