/*
 * Opens four secondary screens in turn and checks that selecting the toolbar home item, which is
 * how the back arrow reports a tap, finishes each one.
 */
package com.bralalia.drop;

import android.app.Activity;

import com.bralalia.drop.about.AboutActivity;
import com.bralalia.drop.book.confirm.BookConfirmActivity;
import com.bralalia.drop.contact.ContactUsActivity;
import com.bralalia.drop.userdocuments.UserDocumentsActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, Contact us, User documents and Book confirm: each opens, and its back arrow closes it. */
public class ScreensTest extends AppTest {

    @Test
    public void screensOpenAndBackArrowCloses() {
        for (Class<? extends Activity> type : new Class[]{AboutActivity.class, ContactUsActivity.class, UserDocumentsActivity.class, BookConfirmActivity.class}) {
            Activity screen = start(type);
            assertFalse(screen.isFinishing());
            shadowOf(screen).clickMenuItem(android.R.id.home);
            // The class name is the failure message, so a failing run names the screen that stayed
            // open.
            assertTrue(type.getName(), screen.isFinishing());
        }
    }
}
