/*
 * Hosts a three-page introductory pager and acts as the passive view for WalkThroughPresenter. It
 * forwards pager scroll, page-selection and button-click events to the presenter, and exposes
 * small methods the presenter calls back to recolor the pager, move between pages, swap button
 * visibility and close the screen. The presenter builds the pager adapter from getFragments while
 * it is being constructed, so the views must already be bound when it is created. The page
 * indicator is sized to the three fragments, and page colors come from the app_colors resource
 * array.
 */
package com.bralalia.drop.walkthrough;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.startidea.base.BaseActivity;
import co.startidea.widget.PageIndicator;

import com.bralalia.drop.R;
import com.bralalia.drop.adapters.FragmentAdapter;
import com.bralalia.drop.walkthrough.holder.WelcomeHolderFragment;

public class WalkThroughActivity extends BaseActivity implements WalkThroughView,ViewPager.OnPageChangeListener {


    /**
     * Created in onCreate and kept for the activity's lifetime; every pager event and button click
     * is routed through it.
     */
    private WalkThroughPresenter presenter;

    @BindView(R.id.welcome_viewpager)
    ViewPager welcome_viewpager;

    @BindView(R.id.welcome_btn_finish)
    Button welcome_btn_finish;

    @BindView(R.id.welcome_btn_skip)
    Button welcome_btn_skip;

    @BindView(R.id.welcome_imgbtn_next)
    ImageView welcome_imgbtn_next;

    @BindView(R.id.welcome_pageindicator)
    PageIndicator welcome_pageindicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        fullScreen();
        // Binding must come before the presenter is built, because the presenter constructor
        // immediately calls setAdapter, which uses welcome_viewpager.
        ButterKnife.bind(this);
        presenter = new WalkThroughPresenter(this);
        // Scroll and selection events from this listener drive both the background color blending
        // and the button switching in the presenter.
        welcome_viewpager.addOnPageChangeListener(this);
        // Three dots, matching the three fragments from getFragments; onPageSelected passes each
        // newly selected position to the indicator.
        welcome_pageindicator.setSize(3);

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        presenter.onPageScrolled(position,positionOffset,positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        presenter.onPageSelected(position);
        welcome_pageindicator.addBottomDots(position);
    }

    /**
     * Nothing depends on the drag state, because color and buttons are derived only from the
     * offset and the selected position.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * One handler for all three controls, which switches on the clicked view's id: finish and skip
     * both close the walkthrough, and next advances one page.
     */
    @OnClick({R.id.welcome_btn_finish,R.id.welcome_btn_skip,R.id.welcome_imgbtn_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.welcome_btn_finish:
                presenter.onFinishClick();
                break;
            case R.id.welcome_btn_skip:
                presenter.onSkip();
                break;
            case R.id.welcome_imgbtn_next:
                presenter.onNextClick();
                break;
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        welcome_viewpager.setBackgroundColor(backgroundColor);

    }

    @Override
    public int[] getBackGroundColors() {
        // Read on every scroll callback; the array needs at least one entry per page, because the
        // presenter indexes it by page position.
        return getResources().getIntArray(R.array.app_colors);
    }

    /**
     * Builds new fragment instances on each call; in the shown code the presenter calls it once,
     * from its constructor.
     */
    @Override
    public Fragment[] getFragments() {
        return new Fragment[]{
                WelcomeHolderFragment.newInstance("COSMONAUT","Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam",R.drawable.walkthrough1),
                WelcomeHolderFragment.newInstance("SATELITE","Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam",R.drawable.walkthrough2),
                WelcomeHolderFragment.newInstance("GALAXY","Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam",R.drawable.walkthrough3),
        };
    }

    /**
     * Wraps the fragments in a FragmentAdapter that uses the activity's support fragment manager,
     * and installs it on the pager.
     */
    @Override
    public void setAdapter(Fragment[] array) {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),array);
        welcome_viewpager.setAdapter(fragmentAdapter);
    }

    @Override
    public void gotoMain() {
        finish();
    }

    @Override
    public void setViewPagerItem(int position) {
        welcome_viewpager.setCurrentItem(position);
    }

    @Override
    public int getViewPagerCurrentPosition() {
        return welcome_viewpager.getCurrentItem();
    }

    /**
     * The presenter calls the hide and show methods below in groups: next and skip together on
     * every page but the last, and finish alone on the last.
     */
    @Override
    public void hideNextButton() {
        welcome_imgbtn_next.setVisibility(View.GONE);
    }

    @Override
    public void hideFinishButton() {
        welcome_btn_finish.setVisibility(View.GONE);
    }

    @Override
    public void hideSkipButton() {
        welcome_btn_skip.setVisibility(View.GONE);
    }

    @Override
    public void showNextButton() {
        welcome_imgbtn_next.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkipButton() {
        welcome_btn_skip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFinishButton() {
        welcome_btn_finish.setVisibility(View.VISIBLE);
    }
}
