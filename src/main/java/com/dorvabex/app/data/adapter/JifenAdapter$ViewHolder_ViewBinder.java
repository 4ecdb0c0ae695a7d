package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind uses this to bind a JifenAdapter.ViewHolder. Each call creates a new binding.
 */
public final class JifenAdapter$ViewHolder_ViewBinder
  implements ViewBinder<JifenAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, JifenAdapter.ViewHolder target, Object source) {
    return new JifenAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
