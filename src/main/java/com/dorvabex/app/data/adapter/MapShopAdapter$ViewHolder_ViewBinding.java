/*
 * Fills the name and address fields of a MapShopAdapter.ViewHolder from the item_map_shop views,
 * and clears them on unbind.
 */
package com.dorvabex.app.data.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class MapShopAdapter$ViewHolder_ViewBinding<T extends MapShopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MapShopAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a TextView.
    target.mTxName = finder.findRequiredViewAsType(source, R.id.name, "field 'mTxName'", TextView.class);
    target.mTxAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mTxAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxName = null;
    target.mTxAddress = null;

    this.target = null;
  }
}
