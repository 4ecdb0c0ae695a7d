/*
 * Binds a SaleCodeDesActivity by creating a SaleCodeDesActivity_ViewBinding, returned as the
 * Unbinder that later releases its views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleCodeDesActivity_ViewBinder implements ViewBinder<SaleCodeDesActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleCodeDesActivity target, Object source) {
    return new SaleCodeDesActivity_ViewBinding<>(target, finder, source);
  }
}
