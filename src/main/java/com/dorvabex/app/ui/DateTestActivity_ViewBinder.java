package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DateTestActivity_ViewBinder implements ViewBinder<DateTestActivity> {
  /**
   * Creates the binding that fills mListView and clears it again in unbind.
   */
  @Override public Unbinder bind(Finder finder, DateTestActivity target, Object source) {
    return new DateTestActivity_ViewBinding<>(target, finder, source);
  }
}
