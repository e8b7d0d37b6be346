/*
 * Robolectric tests for the confirm-booking map. Each test opens ConfirmBookActivity with fine
 * location granted and GPS on or off, then waits until the Google map is ready. The tests then
 * check the pulsing ground overlay, the camera's start position, that GpsService starts and its
 * fixes reach MapPresenter's log, that the place-picker fields work, and what leaving the screen
 * stops. open fills the shared activity, screen and map fields that the tests and the @After hook
 * read. frames and serviceStarted advance and probe the main looper.
 */
package com.bralalia.drop.map;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;
import com.bralalia.drop.confirmbook.ConfirmBookActivity;
import com.bralalia.drop.services.GpsService;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.GroundOverlay;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The map of the confirm booking screen. */
public class MapFragmentTest extends AppTest {

    /**
     * serviceStarted reads this instance's last foreground notification.
     */
    private final GpsService service = bindableGpsService();
    private ConfirmBookActivity activity;
    private GoogleMap map;
    private ActivityController<ConfirmBookActivity> screen;

    /** Leaves the screen, so its live query subscription ends with the test. */
    @After
    public void leave() {
        // The pause is skipped when the test has already destroyed the screen, as
        // leavingStopsThePulseAndReleasesTheService does.
        if (!activity.isDestroyed()) screen.pause();
    }

    private void open(boolean gpsOn) {
        // The permission is granted before setup so the activity's location checks see it from
        // creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // gpsOn false leaves the GPS provider disabled, which is the case that makes the screen
        // ask for a resolution instead of starting the service.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(GPS_PROVIDER, gpsOn);
        // setup runs the activity through create, start and resume, and the controller is kept for
        // the later pause or destroy.
        activity = (screen = Robolectric.buildActivity(ConfirmBookActivity.class).setup()).get();
        MapFragment fragment = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // Polls in 16 ms looper steps, about one frame each, until the getMapAsync callback has
        // stored the map.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return map != null;
        });
    }

    /**
     * Advances time in 100 ms steps and rounds up: 1500 gives 15 steps, and 150 gives 2 steps, or
     * 200 ms.
     */
    private static void frames(int millis) {
        for (int time = 0; time < millis; time += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Both must hold: a foreground notification was posted, and the next started service is
     * GpsService. The peek leaves the started-service queue as it is.
     */
    private boolean serviceStarted() {
        return shadowOf(service).getLastForegroundNotification() != null
                && GpsService.class.getName().equals(shadowOf(activity).peekNextStartedService().getComponent().getClassName());
    }

    @Test
    public void readyMapStartsGpsServiceWhoseFixesReachTheListener() {
        // With the choreographer paused, animation frames advance only as looper time advances, so
        // the overlay's width depends on how far frames() moves the clock.
        ShadowChoreographer.setPaused(true);
        open(true);
        GroundOverlay overlay = map.getGroundOverlays().get(0);
        frames(1500);
        // After 1.5 s the pulse width must be about 50, within plus or minus 20.
        assertEquals(50, overlay.getWidth(), 20);
        // Transparency follows the width over 100, so a width of 50 gives about 0.5.
        assertEquals(overlay.getWidth() / 100, overlay.getTransparency(), 0.02);
        frames(2000);
        // At 3.5 s in all, the width must have shrunk to about 25.
        assertEquals(25, overlay.getWidth(), 20);

        await(this::serviceStarted);
        // Before any fix, the camera must sit exactly at this start latitude and at zoom 17.
        assertEquals(14.5662669, map.getCameraPosition().target.latitude, 0);
        assertEquals(17, map.getCameraPosition().zoom, 0);
        simulateFix(1.5, 2.5);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix must reach the presenter, which logs it in exactly this format.
        assertTrue(ShadowLog.getLogsForTag("MapPresenter").stream().anyMatch(log -> log.msg.equals("onLocationUpdate Lat: 1.5, Lng: 2.5")));

        // Both location fields must open the place picker for a result.
        for (int field : new int[]{R.id.map_edt_current_location, R.id.map_edt_to_location}) {
            click(activity, field);
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(PlacePicker.ACTION, picker.intent.getAction());
        }
    }

    @Test
    public void gpsOffShowsTheResolutionThenStartsGpsServiceOnceOn() {
        open(false);
        // With GPS off, the screen must have asked for a resolution through an IntentSender and
        // must not have started the service yet.
        ShadowActivity.IntentSenderRequest resolution = shadowOf(activity).getLastIntentSenderRequest();
        assertFalse(serviceStarted());
        // Reports RESULT_OK under the same request code, as when the user turns GPS on, and the
        // service must then start.
        shadowOf(activity).callOnActivityResult(resolution.requestCode, Activity.RESULT_OK, null);
        await(this::serviceStarted);
    }

    @Test
    public void leavingStopsThePulseAndReleasesTheService() {
        ShadowChoreographer.setPaused(true);
        open(true);
        frames(500);
        await(this::serviceStarted);
        // A full teardown, after which no service connection may stay bound to the application.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        GroundOverlay overlay = map.getGroundOverlays().get(0);
        // If the width is unchanged after one more second, the pulse animation stopped with the
        // screen.
        float width = overlay.getWidth();
        frames(1000);
        assertEquals(width, overlay.getWidth(), 0);
        simulateFix(1.5, 2.5);
        shadowOf(Looper.getMainLooper()).idle();
        // No fix was simulated before leaving, so any MapPresenter log here would mean a fix
        // reached the presenter after destroy.
        assertTrue(ShadowLog.getLogsForTag("MapPresenter").isEmpty());
    }
}
