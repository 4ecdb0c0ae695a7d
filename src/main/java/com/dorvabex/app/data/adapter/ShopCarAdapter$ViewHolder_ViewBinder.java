/*
 * Gives ButterKnife a factory for ShopCarAdapter.ViewHolder: bind returns a new
 * ShopCarAdapter$ViewHolder_ViewBinding, which fills the holder's views and, as the Unbinder,
 * clears them.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopCarAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopCarAdapter.ViewHolder target, Object source) {
    return new ShopCarAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
