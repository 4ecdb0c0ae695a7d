/*
 * Gives ButterKnife a FindPwdActivity_ViewBinding for the activity and view source, and the
 * returned Unbinder undoes it.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPwdActivity_ViewBinder implements ViewBinder<FindPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, final FindPwdActivity target, Object source) {
    return new FindPwdActivity_ViewBinding<>(target, finder, source);
  }
}
