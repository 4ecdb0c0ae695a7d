package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FenQiActivity_ViewBinder implements ViewBinder<FenQiActivity> {
  /**
   * Creates the binding for the title, amount and detail fields and the back button.
   */
  @Override public Unbinder bind(Finder finder, FenQiActivity target, Object source) {
    return new FenQiActivity_ViewBinding<>(target, finder, source);
  }
}
