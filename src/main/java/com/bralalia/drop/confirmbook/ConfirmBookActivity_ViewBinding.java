/*
 * Connects ConfirmBookActivity to its layout. The constructor finds the map container, the payment
 * icon and the payment text views by id and stores them in the activity's fields. It also attaches
 * a click listener to the book-now button that calls the activity's onClick. unbind reverses all
 * of this and may run only once, because a second call throws IllegalStateException.
 */
package com.bralalia.drop.confirmbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralalia.drop.R;

public class ConfirmBookActivity_ViewBinding implements Unbinder {
  private ConfirmBookActivity target;

  private View view2131296487;

  @UiThread
  public ConfirmBookActivity_ViewBinding(ConfirmBookActivity target) {
    // With no explicit root, views are looked up in the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBookActivity_ViewBinding(final ConfirmBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type, quoting the field
    // name in its message.
    target.confirm_book_map_container = Utils.findRequiredViewAsType(source, R.id.confirm_book_map_container, "field 'confirm_book_map_container'", FrameLayout.class);
    target.map_book_img_payment_icon = Utils.findRequiredViewAsType(source, R.id.map_book_img_payment_icon, "field 'map_book_img_payment_icon'", ImageView.class);
    target.map_book_tv_payment = Utils.findRequiredViewAsType(source, R.id.map_book_tv_payment, "field 'map_book_tv_payment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_book_btn_book_now, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    view2131296487 = view;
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
    ConfirmBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat call hits the check above.
    this.target = null;

    target.confirm_book_map_container = null;
    target.map_book_img_payment_icon = null;
    target.map_book_tv_payment = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
