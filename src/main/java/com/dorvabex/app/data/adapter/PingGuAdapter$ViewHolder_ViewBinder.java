/*
 * ButterKnife's entry point for PingGuAdapter rows, returning the binding that fills and later
 * clears the holder's views.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PingGuAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PingGuAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PingGuAdapter.ViewHolder target, Object source) {
    return new PingGuAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
