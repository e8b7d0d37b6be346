package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit: no crash reporting here.
 */
public class Crashlytics extends Kit {
}
