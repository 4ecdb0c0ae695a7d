/*
 * Butter Knife entry point that binds a MyCardActivity by creating its MyCardActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCardActivity_ViewBinder implements ViewBinder<MyCardActivity> {
  @Override public Unbinder bind(Finder finder, MyCardActivity target, Object source) {
    return new MyCardActivity_ViewBinding<>(target, finder, source);
  }
}
