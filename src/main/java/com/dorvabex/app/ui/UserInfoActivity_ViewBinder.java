/*
 * Butter Knife entry point that creates UserInfoActivity_ViewBinding to attach the activity's
 * bound views and click handlers.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, final UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
