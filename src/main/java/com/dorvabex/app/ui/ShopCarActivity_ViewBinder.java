/*
 * Binds a ShopCarActivity by creating a ShopCarActivity_ViewBinding for the target, finder and
 * source, and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarActivity_ViewBinder implements ViewBinder<ShopCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCarActivity target, Object source) {
    // The created binding is the handle the caller keeps to undo the bindings later.
    return new ShopCarActivity_ViewBinding(target, finder, source);
  }
}
