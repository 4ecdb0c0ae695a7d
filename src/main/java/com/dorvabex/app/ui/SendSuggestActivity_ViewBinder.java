/*
 * Gives ButterKnife a factory for SendSuggestActivity: bind builds a
 * SendSuggestActivity_ViewBinding, which can later be used to unbind.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendSuggestActivity_ViewBinder implements ViewBinder<SendSuggestActivity> {
  @Override
  public Unbinder bind(Finder finder, SendSuggestActivity target, Object source) {
    return new SendSuggestActivity_ViewBinding<>(target, finder, source);
  }
}
