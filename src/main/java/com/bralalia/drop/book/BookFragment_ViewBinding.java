/*
 * Attaches BookFragment's annotated fields to views under the fragment's root and routes clicks on
 * four views to its onClick. Each clickable view is kept in its own field so unbind can remove its
 * listener later. unbind nulls the fragment's seven view fields, clears those listeners, and
 * throws IllegalStateException if called a second time.
 */
package com.bralalia.drop.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  /**
   * view2131296584 holds the location button, view2131296579 the from field, view2131296580 the to
   * field and view2131296298 the next button; each is kept only so unbind can clear its listener.
   */
  private View view2131296584;

  private View view2131296579;

  private View view2131296580;

  private View view2131296298;

  @UiThread
  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    View view;
    target.book_nav = Utils.findRequiredViewAsType(source, R.id.book_nav, "field 'book_nav'", BottomNavigationView.class);
    target.book_tv_weight = Utils.findRequiredViewAsType(source, R.id.book_tv_weight, "field 'book_tv_weight'", TextView.class);
    // The view is fetched as a plain View first because it serves both the field and the click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.route_imgbtn_location_icon, "field 'route_imgbtn_location_icon' and method 'onClick'");
    target.route_imgbtn_location_icon = Utils.castView(view, R.id.route_imgbtn_location_icon, "field 'route_imgbtn_location_icon'", ImageButton.class);
    view2131296584 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_edt_from, "field 'route_edt_from' and method 'onClick'");
    target.route_edt_from = Utils.castView(view, R.id.route_edt_from, "field 'route_edt_from'", EditText.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_edt_to, "field 'route_edt_to' and method 'onClick'");
    target.route_edt_to = Utils.castView(view, R.id.route_edt_to, "field 'route_edt_to'", EditText.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.book_edt_receiver_name = Utils.findRequiredViewAsType(source, R.id.book_edt_receiver_name, "field 'book_edt_receiver_name'", EditText.class);
    target.book_edt_receiver_number = Utils.findRequiredViewAsType(source, R.id.book_edt_receiver_number, "field 'book_edt_receiver_number'", EditText.class);
    // The next button has no field in the fragment, only the click handler.
    view = Utils.findRequiredView(source, R.id.book_btn_next, "method 'onClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // target is nulled just after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.book_nav = null;
    target.book_tv_weight = null;
    target.route_imgbtn_location_icon = null;
    target.route_edt_from = null;
    target.route_edt_to = null;
    target.book_edt_receiver_name = null;
    target.book_edt_receiver_number = null;

    // Removing the listeners drops the inner classes, which hold references to the fragment.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
