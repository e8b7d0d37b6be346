/*
 * Attaches TrackFragment's six annotated view fields to views found under a given root, and clears
 * them again on unbind. There is no click wiring, so unbind only nulls the fields. The constructor
 * takes the fragment's inflated view explicitly, which matches the ButterKnife.bind(this, v) call
 * in onCreateView.
 */
package com.bralalia.drop.track;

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

public class TrackFragment_ViewBinding implements Unbinder {
  private TrackFragment target;

  @UiThread
  public TrackFragment_ViewBinding(TrackFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // error message names the field.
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
    TrackFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so callbacks such as showEmptyState must not
    // run once unbind has run.
    target.track_swipe_refresh = null;
    target.track_recycler_view = null;
    target.empty_state_constraint = null;
    target.empty_state_img = null;
    target.empty_state_tv_title = null;
    target.empty_state_tv_description = null;
  }
}
