/*
 * Tests WalletActivity's balance field against Parse. A Wallet linked to the signed-up user is
 * built but not saved, so the screen must show an empty balance. After 1234567 is saved and the
 * screen is paused and resumed, it must show "1,234,567".
 */
package com.bralalia.drop.wallet;

import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;
import com.bralalia.drop.wallet.view.WalletActivity;
import com.parse.ParseObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The wallet screen: the user's available balance from the server, US grouped. */
public class WalletActivityTest extends AppTest {

    @Test
    public void showsTheBalanceOnceTheUserHasAWallet() throws Exception {
        ParseObject wallet = new ParseObject("Wallet");
        // The wallet is not saved yet, so the server has no wallet for this user.
        wallet.put("user", signUp());
        ActivityController<WalletActivity> screen = Robolectric.buildActivity(WalletActivity.class).setup();
        TextView balance = screen.get().findViewById(R.id.wallet_tv_available_balance);
        // A fixed 1.5 s wall-clock wait gives the screen's query time to answer before the empty
        // text is checked.
        long until = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > until);
        assertEquals("", balance.getText().toString());

        wallet.put("available_balance", 1234567);
        wallet.save();
        // Pausing and resuming must make the screen fetch the balance again.
        screen.pause().resume();
        await(() -> balance.getText().length() > 0);
        assertEquals("1,234,567", balance.getText().toString());
    }
}
