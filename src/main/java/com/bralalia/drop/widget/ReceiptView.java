/*
 * Draws a white receipt-style strip with half-circle notches cut along its top edge. An off-screen
 * bitmap, sized in onSizeChanged, is repainted on every onDraw. It is cleared, filled white,
 * punched with transparent circles, then copied onto the view's canvas. onDraw relies on
 * onSizeChanged having created the bitmap first.
 */
package com.bralalia.drop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class ReceiptView extends View {

    public static final  String TAG         = "ReceiptView";
    private static final int    HOLE_COUNT  = 7;
    private Hole hole;

    public ReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init();
    }

    private void Init() {
        hole = new Hole();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(w != oldw || h != oldh){
            hole.onSizeChanged(w,h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        hole.draw(canvas);

    }

    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    class Hole{

        /**
         * The radius is in raw pixels and is not scaled through pxFromDp, so the notch size
         * follows screen density.
         */
        private int holeRadius = 40;
        private Paint eraser;
        private Bitmap bm;
        private Canvas cv;

        Hole(){
            eraser = new Paint();
            // CLEAR mode makes each circle erase pixels to transparent instead of painting colour.
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            eraser.setAntiAlias(true);
        }

        void onSizeChanged(int width, int height){
            //init bitmap with the size of the view
            bm = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888);

            //init canvas with the bmp
            cv = new Canvas(bm);
        }

        void draw(Canvas canvas){
            int width = canvas.getWidth();
            //first draw everything to be transparent
            bm.eraseColor(Color.TRANSPARENT);

            //white background for the view
            cv.drawColor(Color.WHITE);

            // This is integer division: a width of 700 gives a spacing of 100, so the eight
            // circles sit at x = 0 through 700. A width of 705 still gives 100, and the last
            // circle lands at 700.
            int insetBetweenHoles = width / HOLE_COUNT;

            // punch holes along the top edge, including both ends
            for(int i = 0; i <= HOLE_COUNT; ++i){
                // Centres lie on y = 0, so only the lower half of each circle cuts into the view.
                cv.drawCircle(i * insetBetweenHoles,0, holeRadius, eraser);
            }

            //draw the bmp into the canvas
            canvas.drawBitmap(bm,0,0,null);
        }

    }

}
