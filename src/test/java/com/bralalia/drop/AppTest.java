package com.bralalia.drop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bralalia.drop.services.GpsService;
import com.parse.ParseException;
import com.parse.ParseReset;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric with the app's own App class, against the Parse server
 * that server/start.sh runs on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @After
    public void resetParse() {
        shadowOf(Looper.getMainLooper()).idle();
        ParseReset.reset();
    }

    /** Runs the main looper until the condition holds, while Parse and tasks work off it. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a new user up on the server; it becomes the current user. */
    protected static ParseUser signUp() throws ParseException {
        ParseUser user = new ParseUser();
        String name = UUID.randomUUID() + "@example.com";
        user.setUsername(name);
        user.setEmail(name);
        user.setPassword("secret");
        user.put("name", "Ann Lee");
        user.signUp();
        return user;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A row as the server holds it, read with the master key past the SDK's object cache. */
    protected static JSONObject serverRow(String className, String id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Request request = new Request.Builder().url(context.getString(R.string.parse_server_url) + "classes/" + className + "/" + id)
                .header("X-Parse-Application-Id", context.getString(R.string.parse_app_id))
                .header("X-Parse-Master-Key", "dropMasterKey").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Clicks the view and idles the main looper, which re-arms ButterKnife's one-click-per-frame guard. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the latest alert dialog that is not a progress dialog and checks its title and message. */
    protected static void assertErrorDialog(String title, String message) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }

    /** Sends a GPS fix through the platform LocationManager, which the location stand-ins listen to. */
    protected static void simulateFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Hands the binder of a new GpsService to bindService calls, and returns that service. */
    protected static GpsService bindableGpsService() {
        GpsService service = Robolectric.buildService(GpsService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GpsService.class), service.onBind(null));
        return service;
    }

    /** The class name of the next activity the given one started, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
