/*
 * Creates the PayCarInfoActivity_ViewBinding for the target from source, returning it as the
 * Unbinder that later releases the bindings.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCarInfoActivity_ViewBinder implements ViewBinder<PayCarInfoActivity> {
  @Override public Unbinder bind(Finder finder, PayCarInfoActivity target, Object source) {
    return new PayCarInfoActivity_ViewBinding<>(target, finder, source);
  }
}
