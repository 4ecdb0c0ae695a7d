/*
 * Creates the OutDateQuanActivity_ViewBinding that attaches the activity's views from source and
 * returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutDateQuanActivity_ViewBinder implements ViewBinder<OutDateQuanActivity> {
  @Override public Unbinder bind(Finder finder, OutDateQuanActivity target, Object source) {
    return new OutDateQuanActivity_ViewBinding<>(target, finder, source);
  }
}
