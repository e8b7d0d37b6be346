package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the factory of map images.
 */
public class BitmapDescriptorFactory {

    /**
     * The bitmap is ignored; Google's descriptor wraps it.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
