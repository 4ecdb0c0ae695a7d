/*
 * Builds a ShopCarListActivity_ViewBinding for the target and source, and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarListActivity_ViewBinder implements ViewBinder<ShopCarListActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCarListActivity target, Object source) {
    return new ShopCarListActivity_ViewBinding<>(target, finder, source);
  }
}
