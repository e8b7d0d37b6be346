package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google's place picker. The picker intent has the action {@link #ACTION}, which no
 * activity here answers; a result intent carries the picked place as the String extra "address"
 * and the double extras "latitude" and "longitude", which getPlace reads.
 */
public class PlacePicker {

    public static final String ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE";

    public static class IntentBuilder {

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION);
        }
    }

    public static Place getPlace(Context context, final Intent data) {
        final LatLng latLng = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
        return new Place() {
            @Override
            public CharSequence getAddress() {
                return data.getStringExtra("address");
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
