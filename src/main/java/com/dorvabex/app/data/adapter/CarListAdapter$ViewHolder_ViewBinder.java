/*
 * Lets ButterKnife bind a car-list row holder: bind hands the holder, finder and row view to the
 * matching binding, which fills the holder's view fields.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CarListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CarListAdapter.ViewHolder target, Object source) {
    return new CarListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
