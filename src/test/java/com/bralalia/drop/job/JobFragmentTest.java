/*
 * Exercises the Job tab of MainActivity against the Parse server: the documents bottom sheet,
 * which hides once the user's UserDocument row is approved; the pickup list; and the online
 * switch, which needs location permission and GPS, then saves each fix with online set on the
 * user's Location row. Tests read that row with serverRow to see what the server holds rather than
 * the SDK's cache, and use the gps shadow to see GPS listeners come and go and to turn the
 * provider on or off.
 */
package com.bralalia.drop.job;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.book.BookDetailsActivity;
import com.bralalia.drop.userdocuments.UserDocumentsActivity;
import com.karumi.dexter.DexterActivity;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Job tab: the documents sheet, the pickup list and the online switch. */
public class JobFragmentTest extends AppTest {

    /**
     * Shadow of the same LocationManager that simulateFix sends fixes through.
     */
    private final ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

    private static JobFragment job() {
        // Takes the Job tab to be the first fragment the manager holds once MainActivity is set
        // up.
        return (JobFragment) start(MainActivity.class).getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Builds an unsaved row; callers either save() it to the server or pin() it only into the
     * local datastore.
     */
    private static ParseObject document(ParseUser user, boolean approve) {
        ParseObject document = new ParseObject("UserDocument");
        document.put("user", user);
        document.put("approve", approve);
        return document;
    }

    private static boolean expanded(JobFragment job) {
        return BottomSheetBehavior.from(job.job_bottom_sheet_cardview).getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Any failure, including getFirst finding no row, yields null, so await can poll until the row
     * exists.
     */
    private static JSONObject location(ParseUser user) {
        try {
            return serverRow("Location", ParseQuery.getQuery("Location").whereEqualTo("user", user).getFirst().getObjectId());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void serverApprovalShowsCongratsAndPinsTheDocument() throws Exception {
        ParseUser user = signUp();
        document(user, true).save();
        JobFragment job = job();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A server-side approval brings up the Congrats dialog and hides the sheet.
        assertEquals("Congrats", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(View.GONE, job.job_bottom_sheet_cardview.getVisibility());
        // The approved document then ends up pinned: the local datastore holds exactly one
        // UserDocument for this user.
        await(() -> {
            try {
                return ParseQuery.getQuery("UserDocument").fromLocalDatastore().whereEqualTo("user", user).count() == 1;
            } catch (ParseException e) {
                return false;
            }
        });
    }

    @Test
    public void missingOrUnapprovedDocumentsExpandTheSheet() throws Exception {
        ParseUser user = signUp();
        JobFragment none = job();
        await(() -> expanded(none));
        click(none.getActivity(), R.id.to_document_btn_finish_register);
        // With no document at all the sheet expands, and its finish-register button opens
        // UserDocumentsActivity.
        assertEquals(UserDocumentsActivity.class.getName(), nextStarted(none.getActivity()));
        document(user, false).save();
        JobFragment unapproved = job();
        await(() -> expanded(unapproved));
        // An unapproved document expands the sheet again but shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pinnedApprovalListsPickupsThatOpenBookDetails() throws Exception {
        // Pinned only, never saved to the server, the approved document still hides the sheet and
        // lists pickups, with no Congrats dialog.
        document(signUp(), true).pin();
        JobFragment job = job();
        await(() -> job.job_recycler_view.getChildCount() > 0);
        assertEquals(View.GONE, job.job_bottom_sheet_cardview.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        job.job_recycler_view.getChildAt(0).performClick();
        assertEquals(BookDetailsActivity.class.getName(), nextStarted(job.getActivity()));
    }

    @Test
    public void onlineSavesEachFixOnANewLocationRowUntilTheScreenCloses() throws Exception {
        ParseUser user = signUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // The controller is kept so the test can destroy the activity and check that GPS stops.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        JobFragment job = (JobFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        click(job.getActivity(), R.id.job_switch_status);
        await(() -> shows(job.getView(), "You are online"));
        await(() -> !gps.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        simulateFix(1.5, 2.5);
        await(() -> location(user) != null);
        JSONObject row = location(user);
        assertTrue(row.getBoolean("online"));
        // On the server the row's user is a pointer, so its JSON carries the user's objectId.
        assertEquals(user.getObjectId(), row.getJSONObject("user").getString("objectId"));
        assertEquals(1.5, row.getJSONObject("point").getDouble("latitude"), 0);
        assertEquals(2.5, row.getJSONObject("point").getDouble("longitude"), 0);

        // Destroying the screen must remove the GPS listener.
        screen.destroy();
        assertTrue(gps.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
    }

    /** Taps a bottom navigation item and runs the pager's scroll to its end, frame by frame as drawing would. */
    private static void showTab(JobFragment job, int id) {
        // Each round idles a second of looper time, then calls computeScroll as a drawn frame
        // would; three rounds finish the scroll here, which lets the pager destroy the Job
        // fragment's view.
        click(job.getActivity(), id);
        View pager = job.getActivity().findViewById(R.id.tab_view_pager);
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
        }
    }

    @Test
    public void onlineKeepsReportingWhileAnotherTabIsOpen() throws Exception {
        ParseUser user = signUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        JobFragment job = job();
        click(job.getActivity(), R.id.job_switch_status);
        await(() -> !gps.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        simulateFix(10.25, 123.75);
        await(() -> location(user) != null);
        showTab(job, R.id.nav_me);
        // The Job fragment's view is gone, yet the next fix must still reach the server row.
        assertNull(job.getView());
        simulateFix(10.5, 123.5);
        await(() -> location(user).optJSONObject("point").optDouble("latitude") == 10.5);

        showTab(job, R.id.nav_home);
        // Back on the tab, the rebuilt switch shows the online label again.
        assertEquals("Status: Online ", job.job_switch_status.getText().toString());
        click(job.getActivity(), R.id.job_switch_status);
        // Switching off drops the listener at once, then the row is marked offline with the last
        // point kept; both fixes went to a single row.
        assertTrue(gps.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        await(() -> !location(user).optBoolean("online"));
        assertEquals(10.5, location(user).getJSONObject("point").getDouble("latitude"), 0);
        assertEquals(1, ParseQuery.getQuery("Location").whereEqualTo("user", user).find().size());
    }

    @Test
    public void offlineBeforeTheLookupReturnsStartsNoGps() throws Exception {
        signUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        JobFragment job = job();
        // performClick turns the switch on and reports the tap; toggle turns it off again and
        // onClick reports that second state before the first request can finish.
        job.job_switch_status.performClick();
        job.job_switch_status.toggle();
        job.onClick(job.job_switch_status);
        // No condition ends this wait, so await only idles the looper for one second before the
        // checks.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertFalse(job.job_switch_status.isChecked());
        assertTrue(gps.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
    }

    @Test
    public void existingRowGoesOnlineAfterGpsSettingsThenOffline() throws Exception {
        ParseUser user = signUp();
        ParseObject row = new ParseObject("Location");
        row.put("user", user);
        row.put("online", false);
        row.save();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(GPS_PROVIDER, false);
        JobFragment job = job();
        click(job.getActivity(), R.id.job_switch_status);
        // With GPS disabled, going online asks to turn it on through an intent sender with request
        // code 100.
        await(() -> shadowOf(job.getActivity()).getLastIntentSenderRequest() != null);
        assertEquals(100, shadowOf(job.getActivity()).getLastIntentSenderRequest().requestCode);
        gps.setProviderEnabled(GPS_PROVIDER, true);
        // The settings result is delivered by hand after enabling the provider, after which a fix
        // reaches the server.
        shadowOf(job.getActivity()).callOnActivityResult(100, Activity.RESULT_OK, null);
        simulateFix(3.5, 2.5);
        await(() -> location(user).optBoolean("online"));
        assertEquals(3.5, location(user).getJSONObject("point").getDouble("latitude"), 0);
        // The existing offline row is reused rather than a second one being created.
        assertEquals(1, ParseQuery.getQuery("Location").whereEqualTo("user", user).find().size());

        click(job.getActivity(), R.id.job_switch_status);
        assertTrue(gps.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
        await(() -> !location(user).optBoolean("online"));
        // Going offline updates that same row, whose objectId was saved at the start.
        assertEquals(row.getObjectId(), location(user).getString("objectId"));
    }

    @Test
    public void denialTurnsTheSwitchBackOff() throws Exception {
        signUp();
        JobFragment job = job();
        click(job.getActivity(), R.id.job_switch_status);
        // Without the permission, Dexter starts its own activity; the test builds it from the
        // captured intent and answers with a denial.
        await(() -> shadowOf(job.getActivity()).peekNextStartedActivity() != null);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(job.getActivity()).getNextStartedActivity()).setup().get();
        dexter.onRequestPermissionsResult(42, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> !job.job_switch_status.isChecked());
        assertEquals("Status: Offline ", job.job_switch_status.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        gps.setProviderEnabled(GPS_PROVIDER, false);
        click(job.getActivity(), R.id.job_switch_status);
        await(() -> shadowOf(job.getActivity()).getLastIntentSenderRequest() != null);
        // The switch stays on while the GPS settings request is pending; a cancelled result then
        // turns it off.
        assertTrue(job.job_switch_status.isChecked());
        shadowOf(job.getActivity()).callOnActivityResult(100, Activity.RESULT_CANCELED, null);
        assertFalse(job.job_switch_status.isChecked());
    }
}
