/*
 * Creates the ShopCarInfoActivity_ViewBinding that connects a ShopCarInfoActivity to its views,
 * and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarInfoActivity_ViewBinder implements ViewBinder<ShopCarInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCarInfoActivity target, Object source) {
    return new ShopCarInfoActivity_ViewBinding<>(target, finder, source);
  }
}
