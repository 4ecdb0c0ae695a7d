/*
 * Fills each widget field of a PingGuAdapter.ViewHolder from an inflated row and nulls them on
 * unbind. All the lookups run once in the constructor, and unbind() may be called only once per
 * binding.
 */
package com.dorvabex.app.data.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class PingGuAdapter$ViewHolder_ViewBinding<T extends PingGuAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup by id throws immediately if the row lacks the view or it has another type. The
   * field name string appears only in that error.
   */
  public PingGuAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mTxCarDate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'mTxCarDate'", TextView.class);
    target.mTxKim = finder.findRequiredViewAsType(source, R.id.kim, "field 'mTxKim'", TextView.class);
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", TextView.class);
    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mImgPhoto'", ImageView.class);
    target.mCheckBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The check trips on a second unbind(), because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxDate = null;
    target.mTxCarName = null;
    target.mTxCarDate = null;
    target.mTxKim = null;
    target.mTxPrice = null;
    target.mImgPhoto = null;
    target.mCheckBox = null;

    // Clearing the reference marks this binding as used up and lets the holder be released.
    this.target = null;
  }
}
