package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric: no crash reporting here, so starting kits does nothing.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) { }
}
