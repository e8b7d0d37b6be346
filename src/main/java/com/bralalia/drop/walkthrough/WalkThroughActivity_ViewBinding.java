/*
 * Binds WalkThroughActivity's annotated fields to views looked up by id under a root view, and
 * wires the three buttons' clicks to the activity's onClick. The constructor fills the fields and
 * installs the listeners, and unbind reverses both and may be called only once. It keeps its own
 * references to the clickable views so their listeners can still be removed after the activity's
 * fields are nulled.
 */
package com.bralalia.drop.walkthrough;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.startidea.widget.PageIndicator;

import com.bralalia.drop.R;

public class WalkThroughActivity_ViewBinding implements Unbinder {
  private WalkThroughActivity target;

  private View view2131296719;

  private View view2131296720;

  private View view2131296722;

  @UiThread
  public WalkThroughActivity_ViewBinding(WalkThroughActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds the views once
    // setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkThroughActivity_ViewBinding(final WalkThroughActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type, rather than leaving the field null.
    target.welcome_viewpager = Utils.findRequiredViewAsType(source, R.id.welcome_viewpager, "field 'welcome_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.welcome_btn_finish, "field 'welcome_btn_finish' and method 'onClick'");
    target.welcome_btn_finish = Utils.castView(view, R.id.welcome_btn_finish, "field 'welcome_btn_finish'", Button.class);
    // Kept so that unbind can detach this view's listener; skip and next follow the same pattern.
    view2131296719 = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled, then passes the view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_btn_skip, "field 'welcome_btn_skip' and method 'onClick'");
    target.welcome_btn_skip = Utils.castView(view, R.id.welcome_btn_skip, "field 'welcome_btn_skip'", Button.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_imgbtn_next, "field 'welcome_imgbtn_next' and method 'onClick'");
    target.welcome_imgbtn_next = Utils.castView(view, R.id.welcome_imgbtn_next, "field 'welcome_imgbtn_next'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.welcome_pageindicator = Utils.findRequiredViewAsType(source, R.id.welcome_pageindicator, "field 'welcome_pageindicator'", PageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkThroughActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.welcome_viewpager = null;
    target.welcome_btn_finish = null;
    target.welcome_btn_skip = null;
    target.welcome_imgbtn_next = null;
    target.welcome_pageindicator = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
