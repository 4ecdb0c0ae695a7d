/*
 * Binds an AppoimentAdapter.ViewHolder to a row view by creating the binding that fills its fields
 * from source; the returned Unbinder clears them again.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppoimentAdapter$ViewHolder_ViewBinder implements ViewBinder<AppoimentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppoimentAdapter.ViewHolder target, Object source) {
    return new AppoimentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
