/*
 * Creates a PingGuListActivity_ViewBinding for the given activity, finder and source, and returns
 * it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PingGuListActivity_ViewBinder implements ViewBinder<PingGuListActivity> {
  @Override public Unbinder bind(Finder finder, PingGuListActivity target, Object source) {
    return new PingGuListActivity_ViewBinding<>(target, finder, source);
  }
}
