/*
 * Connects EarnFragment's six annotated fields to views found in the given root, and releases them
 * on unbind. Only a constructor taking an explicit source view exists, matching the
 * ButterKnife.bind(this, view) call in the fragment.
 */
package com.bralalia.drop.earn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class EarnFragment_ViewBinding implements Unbinder {
  private EarnFragment target;

  @UiThread
  public EarnFragment_ViewBinding(EarnFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the requested
    // class, so the layout must contain all six ids.
    target.track_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.track_swipe_refresh, "field 'track_swipe_refresh'", SwipeRefreshLayout.class);
    target.track_recycler_view = Utils.findRequiredViewAsType(source, R.id.track_recycler_view, "field 'track_recycler_view'", RecyclerView.class);
    target.empty_state_constraint = Utils.findRequiredViewAsType(source, R.id.empty_state_constraint, "field 'empty_state_constraint'", ConstraintLayout.class);
    target.empty_state_img = Utils.findRequiredViewAsType(source, R.id.empty_state_img, "field 'empty_state_img'", ImageView.class);
    target.empty_state_tv_title = Utils.findRequiredViewAsType(source, R.id.empty_state_tv_title, "field 'empty_state_tv_title'", TextView.class);
    target.empty_state_tv_description = Utils.findRequiredViewAsType(source, R.id.empty_state_tv_description, "field 'empty_state_tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing views makes a second unbind
    // fail with IllegalStateException rather than repeat.
    EarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.track_swipe_refresh = null;
    target.track_recycler_view = null;
    target.empty_state_constraint = null;
    target.empty_state_img = null;
    target.empty_state_tv_title = null;
    target.empty_state_tv_description = null;
  }
}
