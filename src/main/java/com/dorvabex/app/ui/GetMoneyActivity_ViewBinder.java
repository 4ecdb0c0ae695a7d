/*
 * Gives ButterKnife a GetMoneyActivity_ViewBinding for the activity and view source, and the
 * returned Unbinder undoes it.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetMoneyActivity_ViewBinder implements ViewBinder<GetMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, final GetMoneyActivity target, Object source) {
    return new GetMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
