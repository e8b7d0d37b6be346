/*
 * Tests the Menu tab of MainActivity against Parse. Each test calls signUp, opens the tab through
 * the bottom navigation and drives the NavigationView menu. logout selects the logout item and
 * returns the dialog it shows, so tests can press its negative or positive button. The tests check
 * the header, the activity each item starts, the current Parse user and the error dialog.
 */
package com.bralalia.drop.menu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.MainActivity;
import com.bralalia.drop.R;
import com.bralalia.drop.about.AboutActivity;
import com.bralalia.drop.contact.ContactUsActivity;
import com.bralalia.drop.signin.SignInActivity;
import com.bralalia.drop.wallet.view.WalletActivity;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseSession;
import com.parse.ParseUser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.*;

/** The Menu tab: the user's header, the screens it opens and logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuFragmentTest extends AppTest {

    /**
     * Both are set by open and read by the helpers and the tests.
     */
    private MainActivity main;
    private NavigationView nav;

    private void open() {
        main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_me);
        nav = main.findViewById(R.id.me_nav);
    }

    private Dialog logout() {
        // performIdentifierAction runs the item's selection as a tap would, and the newest dialog
        // is the confirmation it opens.
        nav.getMenu().performIdentifierAction(R.id.me_logout, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheUserAndOpensWalletAboutAndContact() throws Exception {
        ParseUser user = signUp();
        // A 2 by 2 red PNG is saved as the user's picture so that the header image can be checked
        // by the colour of one pixel.
        Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        ParseFile picture = new ParseFile("me.png", png.toByteArray());
        picture.save();
        user.put("picture", picture);
        user.save();
        // Registers Picasso's content provider, which gives Picasso its context, so that image
        // loading works under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        open();
        assertEquals("Ann Lee", ((TextView) nav.getHeaderView(0).findViewById(R.id.header_name)).getText().toString());
        ImageView image = nav.getHeaderView(0).findViewById(R.id.menu_img_profile);
        // Waits until the header holds a bitmap whose first pixel is red, which means the saved
        // picture has loaded.
        await(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);

        // The two arrays are matched by index: item i must start screens[i].
        int[] items = {R.id.me_wallet, R.id.me_about, R.id.me_contact};
        Class<?>[] screens = {WalletActivity.class, AboutActivity.class, ContactUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), nextStarted(main));
        }
    }

    @Test
    public void logoutAsksFirstThenSignsOut() throws Exception {
        signUp();
        open();
        Dialog ask = logout();
        // The negative button must close the dialog and keep the user signed in.
        ask.findViewById(R.id.dialog_btn_negative).performClick();
        assertFalse(ask.isShowing());
        assertNotNull(ParseUser.getCurrentUser());

        logout().findViewById(R.id.dialog_btn_positive).performClick();
        // A confirmed logout finishes the main screen, starts sign-in and clears the current user.
        await(main::isFinishing);
        assertEquals(SignInActivity.class.getName(), nextStarted(main));
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void failedLogoutShowsAnError() throws Exception {
        signUp();
        // The session ends on the server, as when revoked elsewhere: the logout's revoke call is refused.
        ParseQuery.getQuery(ParseSession.class).getFirst().delete();
        open();
        logout().findViewById(R.id.dialog_btn_positive).performClick();
        // When the server refuses the revoke, an error dialog must appear and the user stays on
        // the tab.
        assertErrorDialog("Error", "Something wen't wrong");
        assertFalse(main.isFinishing());
    }
}
