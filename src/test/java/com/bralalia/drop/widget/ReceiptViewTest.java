/*
 * Draws a ReceiptView laid out at 700 by 100 pixels into an ARGB bitmap with Robolectric's native
 * graphics, then samples pixels: white at the bottom centre, and on row 30 a clear notch centre
 * every 100 pixels with white between the notches.
 */
package com.bralalia.drop.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bralalia.drop.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** ReceiptView: a white strip with eight half-circle notches along its top edge. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptViewTest extends AppTest {

    @Test
    public void drawsAWhiteStripWithNotches() {
        ReceiptView view = new ReceiptView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 700, 100);
        Bitmap bitmap = Bitmap.createBitmap(700, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(350, 99));
        // Row 45 must be white under each notch centre, so every notch is shallower than 45
        // pixels.
        for (int x = 0; x < 700; x += 100) {
            assertEquals(0, Color.alpha(bitmap.getPixel(x, 30)));
            assertEquals(Color.WHITE, bitmap.getPixel(x + 50, 30));
            assertEquals(Color.WHITE, bitmap.getPixel(x, 45));
        }
        assertEquals(0, Color.alpha(bitmap.getPixel(699, 30)));
    }
}
