/*
 * Creates the binding object that fills SendNoticeActivity's view fields and click handlers from
 * source for the given target.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendNoticeActivity_ViewBinder implements ViewBinder<SendNoticeActivity> {
  @Override public Unbinder bind(Finder finder, SendNoticeActivity target, Object source) {
    return new SendNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
