/*
 * Connects JobFragment's fields to the views under a given layout root, wires two clicks to the
 * fragment's onClick, and undoes all of it in unbind. The constructor looks up each view by id and
 * casts it to the field's type, and keeps the two clickable views in fields so unbind can detach
 * their listeners. Unbind can run once; a second call throws.
 */
package com.bralalia.drop.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  /**
   * Kept only so unbind can remove the finish-register button's listener.
   */
  private View view2131296694;

  /**
   * Kept only so unbind can remove the status switch's listener.
   */
  private View view2131296468;

  @UiThread
  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    View view;
    target.job_bottom_sheet_cardview = Utils.findRequiredViewAsType(source, R.id.job_bottom_sheet_cardview, "field 'job_bottom_sheet_cardview'", CardView.class);
    target.job_recycler_view = Utils.findRequiredViewAsType(source, R.id.job_recycler_view, "field 'job_recycler_view'", RecyclerView.class);
    // The switch is found once and used both as a field and as a click source; the description
    // string names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.job_switch_status, "field 'job_switch_status' and method 'onClick'");
    target.job_switch_status = Utils.castView(view, R.id.job_switch_status, "field 'job_switch_status'", Switch.class);
    view2131296468 = view;
    // Both listeners forward to the same onClick, which tells the views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_state_constraint = Utils.findRequiredViewAsType(source, R.id.empty_state_constraint, "field 'empty_state_constraint'", ConstraintLayout.class);
    target.empty_state_img = Utils.findRequiredViewAsType(source, R.id.empty_state_img, "field 'empty_state_img'", ImageView.class);
    target.empty_state_tv_title = Utils.findRequiredViewAsType(source, R.id.empty_state_tv_title, "field 'empty_state_tv_title'", TextView.class);
    target.empty_state_tv_description = Utils.findRequiredViewAsType(source, R.id.empty_state_tv_description, "field 'empty_state_tv_description'", TextView.class);
    // The finish-register button has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.to_document_btn_finish_register, "method 'onClick'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.job_bottom_sheet_cardview = null;
    target.job_recycler_view = null;
    target.job_switch_status = null;
    target.empty_state_constraint = null;
    target.empty_state_img = null;
    target.empty_state_tv_title = null;
    target.empty_state_tv_description = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
