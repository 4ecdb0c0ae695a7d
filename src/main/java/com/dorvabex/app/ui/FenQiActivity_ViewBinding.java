/*
 * Binds FenQiActivity's nine TextView fields by id and sends debounced clicks on backview to its
 * onClick. The backview view is kept in a field only so unbind can remove its listener; unbind
 * then nulls every field and clears target, throwing if called a second time.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

// Generated code from Butter Knife. Do not modify!
public class FenQiActivity_ViewBinding<T extends FenQiActivity> implements Unbinder {
  protected T target;

  private View view2131558683;

  public FenQiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", TextView.class);
    // Field names and ids differ here: mTxNeedPrice comes from daikuan_price, and the two month
    // fields from mounthCount and mounthMoney.
    target.mTxNeedPrice = finder.findRequiredViewAsType(source, R.id.daikuan_price, "field 'mTxNeedPrice'", TextView.class);
    target.mTxMonthCount = finder.findRequiredViewAsType(source, R.id.mounthCount, "field 'mTxMonthCount'", TextView.class);
    target.mTxMounthMoney = finder.findRequiredViewAsType(source, R.id.mounthMoney, "field 'mTxMounthMoney'", TextView.class);
    target.mTxLixi = finder.findRequiredViewAsType(source, R.id.lixi, "field 'mTxLixi'", TextView.class);
    target.mTxDetail1 = finder.findRequiredViewAsType(source, R.id.detail1, "field 'mTxDetail1'", TextView.class);
    target.mTxDetail2 = finder.findRequiredViewAsType(source, R.id.detail2, "field 'mTxDetail2'", TextView.class);
    target.mTxDetail3 = finder.findRequiredViewAsType(source, R.id.detail3, "field 'mTxDetail3'", TextView.class);
    // backview needs no field, so only the listener is set; a missing id throws, with the method
    // named in the message.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxPrice = null;
    target.mTxNeedPrice = null;
    target.mTxMonthCount = null;
    target.mTxMounthMoney = null;
    target.mTxLixi = null;
    target.mTxDetail1 = null;
    target.mTxDetail2 = null;
    target.mTxDetail3 = null;

    // Detaching the listener drops its hold on the activity, and nulling the view lets the binding
    // itself be released.
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
