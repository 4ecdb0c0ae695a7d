/*
 * Binds a SettingsActivity by building a SettingsActivity_ViewBinding for the given target, finder
 * and source, and returns that object as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsActivity_ViewBinder implements ViewBinder<SettingsActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingsActivity target, Object source) {
    // The returned binding object is what the caller later uses to release the bindings.
    return new SettingsActivity_ViewBinding(target, finder, source);
  }
}
