package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind uses this to bind a CardAdapter.ViewHolder. Each call creates a new binding.
 */
public final class CardAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CardAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CardAdapter.ViewHolder target, Object source) {
    return new CardAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
