/*
 * Gives ButterKnife a factory for SaleQuanAdapter.ViewHolder: bind returns a new
 * SaleQuanAdapter$ViewHolder_ViewBinding, which fills the holder's views and can later clear them
 * as the Unbinder.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleQuanAdapter$ViewHolder_ViewBinder implements ViewBinder<SaleQuanAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SaleQuanAdapter.ViewHolder target, Object source) {
    return new SaleQuanAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
