/*
 * Drives BookFragment inside BookDetailsActivity: the vehicle tabs' weight labels, filling the
 * pickup field from a GPS fix, the place picker for either address, the required-field check and
 * the Next button. A shadowed Geocoder answers any fix with one fixed address, and picker results
 * are fed back by hand through receiveResult.
 */
package com.bralalia.drop.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.MenuItem;
import android.widget.EditText;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;
import com.bralalia.drop.confirmbook.ConfirmBookActivity;
import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The booking form of BookDetailsActivity. */
@Config(shadows = BookFragmentTest.OneAddressGeocoder.class)
public class BookFragmentTest extends AppTest {

    /** A geocoder that finds one address for any fix. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Replaces getFromLocation for every test in this class; the arguments are ignored and the
         * list always holds exactly one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Ayala Ave");
            return Collections.singletonList(address);
        }
    }

    /**
     * Field initialisers run once per test instance, so each test gets its own freshly set-up
     * activity and fragment.
     */
    private final BookDetailsActivity activity = start(BookDetailsActivity.class);
    private final BookFragment book = (BookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.book_fragment);

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String weight(int item) {
        book.book_nav.setSelectedItemId(item);
        return book.book_tv_weight.getText().toString();
    }

    /**
     * Returns the next activity started for a result only if it is a place picker, else null;
     * either way the call consumes that queued entry.
     */
    private Intent picker() {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        return next == null || !PlacePicker.ACTION.equals(next.intent.getAction()) ? null : next.intent;
    }

    private void pick(Intent picker, int resultCode, String address) {
        shadowOf(activity).receiveResult(picker, resultCode, new Intent().putExtra("address", address));
    }

    @Test
    public void fillsTheFormAndOpensConfirm() {
        assertEquals("20kg - 30kg package", weight(R.id.nav_book_car));
        assertEquals("custom package", weight(R.id.nav_book_truck));
        assertEquals("10kg - 20kg package", weight(R.id.nav_book_motor));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, true);
        click(activity, R.id.route_imgbtn_location_icon);
        click(activity, R.id.route_imgbtn_location_icon);
        AnimationDrawable gps = (AnimationDrawable) book.route_imgbtn_location_icon.getDrawable();
        assertTrue(gps.isRunning());
        // The fix is sent only once a GPS listener exists, since simulateLocation reaches only
        // listeners already registered.
        await(() -> !shadowOf(locationManager).getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        simulateFix(14.55, 121.02);
        await(() -> "1 Ayala Ave".equals(field(R.id.route_edt_from).getText().toString()));
        // After the geocoded address lands in the from field, the animation stops and the listener
        // is removed, so one fix ends the lookup.
        assertFalse(gps.isRunning());
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(GPS_PROVIDER).isEmpty());

        click(activity, R.id.route_edt_to);
        pick(picker(), Activity.RESULT_OK, "Drop-off St");
        assertEquals("Drop-off St", field(R.id.route_edt_to).getText().toString());
        field(R.id.book_edt_receiver_name).setText("Ann Lee");
        field(R.id.book_edt_receiver_number).setText("0917");
        click(activity, R.id.book_btn_next);
        // With both addresses and both receiver fields filled, Next starts ConfirmBookActivity.
        assertEquals(ConfirmBookActivity.class.getName(), nextStarted(activity));

        // The home item is passed straight to onOptionsItemSelected rather than clicked through a
        // toolbar, and must finish the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerTakesOneTapAtATimeAndFillsTheFieldThatOpenedIt() {
        click(activity, R.id.route_edt_from);
        Intent from = picker();
        assertNotNull(from);
        click(activity, R.id.route_edt_to);
        // While the first picker is pending, a tap on the other field starts nothing, so only one
        // picker is open at a time.
        assertNull(picker());
        pick(from, Activity.RESULT_OK, "Pickup Rd");
        assertEquals("Pickup Rd", field(R.id.route_edt_from).getText().toString());
        // The to field stays empty, showing the result went only to the field whose tap opened the
        // picker.
        assertEquals("", field(R.id.route_edt_to).getText().toString());

        click(activity, R.id.route_edt_to);
        // A cancelled pick must change neither field, and the next tap must still be able to open
        // a picker.
        pick(picker(), Activity.RESULT_CANCELED, null);
        click(activity, R.id.route_edt_to);
        pick(picker(), Activity.RESULT_OK, "Drop-off St");
        assertEquals("Drop-off St", field(R.id.route_edt_to).getText().toString());
        assertEquals("Pickup Rd", field(R.id.route_edt_from).getText().toString());
    }

    @Test
    public void nextKeepsTheFormWhileARequiredFieldIsEmpty() {
        field(R.id.route_edt_from).setText("Pickup Rd");
        field(R.id.route_edt_to).setText("Drop-off St");
        field(R.id.book_edt_receiver_name).setText("Ann Lee");
        click(activity, R.id.book_btn_next);
        assertNull(nextStarted(activity));
        // Only the receiver number is left empty; Next starts nothing and that field carries the
        // required error.
        assertEquals("This field is required", field(R.id.book_edt_receiver_number).getError().toString());
    }
}
