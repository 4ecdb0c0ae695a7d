/*
 * Lets ButterKnife bind an AddCardActivity: bind builds the AddCardActivity_ViewBinding that wires
 * the fields and clicks, and returns it as the Unbinder.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCardActivity_ViewBinder implements ViewBinder<AddCardActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCardActivity target, Object source) {
    return new AddCardActivity_ViewBinding<AddCardActivity>(target, finder, source);
  }
}
