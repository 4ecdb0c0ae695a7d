/*
 * Binds a ShopCarDetailActivity by constructing a ShopCarDetailActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarDetailActivity_ViewBinder implements ViewBinder<ShopCarDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCarDetailActivity target, Object source) {
    // The returned binding object serves as the Unbinder that later releases the bound views.
    return new ShopCarDetailActivity_ViewBinding(target, finder, source);
  }
}
