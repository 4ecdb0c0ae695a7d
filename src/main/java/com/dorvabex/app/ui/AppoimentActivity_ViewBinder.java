/*
 * Lets ButterKnife bind an AppoimentActivity: bind builds an AppoimentActivity_ViewBinding over
 * the given source and returns it, so the caller can unbind later.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppoimentActivity_ViewBinder implements ViewBinder<AppoimentActivity> {
  @Override
  public Unbinder bind(Finder finder, AppoimentActivity target, Object source) {
    return new AppoimentActivity_ViewBinding<AppoimentActivity>(target, finder, source);
  }
}
