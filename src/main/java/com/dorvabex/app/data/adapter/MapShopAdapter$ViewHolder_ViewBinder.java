package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife.bind uses this to bind a MapShopAdapter.ViewHolder. Each call creates a new binding.
 */
public final class MapShopAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MapShopAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MapShopAdapter.ViewHolder target, Object source) {
    return new MapShopAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
