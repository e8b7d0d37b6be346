/*
 * Works out the walkthrough's visual state from pager events. While the user scrolls it blends the
 * background between neighbouring page colors. It shows either next and skip or finish, depending
 * on whether the last page is selected, and turns button taps into page moves or closing. All
 * screen state lives in the view; the presenter itself holds only a color evaluator.
 */
package com.bralalia.drop.walkthrough;

import android.animation.ArgbEvaluator;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class WalkThroughPresenter extends BasePresenter<WalkThroughView> {

    /**
     * One evaluator is reused for every scroll callback.
     */
    ArgbEvaluator evaluator = new ArgbEvaluator();


    public WalkThroughPresenter(WalkThroughView view) {
        super(view);

        // The adapter is installed during construction, so the view's widgets must already be
        // bound.
        view.setAdapter(view.getFragments());
    }


    public void onPageSelected(int position) {
        // With three colors, positions 0 and 1 take the first branch, and position 2 shows only
        // finish; the last page is judged by the color count, not the fragment count.
        if (position < (view.getBackGroundColors().length - 1)) {
            view.hideFinishButton();
            view.showNextButton();
            view.showSkipButton();
        } else {
            view.hideNextButton();
            view.hideSkipButton();
            view.showFinishButton();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fetched again on each scroll; for example, position 0 with positionOffset 0.25 gives a
        // color a quarter of the way from backgroundcolors[0] to backgroundcolors[1].
        int[] backgroundcolors = view.getBackGroundColors();

        // Blend towards the next page's color; the last page blends with itself
        int colorUpdate = (Integer) evaluator.evaluate(positionOffset,
              backgroundcolors[position],
              backgroundcolors[position == backgroundcolors.length - 1 ? position : position + 1]);

        view.setBackgroundColor(colorUpdate);
    }

    public void onNextClick() {
        // onPageSelected hides next on the last page, so position + 1 here normally comes from an
        // earlier page.
        int position = view.getViewPagerCurrentPosition() ;
        view.setViewPagerItem(position + 1);
    }


    public void onFinishClick() {
        view.gotoMain();
    }

    /**
     * Skip closes the screen exactly as finish does.
     */
    public void onSkip() {
        view.gotoMain();

    }

}
