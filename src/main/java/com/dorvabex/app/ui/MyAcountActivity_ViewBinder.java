/*
 * Butter Knife entry point that binds a MyAcountActivity by creating its
 * MyAcountActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAcountActivity_ViewBinder implements ViewBinder<MyAcountActivity> {
  @Override public Unbinder bind(Finder finder, MyAcountActivity target, Object source) {
    return new MyAcountActivity_ViewBinding<>(target, finder, source);
  }
}
