package com.google.android.gms.maps.model;

/**
 * Stand-in for a map image; the stand-in map draws nothing, so it holds nothing.
 */
public class BitmapDescriptor {
}
