/*
 * Builds the SelectedDateActivity_ViewBinding for a target activity and source, returning it as
 * the Unbinder that later releases the views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedDateActivity_ViewBinder implements ViewBinder<SelectedDateActivity> {
  @Override public Unbinder bind(Finder finder, SelectedDateActivity target, Object source) {
    return new SelectedDateActivity_ViewBinding<>(target, finder, source);
  }
}
