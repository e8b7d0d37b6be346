/*
 * Tests GpsService as a created Robolectric service. startUpdates binds to it in-process, adds a
 * listener that collects fixes to the first mission of its location manager, starts fused updates,
 * simulates one fix and drains the main looper. The tests then check the foreground notification
 * and the number of fixes received, with and without fine location permission.
 */
package com.bralalia.drop.services;

import android.app.Notification;
import android.location.Location;
import android.os.Looper;

import com.bralalia.drop.AppTest;
import com.google.android.gms.location.LocationRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** GpsService: foreground updates handed to its mission's listeners. */
public class GpsServiceTest extends AppTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly created
     * service.
     */
    private final ServiceController<GpsService> controller = Robolectric.buildService(GpsService.class).create();
    private final GpsService service = controller.get();
    private final List<Location> fixes = new ArrayList<>();

    private void startUpdates() {
        // onBind is called directly and its result is cast, so the binder must be a
        // GpsService.LocalBinder.
        GpsService.LocalBinder binder = (GpsService.LocalBinder) service.onBind(null);
        // The listener goes on mission 0 before updates start, so the first fix is seen.
        binder.getLocationManager().getMissions().get(0).addListener(fixes::add);
        binder.getService().startFuseLocation(new LocationRequest());
        simulateFix(1.5, 2.5);
        // Drains the main looper so that work posted for the fix runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startedUpdatesGoForegroundAndReachTheMissionListenersUntilDestroyed() {
        // The permission must be granted before startUpdates for the service to go foreground.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        startUpdates();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Drop", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, fixes.size());
        assertEquals(2.5, fixes.get(0).getLongitude(), 0);

        // After destroy, a further fix must not reach the listener, so the count stays at 1.
        controller.destroy();
        simulateFix(3.5, 4.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
    }

    @Test
    public void withoutLocationPermissionNothingStarts() {
        // No permission is granted here, so the service must neither post a notification nor
        // deliver the fix.
        startUpdates();
        assertNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(fixes.isEmpty());
    }
}
