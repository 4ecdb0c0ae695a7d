/*
 * Binds a BaoJiaAdapter.ViewHolder to a row view by creating the binding that fills its fields
 * from source; the returned Unbinder clears them again.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaoJiaAdapter$ViewHolder_ViewBinder implements ViewBinder<BaoJiaAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BaoJiaAdapter.ViewHolder target, Object source) {
    return new BaoJiaAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
