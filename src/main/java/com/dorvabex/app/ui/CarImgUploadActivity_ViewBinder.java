/*
 * Creates a CarImgUploadActivity_ViewBinding for the given activity and view source, and returns
 * it as the Unbinder that later clears those bindings.
 */
package com.dorvabex.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarImgUploadActivity_ViewBinder implements ViewBinder<CarImgUploadActivity> {
  @Override
  public Unbinder bind(Finder finder, CarImgUploadActivity target, Object source) {
    return new CarImgUploadActivity_ViewBinding<>(target, finder, source);
  }
}
