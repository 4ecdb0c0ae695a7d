/*
 * Binder factory: bind builds a ChangePriceActivity_ViewBinding that attaches the activity's views
 * and click handlers from source.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePriceActivity_ViewBinder
    implements ViewBinder<ChangePriceActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePriceActivity target, Object source) {
    return new ChangePriceActivity_ViewBinding<>(target, finder, source);
  }
}
