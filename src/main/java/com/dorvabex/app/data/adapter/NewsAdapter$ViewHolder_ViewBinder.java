package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind uses this to bind a NewsAdapter.ViewHolder. Each call creates a new binding.
 */
public final class NewsAdapter$ViewHolder_ViewBinder
  implements ViewBinder<NewsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsAdapter.ViewHolder target, Object source) {
    return new NewsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
