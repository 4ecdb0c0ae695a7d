/*
 * Binds a SelectedCarSubChildActivity by creating a SelectedCarSubChildActivity_ViewBinding,
 * returned as the Unbinder that later releases its views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedCarSubChildActivity_ViewBinder implements ViewBinder<SelectedCarSubChildActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectedCarSubChildActivity target, Object source) {
    return new SelectedCarSubChildActivity_ViewBinding<>(target, finder, source);
  }
}
