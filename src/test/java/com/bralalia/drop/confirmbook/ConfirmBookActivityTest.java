/*
 * Checks ConfirmBookActivity's map and payment step against the Parse server. Drivers are Location
 * rows; the map should centre on the GPS fix and show a marker only for online rows, updating as
 * those rows change. Each test opens the screen with location permission and a bindable
 * GpsService, waits for the GoogleMap, and pauses the screen afterwards.
 */
package com.bralalia.drop.confirmbook;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;
import com.bralalia.drop.map.MapFragment;
import com.bralalia.drop.payment.PaymentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;
import java.util.function.BooleanSupplier;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The confirm booking screen: its map of online drivers and the payment step. */
public class ConfirmBookActivityTest extends AppTest {

    /**
     * nextInt(80000) / 1000.0 gives 0.000 to 79.999 in steps of 0.001, for example 41237 becomes
     * 41.237, so marker checks are unlikely to match rows earlier runs left on the server.
     */
    private final double latitude = new Random().nextInt(80000) / 1000.0;
    private GoogleMap map;
    private ActivityController<ConfirmBookActivity> screen;

    /** Leaves the screen, so its live query subscription ends with the test. */
    @After
    public void leave() {
        screen.pause();
    }

    private ConfirmBookActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        bindableGpsService();
        ConfirmBookActivity activity = (screen = Robolectric.buildActivity(ConfirmBookActivity.class).setup()).get();
        MapFragment fragment = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        await(() -> map != null);
        return activity;
    }

    private static ParseObject driver(double latitude, double longitude, boolean online) throws ParseException {
        ParseObject row = new ParseObject("Location");
        row.put("point", new ParseGeoPoint(latitude, longitude));
        row.put("online", online);
        row.save();
        return row;
    }

    /**
     * Positions are compared with ==, which relies on the saved coordinates coming back from the
     * server unchanged.
     */
    private boolean markerAt(double latitude, double longitude) {
        for (Marker marker : map.getMarkers()) {
            LatLng position = marker.getPosition();
            if (position.latitude == latitude && position.longitude == longitude) return true;
        }
        return false;
    }

    /** Saves the value on the row until its live query update has reached the map. */
    private static void saveUntil(ParseObject row, String key, Object value, BooleanSupplier done) {
        // done is checked before each save, so polling stops at the first save the map has shown;
        // every poll that finds it false puts and saves the value again.
        await(() -> {
            if (done.getAsBoolean()) return true;
            row.put(key, value);
            row.saveInBackground();
            return false;
        });
    }

    @Test
    public void mapCentresOnTheFixAndFollowsOnlineDrivers() throws Exception {
        ParseObject online = driver(latitude, 1, true);
        ParseObject offline = driver(latitude, 2, false);
        open();
        simulateFix(14.5, 121.5);
        await(() -> map.getCameraPosition().target.latitude == 14.5);
        assertEquals(121.5, map.getCameraPosition().target.longitude, 0);
        await(() -> markerAt(latitude, 1));
        assertFalse(markerAt(latitude, 2));

        saveUntil(online, "point", new ParseGeoPoint(latitude, 3), () -> markerAt(latitude, 3));
        // Moving the online driver replaces its marker rather than adding a second one.
        assertFalse(markerAt(latitude, 1));
        saveUntil(offline, "online", true, () -> markerAt(latitude, 2));
        // Turning a driver offline removes its marker while the other, now online, keeps its own.
        saveUntil(online, "online", false, () -> !markerAt(latitude, 3));
        assertTrue(markerAt(latitude, 2));
    }

    @Test
    public void bookNowAsksForAPaymentMethodAndShowsTheChosenOne() {
        ConfirmBookActivity activity = open();
        // Book now with no payment method shows the BILLING ERROR dialog; its positive button
        // closes it and starts PaymentActivity for a result.
        click(activity, R.id.map_book_btn_book_now);
        Dialog billing = ShadowDialog.getLatestDialog();
        assertEquals("BILLING ERROR", ((TextView) billing.findViewById(R.id.dialog_title)).getText().toString());
        billing.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(billing.isShowing());
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());

        PaymentActivity methods = start(PaymentActivity.class, payment.intent);
        RecyclerView list = methods.findViewById(R.id.payment_recycler_view_method);
        // The method rows load asynchronously, so the list is polled until all three are laid out;
        // the third is Paypal.
        await(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        // The payment screen's result code and intent are handed back by hand, since Robolectric
        // does not route results between activities.
        shadowOf(activity).receiveResult(payment.intent, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        TextView name = activity.findViewById(R.id.map_book_tv_payment);
        assertEquals("Paypal", name.getText().toString());
        assertEquals(R.drawable.paypal_logo, shadowOf(((ImageView) activity.findViewById(R.id.map_book_img_payment_icon)).getDrawable()).getCreatedFromResId());
        // A cancelled result leaves the chosen method shown.
        shadowOf(activity).receiveResult(payment.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Paypal", name.getText().toString());
    }
}
