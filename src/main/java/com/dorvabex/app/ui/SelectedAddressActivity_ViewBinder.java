/*
 * Binds a SelectedAddressActivity by creating a SelectedAddressActivity_ViewBinding, returned as
 * the Unbinder that later releases its views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedAddressActivity_ViewBinder implements ViewBinder<SelectedAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectedAddressActivity target, Object source) {
    return new SelectedAddressActivity_ViewBinding<>(target, finder, source);
  }
}
