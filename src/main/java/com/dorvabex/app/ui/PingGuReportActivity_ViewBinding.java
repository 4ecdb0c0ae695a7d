/*
 * Binds the report screen's views into the activity's fields by resource id, using required
 * lookups so any missing or wrongly typed view fails at bind time. It wires debounced click
 * listeners on the bottom button and the back view, and both forward to target.onClick. unbind
 * undoes this: it nulls every bound field, detaches both listeners and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class PingGuReportActivity_ViewBinding<T extends PingGuReportActivity> implements Unbinder {
  protected T target;
/**
 * The clicked views are kept so unbind can detach their listeners.
 */
private View view2131558683;
  private View view2131558506;
  public PingGuReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.carinfo = finder.findRequiredViewAsType(source, R.id.carinfo, "field 'carinfo'", RelativeLayout.class);
    target.carname = finder.findRequiredViewAsType(source, R.id.carname, "field 'carname'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.cardate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'cardate'", TextView.class);
    target.kim = finder.findRequiredViewAsType(source, R.id.kim, "field 'kim'", TextView.class);
    target.timer = finder.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.pre_price = finder.findRequiredViewAsType(source, R.id.pre_price, "field 'pre_price'", TextView.class);
    target.cankaoPrice = finder.findRequiredViewAsType(source, R.id.cankaoPrice, "field 'cankaoPrice'", TextView.class);
    target.zhidaoPrice = finder.findRequiredViewAsType(source, R.id.zhidaoPrice, "field 'zhidaoPrice'", TextView.class);
    target.salePrice = finder.findRequiredViewAsType(source, R.id.salePrice, "field 'salePrice'", TextView.class);
    target.gouZhiShui = finder.findRequiredViewAsType(source, R.id.gouZhiShui, "field 'gouZhiShui'", TextView.class);
    target.priceCount = finder.findRequiredViewAsType(source, R.id.priceCount, "field 'priceCount'", TextView.class);
    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.hasCount = finder.findRequiredViewAsType(source, R.id.hasCount, "field 'hasCount'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    View view;
    // The bottom view is found once, then used three ways: cast to Button for the field, kept for
    // unbind, and given the listener.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'", Button.class);
    view2131558506 = view;
    // The debouncing listener ignores a click that comes too quickly after the previous one, then
    // calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      // The title is bound as a required TextView and gets no click handler.
      target.mTxTitle = finder.findRequiredViewAsType(source,R.id.title,"field 'mTxTitle'",TextView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carinfo = null;
    target.carname = null;
    target.photo = null;
    target.cardate = null;
    target.kim = null;
    target.timer = null;
    target.pre_price = null;
    target.cankaoPrice = null;
    target.zhidaoPrice = null;
    target.salePrice = null;
    target.gouZhiShui = null;
    target.priceCount = null;
    target.msg = null;
    target.hasCount = null;
    target.state = null;
    target.bottom = null;
      target.mTxTitle = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    view2131558506.setOnClickListener(null);
    view2131558506 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    // Cleared last; this is the marker the guard above checks.
    this.target = null;
  }
}
