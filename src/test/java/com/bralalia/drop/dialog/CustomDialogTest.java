/*
 * Builds CustomDialog instances on a started AboutActivity, used only as the host context, and
 * checks the title, message and button texts and which buttons are visible.
 */
package com.bralalia.drop.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;
import com.bralalia.drop.about.AboutActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** CustomDialog: shows its title and message, and hides a button whose text is null. */
public class CustomDialogTest extends AppTest {

    @Test
    public void nullButtonTextHidesTheButton() {
        AboutActivity host = start(AboutActivity.class);
        // Only the positive text is given, so the negative button, whose text stays null, must be
        // GONE.
        AlertDialog yes = new CustomDialog.Builder(host).setTitle("T").setMessage("M").setPositiveButton("Yes", null).build();
        yes.show();
        assertEquals("T", ((TextView) yes.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("M", ((TextView) yes.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals("Yes", ((TextView) yes.findViewById(R.id.dialog_btn_positive)).getText().toString());
        assertEquals(View.GONE, yes.findViewById(R.id.dialog_btn_negative).getVisibility());

        // The mirror case: with only a negative text and no title or message, the positive button
        // is hidden.
        AlertDialog no = new CustomDialog.Builder(host).setNegativeButton("No", null).build();
        no.show();
        assertEquals(View.VISIBLE, no.findViewById(R.id.dialog_btn_negative).getVisibility());
        assertEquals(View.GONE, no.findViewById(R.id.dialog_btn_positive).getVisibility());
    }
}
