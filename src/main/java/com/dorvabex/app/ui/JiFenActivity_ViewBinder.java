/*
 * A factory that binds a JiFenActivity by building a JiFenActivity_ViewBinding for it.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JiFenActivity_ViewBinder implements ViewBinder<JiFenActivity> {
  @Override public Unbinder bind(Finder finder, JiFenActivity target, Object source) {
    return new JiFenActivity_ViewBinding<>(target, finder, source);
  }
}
