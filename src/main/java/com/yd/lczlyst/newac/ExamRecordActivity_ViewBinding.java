/*
 * ButterKnife binding for ExamRecordActivity. The constructor finds each bound view under the
 * given root, assigns it to the activity's field, and attaches debounced click listeners to the
 * back and submit views that forward to onViewClicked. unbind undoes this by clearing every field
 * and both listeners, and throws if it is called a second time.
 */
package com.yd.lczlyst.newac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yd.common.custom.CircleImageView;
import com.yd.lczlyst.R;

public class ExamRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the binding as cleared.
   */
  private ExamRecordActivity target;

  /**
   * The two click views are kept so unbind can detach their listeners.
   */
  private View view2131230957;

  private View view2131230793;

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    // Uses the activity window's decor view as the root, so every view in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(final ExamRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type, so a layout
    // that drops one of these views fails at bind time instead of later.
    target.exam_count_tv = Utils.findRequiredViewAsType(source, R.id.exam_count_tv, "field 'exam_count_tv'", TextView.class);
    target.jg_count_tv = Utils.findRequiredViewAsType(source, R.id.jg_count_tv, "field 'jg_count_tv'", TextView.class);
    target.bjg_count_tv = Utils.findRequiredViewAsType(source, R.id.bjg_count_tv, "field 'bjg_count_tv'", TextView.class);
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_lszg = Utils.findRequiredViewAsType(source, R.id.tv_lszg, "field 'tv_lszg'", TextView.class);
    target.tv_pjf = Utils.findRequiredViewAsType(source, R.id.tv_pjf, "field 'tv_pjf'", TextView.class);
    target.rv_lsjl = Utils.findRequiredViewAsType(source, R.id.rv_lsjl, "field 'rv_lsjl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131230957 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession until the current
    // one is handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131230793 = view;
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
    ExamRecordActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, late callbacks in the activity see null, which is what its
    // refreshLayout check tests for.
    target.exam_count_tv = null;
    target.jg_count_tv = null;
    target.bjg_count_tv = null;
    target.civ_header = null;
    target.tv_lszg = null;
    target.tv_pjf = null;
    target.rv_lsjl = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
