/*
 * Finds rootFrame and both location fields in the inflated view, fails at once if any is missing,
 * and routes clicks on either field to MapFragment.onClick. unbind clears the field and both
 * listeners.
 */
package com.bralalia.drop.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

/**
 * Binds rootFrame and the two click listeners to MapFragment. unbind may run only once; a second
 * call throws.
 */
public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Each clicked view is kept only so unbind can remove its listener.
   */
  private View view2131296497;

  private View view2131296498;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, naming the field or method in the message.
    target.rootFrame = Utils.findRequiredViewAsType(source, R.id.rootFrame, "field 'rootFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.map_edt_current_location, "method 'onClick'");
    view2131296497 = view;
    // Debouncing ignores further clicks until the first one's re-enable runs on the main thread,
    // so a double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_edt_to_location, "method 'onClick'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later unbind hits the null check above.
    this.target = null;

    target.rootFrame = null;

    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
