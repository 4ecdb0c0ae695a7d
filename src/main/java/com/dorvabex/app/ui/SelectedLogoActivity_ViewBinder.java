/*
 * Builds the SelectedLogoActivity_ViewBinding for a target activity and source, returning it as
 * the Unbinder that later releases the views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedLogoActivity_ViewBinder implements ViewBinder<SelectedLogoActivity> {
  @Override public Unbinder bind(Finder finder, SelectedLogoActivity target, Object source) {
    return new SelectedLogoActivity_ViewBinding<>(target, finder, source);
  }
}
