package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind uses this to bind a MoneyAdapter.ViewHolder. Each call creates a new binding.
 */
public final class MoneyAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MoneyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MoneyAdapter.ViewHolder target, Object source) {
    return new MoneyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
