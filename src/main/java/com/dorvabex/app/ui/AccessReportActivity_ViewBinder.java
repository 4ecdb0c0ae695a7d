/*
 * Butter Knife binder for AccessReportActivity; bind passes target, finder and source to a new
 * AccessReportActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AccessReportActivity_ViewBinder implements ViewBinder<AccessReportActivity> {
  @Override public Unbinder bind(Finder finder, AccessReportActivity target, Object source) {
    return new AccessReportActivity_ViewBinding<>(target, finder, source);
  }
}
