/*
 * Creates a PingGuReportActivity_ViewBinding for the given activity, finder and source, and
 * returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PingGuReportActivity_ViewBinder implements ViewBinder<PingGuReportActivity> {
  @Override public Unbinder bind(Finder finder, PingGuReportActivity target, Object source) {
    return new PingGuReportActivity_ViewBinding<>(target, finder, source);
  }
}
