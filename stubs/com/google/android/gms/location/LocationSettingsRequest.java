package com.google.android.gms.location;

/**
 * Stand-in for a location settings check request; the stand-in check only asks whether GPS is on.
 */
public class LocationSettingsRequest {

    public static class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
