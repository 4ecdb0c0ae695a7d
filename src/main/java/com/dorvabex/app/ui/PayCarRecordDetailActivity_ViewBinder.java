/*
 * Butter Knife entry point for PayCarRecordDetailActivity: bind creates the
 * PayCarRecordDetailActivity_ViewBinding that wires its views and back-button click, and returns
 * it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class PayCarRecordDetailActivity_ViewBinder implements ViewBinder<PayCarRecordDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PayCarRecordDetailActivity target, Object source) {
    return new PayCarRecordDetailActivity_ViewBinding<>(target, finder, source);
  }
}
