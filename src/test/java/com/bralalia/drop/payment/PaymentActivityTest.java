/*
 * Tests the payment methods list. open starts PaymentActivity and waits until its recycler view
 * has three rows, and text reads a TextView by row and view id. The rows are wallet, cash and
 * Paypal in that order. Tapping a row puts a PaymentMethod under "result" in the result intent.
 */
package com.bralalia.drop.payment;

import android.app.Activity;
import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;
import com.parse.ParseObject;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The payment methods screen. */
public class PaymentActivityTest extends AppTest {

    private static PaymentActivity open() {
        PaymentActivity activity = start(PaymentActivity.class);
        // Waiting for three laid-out rows is what makes getChildAt(0..2) safe in the tests.
        await(() -> activity.payment_recycler_view_method.getChildCount() == 3);
        return activity;
    }

    private static String text(PaymentActivity activity, int row, int id) {
        return ((TextView) activity.payment_recycler_view_method.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheWalletBalanceAndReturnsTheTappedMethod() throws Exception {
        ParseObject wallet = new ParseObject("Wallet");
        wallet.put("user", signUp());
        // The stored 1234567 must be shown grouped in thousands as "1,234,567".
        wallet.put("available_balance", 1234567);
        wallet.save();
        PaymentActivity activity = open();
        assertEquals("Drop Wallet", text(activity, 0, R.id.item_payment_tv_name));
        assertEquals("1,234,567", text(activity, 0, R.id.item_payment_wallet_balance));
        assertEquals("Cash", text(activity, 1, R.id.item_payment_tv_name));
        assertEquals("Paypal", text(activity, 2, R.id.item_payment_tv_name));

        // The wallet row's result must carry the balance it showed.
        activity.payment_recycler_view_method.getChildAt(0).performClick();
        PaymentMethod chosen = shadowOf(activity).getResultIntent().getParcelableExtra("result");
        assertEquals(1234567, chosen.balance);

        // The cash row must return RESULT_OK with its name and icon and finish the screen.
        activity.payment_recycler_view_method.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PaymentMethod cash = shadowOf(activity).getResultIntent().getParcelableExtra("result");
        assertEquals("Cash", cash.name);
        assertEquals(R.drawable.ic_monetization_on_black_24dp, cash.icon);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void walletShowsZeroWithoutAWalletRow() throws Exception {
        signUp();
        // With no Wallet object for the user, the balance row must read "0".
        assertEquals("0", text(open(), 0, R.id.item_payment_wallet_balance));
    }

    @Test
    public void tapWhileTheListIsReboundIsIgnored() throws Exception {
        signUp();
        PaymentActivity activity = open();
        // After notifyDataSetChanged and before the next layout, RecyclerView holders have no
        // adapter position, so this tap falls in that window and must not pick a method.
        activity.payment_recycler_view_method.getAdapter().notifyDataSetChanged();
        activity.payment_recycler_view_method.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
    }
}
