/*
 * Fills the three text fields of a CardAdapter.ViewHolder from the item_card views, and clears
 * them again on unbind.
 */
package com.dorvabex.app.data.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class CardAdapter$ViewHolder_ViewBinding<T extends CardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CardAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a TextView; the quoted field
    // name goes into that error.
    target.mTxBank = finder.findRequiredViewAsType(source, R.id.bankname, "field 'mTxBank'", TextView.class);
    target.mTxType = finder.findRequiredViewAsType(source, R.id.type, "field 'mTxType'", TextView.class);
    target.mTxNum = finder.findRequiredViewAsType(source, R.id.nums, "field 'mTxNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxBank = null;
    target.mTxType = null;
    target.mTxNum = null;

    this.target = null;
  }
}
