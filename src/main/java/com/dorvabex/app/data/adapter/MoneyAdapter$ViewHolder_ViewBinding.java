/*
 * Fills the three text fields of a MoneyAdapter.ViewHolder from the item_record views, and clears
 * them again on unbind.
 */
package com.dorvabex.app.data.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class MoneyAdapter$ViewHolder_ViewBinding<T extends MoneyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MoneyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a TextView; the quoted field
    // name goes into that error.
    target.mTxRemark = finder.findRequiredViewAsType(source, R.id.name, "field 'mTxRemark'", TextView.class);
    target.mTxTime = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxTime'", TextView.class);
    target.mTxCash = finder.findRequiredViewAsType(source, R.id.count, "field 'mTxCash'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxRemark = null;
    target.mTxTime = null;
    target.mTxCash = null;

    this.target = null;
  }
}
