/*
 * Butter Knife entry point that creates ShopInfoActivity_ViewBinding, which attaches the
 * activity's views and its back-button handler.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopInfoActivity_ViewBinder implements ViewBinder<ShopInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, final ShopInfoActivity target, Object source) {
    return new ShopInfoActivity_ViewBinding<>(target, finder, source);
  }
}
