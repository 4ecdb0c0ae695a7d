/*
 * Binds a SaleCodeActivity by creating a SaleCodeActivity_ViewBinding, returned as the Unbinder
 * that later releases its views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleCodeActivity_ViewBinder implements ViewBinder<SaleCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleCodeActivity target, Object source) {
    return new SaleCodeActivity_ViewBinding<>(target, finder, source);
  }
}
