/*
 * Creates the view binding for a BaoJiaDetailActivity. Constructing it binds views and listeners
 * at once, and the returned Unbinder releases them.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaoJiaDetailActivity_ViewBinder
    implements ViewBinder<BaoJiaDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final BaoJiaDetailActivity target,
      Object source) {
    return new BaoJiaDetailActivity_ViewBinding<>(target, finder, source);
  }
}
