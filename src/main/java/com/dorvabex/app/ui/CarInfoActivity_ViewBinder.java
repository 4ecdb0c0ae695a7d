/*
 * Binder factory: bind builds a CarInfoActivity_ViewBinding that attaches the activity's views and
 * click handlers from source.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarInfoActivity_ViewBinder
    implements ViewBinder<CarInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, CarInfoActivity target, Object source) {
    return new CarInfoActivity_ViewBinding<>(target, finder, source);
  }
}
