/*
 * ButterKnife's entry point for PayCarAdapter rows: it binds a ViewHolder's widgets by building
 * the binding object that also clears them later.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCarAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PayCarAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayCarAdapter.ViewHolder target, Object source) {
    return new PayCarAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
