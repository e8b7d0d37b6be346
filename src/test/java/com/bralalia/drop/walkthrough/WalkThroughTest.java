/*
 * Tests WalkThroughActivity's three-page pager. The next button steps through the pages with the
 * matching dot highlighted, the buttons swap on the last page, skip and finish close the screen,
 * and the pager background blends the app_colors array by swipe offset. assertButtons checks
 * button visibility and assertDots checks dot alpha.
 */
package com.bralalia.drop.walkthrough;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bralalia.drop.AppTest;
import com.bralalia.drop.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Walkthrough: pages, background blending, buttons and dots. */
public class WalkThroughTest extends AppTest {

    @Test
    public void nextMovesOnToLastPageWhereFinishCloses() {
        WalkThroughActivity activity = start(WalkThroughActivity.class);
        ViewPager pager = activity.findViewById(R.id.welcome_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Pages 1 and 2: next and skip show before each click, and after it the pager and dots are
        // on that page.
        for (int page = 1; page <= 2; page++) {
            assertButtons(activity, View.VISIBLE, View.GONE);
            click(activity, R.id.welcome_imgbtn_next);
            assertEquals(page, pager.getCurrentItem());
            assertDots(activity, page);
        }
        // On page 2, the last page, only finish is shown.
        assertButtons(activity, View.GONE, View.VISIBLE);
        click(activity, R.id.welcome_btn_finish);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundBlendsColorsWhileSwiping() {
        WalkThroughActivity activity = start(WalkThroughActivity.class);
        ViewPager pager = activity.findViewById(R.id.welcome_viewpager);
        int[] colors = activity.getResources().getIntArray(R.array.app_colors);
        pager.beginFakeDrag();
        // Dragging left by a quarter of the width gives an offset of 0.25 between pages 0 and 1,
        // so the background must be colors[0] blended 25% toward colors[1].
        pager.fakeDragBy(-pager.getWidth() / 4f);
        assertEquals(new ArgbEvaluator().evaluate(0.25f, colors[0], colors[1]),
                ((ColorDrawable) pager.getBackground()).getColor());
        // Jumping to page 2 without animation must give exactly colors[2].
        pager.setCurrentItem(2, false);
        assertEquals(colors[2], ((ColorDrawable) pager.getBackground()).getColor());
    }

    @Test
    public void skipCloses() {
        WalkThroughActivity activity = start(WalkThroughActivity.class);
        click(activity, R.id.welcome_btn_skip);
        assertTrue(activity.isFinishing());
    }

    private static void assertButtons(WalkThroughActivity activity, int nextAndSkip, int finish) {
        assertEquals(nextAndSkip, activity.findViewById(R.id.welcome_imgbtn_next).getVisibility());
        assertEquals(nextAndSkip, activity.findViewById(R.id.welcome_btn_skip).getVisibility());
        assertEquals(finish, activity.findViewById(R.id.welcome_btn_finish).getVisibility());
    }

    private static void assertDots(WalkThroughActivity activity, int page) {
        ViewGroup dots = activity.findViewById(R.id.welcome_pageindicator);
        assertEquals(3, dots.getChildCount());
        // The current page's dot has alpha 1 and the others 0.4, compared exactly.
        for (int i = 0; i < 3; i++) assertEquals(i == page ? 1f : 0.4f, dots.getChildAt(i).getAlpha(), 0);
    }
}
