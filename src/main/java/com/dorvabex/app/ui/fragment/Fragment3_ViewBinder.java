package com.dorvabex.app.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Fragment3_ViewBinder implements ViewBinder<Fragment3> {
  @Override
  public Unbinder bind(Finder finder, Fragment3 target, Object source) {
    // Creates the binding for a Fragment3. Its Unbinder is not kept, because Fragment3 binds only
    // once per cached view.
    return new Fragment3_ViewBinding<>(target, finder, source);
  }
}
