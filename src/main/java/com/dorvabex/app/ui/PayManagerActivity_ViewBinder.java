/*
 * Butter Knife entry point for PayManagerActivity: bind creates a PayManagerActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class PayManagerActivity_ViewBinder implements ViewBinder<PayManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, PayManagerActivity target, Object source) {
    return new PayManagerActivity_ViewBinding<>(target, finder, source);
  }
}
