/*
 * Creates the binding object that fills SendNewsActivity's view fields and click handlers from
 * source for the given target.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendNewsActivity_ViewBinder implements ViewBinder<SendNewsActivity> {
  @Override public Unbinder bind(Finder finder, SendNewsActivity target, Object source) {
    return new SendNewsActivity_ViewBinding<>(target, finder, source);
  }
}
