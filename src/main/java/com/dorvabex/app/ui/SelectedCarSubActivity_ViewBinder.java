/*
 * Binds a SelectedCarSubActivity by creating a SelectedCarSubActivity_ViewBinding, returned as the
 * Unbinder that later releases its views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedCarSubActivity_ViewBinder implements ViewBinder<SelectedCarSubActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectedCarSubActivity target, Object source) {
    return new SelectedCarSubActivity_ViewBinding<>(target, finder, source);
  }
}
