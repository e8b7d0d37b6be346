package com.bralalia.drop;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.List;

/**
 * Helpers shared by the screens: the signing key hash Facebook asks for, and geocoding a fix.
 */
public class Utils {

    private static final String TAG = "Utils";

    /**
     * Logs the Base64 SHA hash of each key the app is signed with.
     */
    public static void facebookHash(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(TAG, "KeyHash: " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            Log.e(TAG, "facebookHash", e);
        }
    }

    /**
     * The Geocoder's first address for the fix, or null when it finds none or fails.
     */
    public static Address locationToAddress(Context context, Location location) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) return addresses.get(0);
        } catch (IOException e) {
            Log.e(TAG, "locationToAddress", e);
        }
        return null;
    }
}
