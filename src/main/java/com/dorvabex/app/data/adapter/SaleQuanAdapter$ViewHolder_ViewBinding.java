/*
 * Fills the six TextView fields of a SaleQuanAdapter.ViewHolder from a row view and clears them
 * again in unbind. The constructor looks up each id in source through the Finder and types the
 * result as TextView. The quoted name in each call is the holder field that the lookup error
 * message reports. unbind nulls the same six fields and then drops the target.
 */
package com.dorvabex.app.data.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SaleQuanAdapter$ViewHolder_ViewBinding<T extends SaleQuanAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SaleQuanAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", TextView.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxService = finder.findRequiredViewAsType(source, R.id.service, "field 'mTxService'", TextView.class);
    target.mTxPayStyle = finder.findRequiredViewAsType(source, R.id.paystyle, "field 'mTxPayStyle'", TextView.class);
    target.mTxOutDate = finder.findRequiredViewAsType(source, R.id.outdate, "field 'mTxOutDate'", TextView.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxPrice = null;
    target.mTxTitle = null;
    target.mTxService = null;
    target.mTxPayStyle = null;
    target.mTxOutDate = null;
    target.mTxDate = null;

    this.target = null;
  }
}
