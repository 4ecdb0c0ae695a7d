/*
 * Binds GetMoneyActivity's title, card, canuse and money-entry views to its fields, and sends
 * backview and commit clicks to target.onClick through debouncing listeners. unbind nulls the four
 * fields, detaches both listeners and clears target, so it may run only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class GetMoneyActivity_ViewBinding<T extends GetMoneyActivity> implements Unbinder {
  protected T target;

  private View backviewView;

  private View commitView;

  public GetMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from source or has an unexpected
    // type.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxCard = finder.findRequiredViewAsType(source, R.id.card, "field 'mTxCard'", TextView.class);
    target.mTxCanUse = finder.findRequiredViewAsType(source, R.id.canuse, "field 'mTxCanUse'", TextView.class);
    target.mEdMoney = finder.findRequiredViewAsType(source, R.id.ed_money, "field 'mEdMoney'", EditText.class);
    View view;
    // Backview and commit have no fields. Their views are stored only so unbind can remove the
    // listeners.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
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
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxCard = null;
    target.mTxCanUse = null;
    target.mEdMoney = null;

    backviewView.setOnClickListener(null);
    backviewView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
