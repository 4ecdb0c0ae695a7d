package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind uses this to bind a SuggestionAdapter.ViewHolder. Each call creates a new binding.
 */
public final class SuggestionAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SuggestionAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SuggestionAdapter.ViewHolder target, Object source) {
    return new SuggestionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
