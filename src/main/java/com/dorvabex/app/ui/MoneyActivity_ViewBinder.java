/*
 * Creates the MoneyActivity_ViewBinding that attaches MoneyActivity's views and click handlers
 * when ButterKnife binds it.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyActivity_ViewBinder implements ViewBinder<MoneyActivity> {
  @Override public Unbinder bind(Finder finder, MoneyActivity target, Object source) {
    return new MoneyActivity_ViewBinding<>(target, finder, source);
  }
}
