/*
 * Binder factory: bind builds a CarPingGuActivity_ViewBinding that attaches the activity's views
 * and click handlers from source.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarPingGuActivity_ViewBinder
    implements ViewBinder<CarPingGuActivity> {
  @Override
  public Unbinder bind(Finder finder, CarPingGuActivity target, Object source) {
    return new CarPingGuActivity_ViewBinding<>(target, finder, source);
  }
}
