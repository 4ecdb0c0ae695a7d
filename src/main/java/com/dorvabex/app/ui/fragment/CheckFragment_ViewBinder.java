/*
 * bind creates a CheckFragment_ViewBinding for the fragment and source, returning it as the
 * Unbinder for later unbinding.
 */
package com.dorvabex.app.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckFragment_ViewBinder implements ViewBinder<CheckFragment> {
  @Override public Unbinder bind(Finder finder, CheckFragment target, Object source) {
    return new CheckFragment_ViewBinding<>(target, finder, source);
  }
}
