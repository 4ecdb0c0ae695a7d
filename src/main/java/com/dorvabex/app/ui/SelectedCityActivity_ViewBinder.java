/*
 * Builds the SelectedCityActivity_ViewBinding for a target activity and source, returning it as
 * the Unbinder that later releases the views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectedCityActivity_ViewBinder implements ViewBinder<SelectedCityActivity> {
  @Override public Unbinder bind(Finder finder, SelectedCityActivity target, Object source) {
    return new SelectedCityActivity_ViewBinding<>(target, finder, source);
  }
}
