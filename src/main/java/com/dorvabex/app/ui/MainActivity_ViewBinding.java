/*
 * Fills nine view fields of a MainActivity: four icons, four labels and a camera image. Each is
 * found by id and checked for type, and the binding throws if one is missing. No click listeners
 * are set, so unbind only nulls the fields and clears the target.
 */
package com.dorvabex.app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each icon is paired by id with the label bound further down, for example index_icon with
    // index_text.
    target.mImgIndex = finder.findRequiredViewAsType(source, R.id.index_icon, "field 'mImgIndex'", ImageView.class);
    target.mImgCar = finder.findRequiredViewAsType(source, R.id.car_icon, "field 'mImgCar'", ImageView.class);
    target.mImgService = finder.findRequiredViewAsType(source, R.id.service_icon, "field 'mImgService'", ImageView.class);
    target.mImgMine = finder.findRequiredViewAsType(source, R.id.mine_icon, "field 'mImgMine'", ImageView.class);
    target.mTxIndex = finder.findRequiredViewAsType(source, R.id.index_text, "field 'mTxIndex'", TextView.class);
    target.mTxCar = finder.findRequiredViewAsType(source, R.id.car_text, "field 'mTxCar'", TextView.class);
    target.mTxService = finder.findRequiredViewAsType(source, R.id.service_text, "field 'mTxService'", TextView.class);
    target.mTxMine = finder.findRequiredViewAsType(source, R.id.mine_text, "field 'mTxMine'", TextView.class);
    target.mImgCamera = finder.findRequiredViewAsType(source, R.id.camera, "field 'mImgCamera'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed once. A second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIndex = null;
    target.mImgCar = null;
    target.mImgService = null;
    target.mImgMine = null;
    target.mTxIndex = null;
    target.mTxCar = null;
    target.mTxService = null;
    target.mTxMine = null;
    target.mImgCamera = null;

    // Clearing the target last is what makes any later unbind call fail the null check.
    this.target = null;
  }
}
