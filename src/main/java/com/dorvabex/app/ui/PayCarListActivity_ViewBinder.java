/*
 * Butter Knife entry point for PayCarListActivity: bind creates a PayCarListActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class PayCarListActivity_ViewBinder implements ViewBinder<PayCarListActivity> {
  @Override
  public Unbinder bind(Finder finder, PayCarListActivity target, Object source) {
    return new PayCarListActivity_ViewBinding<>(target, finder, source);
  }
}
