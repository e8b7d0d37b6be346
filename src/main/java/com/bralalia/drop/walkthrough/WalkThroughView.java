/*
 * Contract the walkthrough presenter uses to read colors, fragments and the pager position from
 * its screen, and to drive the pager, background color and button visibility.
 */
package com.bralalia.drop.walkthrough;

import android.support.v4.app.Fragment;

public interface WalkThroughView  {

    void setBackgroundColor(int backgroundColor);

    int[] getBackGroundColors();

    Fragment[] getFragments();

    void setAdapter(Fragment[] array);

    void gotoMain();

    void setViewPagerItem(int position);

    int getViewPagerCurrentPosition();

    void hideNextButton();

    void hideFinishButton();

    void hideSkipButton();

    void showNextButton();

    void showSkipButton();

    void showFinishButton();
}
