/*
 * Creates the PayCarActivity_ViewBinding for the target from source, returning it as the Unbinder
 * that later releases the bindings.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCarActivity_ViewBinder implements ViewBinder<PayCarActivity> {
  @Override public Unbinder bind(Finder finder, PayCarActivity target, Object source) {
    return new PayCarActivity_ViewBinding<>(target, finder, source);
  }
}
