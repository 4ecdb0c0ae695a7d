/*
 * Binds a SaleQuanActivity by creating a SaleQuanActivity_ViewBinding, returned as the Unbinder
 * that later releases its views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleQuanActivity_ViewBinder implements ViewBinder<SaleQuanActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleQuanActivity target, Object source) {
    return new SaleQuanActivity_ViewBinding<>(target, finder, source);
  }
}
