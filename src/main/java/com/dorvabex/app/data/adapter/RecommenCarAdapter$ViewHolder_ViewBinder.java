/*
 * ButterKnife's entry point for RecommenCarAdapter rows, creating the binding that fills and later
 * clears the holder's views.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommenCarAdapter$ViewHolder_ViewBinder
    implements ViewBinder<RecommenCarAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommenCarAdapter.ViewHolder target, Object source) {
    return new RecommenCarAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
