/*
 * Binds SimulationTestActivity's annotated fields to views found under a source view. It routes
 * clicks on the submit button and the back row to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners again, and it may run only once.
 */
package com.yd.lczlyst.newac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yd.common.custom.CircleImageView;
import com.yd.lczlyst.R;

public class SimulationTestActivity_ViewBinding implements Unbinder {
  private SimulationTestActivity target;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view2131230793;

  /**
   * Kept only so unbind can remove the back row's click listener.
   */
  private View view2131230957;

  @UiThread
  public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
    // Uses the window's decor view as the lookup root, so it only works after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvHgbz = Utils.findRequiredViewAsType(source, R.id.tv_hgbz, "field 'tvHgbz'", TextView.class);
    // One lookup serves both the btn_submit field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCtgz = Utils.findRequiredViewAsType(source, R.id.tv_ctgz, "field 'tvCtgz'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    // ll_back is only given a listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationTestActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.tvUsername = null;
    target.tvKssj = null;
    target.tvHgbz = null;
    target.btn_submit = null;
    target.tvCtgz = null;
    target.civHeader = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through
    // onViewClicked.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}
