/*
 * Entry point for binding CarDetailActivity: bind returns a CarDetailActivity_ViewBinding, which
 * sets the fields and click listeners.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarDetailActivity_ViewBinder implements ViewBinder<CarDetailActivity> {
  @Override public Unbinder bind(Finder finder, CarDetailActivity target, Object source) {
    return new CarDetailActivity_ViewBinding<>(target, finder, source);
  }
}
