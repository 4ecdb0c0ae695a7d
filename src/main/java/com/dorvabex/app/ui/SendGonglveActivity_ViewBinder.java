/*
 * Builds the SendGonglveActivity_ViewBinding for a target activity and source, returning it as the
 * Unbinder that later releases the views.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendGonglveActivity_ViewBinder implements ViewBinder<SendGonglveActivity> {
  @Override public Unbinder bind(Finder finder, SendGonglveActivity target, Object source) {
    return new SendGonglveActivity_ViewBinding<>(target, finder, source);
  }
}
