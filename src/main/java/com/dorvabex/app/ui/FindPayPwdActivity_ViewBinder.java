/*
 * Gives ButterKnife a FindPayPwdActivity_ViewBinding for the activity and view source, and the
 * returned Unbinder undoes that binding.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPayPwdActivity_ViewBinder implements ViewBinder<FindPayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, final FindPayPwdActivity target, Object source) {
    return new FindPayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
