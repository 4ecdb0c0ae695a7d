/*
 * Butter Knife entry point for CreateSaleCodeActivity: bind creates a
 * CreateSaleCodeActivity_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CreateSaleCodeActivity_ViewBinder implements ViewBinder<CreateSaleCodeActivity> {
  @Override public Unbinder bind(Finder finder, CreateSaleCodeActivity target, Object source) {
    return new CreateSaleCodeActivity_ViewBinding<>(target, finder, source);
  }
}
