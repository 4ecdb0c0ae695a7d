/*
 * Butter Knife entry point that binds a MyZoneActivity by creating its MyZoneActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZoneActivity_ViewBinder implements ViewBinder<MyZoneActivity> {
  @Override public Unbinder bind(Finder finder, MyZoneActivity target, Object source) {
    return new MyZoneActivity_ViewBinding<>(target, finder, source);
  }
}
