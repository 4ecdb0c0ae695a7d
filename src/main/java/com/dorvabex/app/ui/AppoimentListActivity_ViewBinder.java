/*
 * Lets ButterKnife bind an AppoimentListActivity: bind constructs an
 * AppoimentListActivity_ViewBinding for the target and source and returns it as the handle for
 * unbinding.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppoimentListActivity_ViewBinder implements ViewBinder<AppoimentListActivity> {
  @Override
  public Unbinder bind(Finder finder, AppoimentListActivity target, Object source) {
    return new AppoimentListActivity_ViewBinding<AppoimentListActivity>(target, finder, source);
  }
}
