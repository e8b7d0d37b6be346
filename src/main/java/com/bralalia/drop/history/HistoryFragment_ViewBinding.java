/*
 * Connects HistoryFragment's six annotated fields to views found under the given root and releases
 * them on unbind. The list and refresh view use history-specific ids, while the empty-state ids
 * are the same ones the earn screen's binding looks up.
 */
package com.bralalia.drop.history;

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

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * The source is the root view the fragment inflated and passed to ButterKnife.bind.
   */
  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has another class,
    // naming the field in the message.
    target.history_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.history_swipe_refresh, "field 'history_swipe_refresh'", SwipeRefreshLayout.class);
    target.history_recycler_view = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'history_recycler_view'", RecyclerView.class);
    target.empty_state_constraint = Utils.findRequiredViewAsType(source, R.id.empty_state_constraint, "field 'empty_state_constraint'", ConstraintLayout.class);
    target.empty_state_img = Utils.findRequiredViewAsType(source, R.id.empty_state_img, "field 'empty_state_img'", ImageView.class);
    target.empty_state_tv_title = Utils.findRequiredViewAsType(source, R.id.empty_state_tv_title, "field 'empty_state_tv_title'", TextView.class);
    target.empty_state_tv_description = Utils.findRequiredViewAsType(source, R.id.empty_state_tv_description, "field 'empty_state_tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_swipe_refresh = null;
    target.history_recycler_view = null;
    target.empty_state_constraint = null;
    target.empty_state_img = null;
    target.empty_state_tv_title = null;
    target.empty_state_tv_description = null;
  }
}
