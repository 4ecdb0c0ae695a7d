/*
 * ButterKnife binder for CarInfoFragment; it creates a CarInfoFragment_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.dorvabex.app.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarInfoFragment_ViewBinder implements ViewBinder<CarInfoFragment> {
  @Override public Unbinder bind(Finder finder, CarInfoFragment target, Object source) {
    return new CarInfoFragment_ViewBinding<>(target, finder, source);
  }
}
