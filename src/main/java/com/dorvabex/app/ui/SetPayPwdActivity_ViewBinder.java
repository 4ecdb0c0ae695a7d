/*
 * Gives ButterKnife a factory for SetPayPwdActivity: bind builds a SetPayPwdActivity_ViewBinding,
 * which can later be used to unbind.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPayPwdActivity_ViewBinder implements ViewBinder<SetPayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPayPwdActivity target, Object source) {
    return new SetPayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
