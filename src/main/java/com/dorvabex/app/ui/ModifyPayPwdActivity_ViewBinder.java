/*
 * Creates the ModifyPayPwdActivity_ViewBinding that attaches ModifyPayPwdActivity's views and
 * click handlers when ButterKnife binds it.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPayPwdActivity_ViewBinder implements ViewBinder<ModifyPayPwdActivity> {
  @Override public Unbinder bind(Finder finder, ModifyPayPwdActivity target, Object source) {
    return new ModifyPayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
