/*
 * Creates the OnePriceActivity_ViewBinding that attaches the activity's views from source,
 * returning it as the Unbinder that releases them.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnePriceActivity_ViewBinder implements ViewBinder<OnePriceActivity> {
  @Override public Unbinder bind(Finder finder, OnePriceActivity target, Object source) {
    return new OnePriceActivity_ViewBinding<>(target, finder, source);
  }
}
