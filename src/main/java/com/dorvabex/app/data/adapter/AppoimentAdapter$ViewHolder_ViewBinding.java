/*
 * Fills each view field of an AppoimentAdapter.ViewHolder from a row view and later clears those
 * fields. The constructor looks up each id in source through the Finder and stores the cast view
 * in the holder. It keeps target so that unbind can set every field back to null and then drop
 * target itself.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.base.framwork.widget.text.PriceTextView;
import com.dorvabex.app.R;

public class AppoimentAdapter$ViewHolder_ViewBinding<T extends AppoimentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being bound; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  public AppoimentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails with an error that
    // names the field in the quoted string. The row layout must therefore contain all ten ids with
    // matching view types.
    target.mTxShopName = finder.findRequiredViewAsType(source, R.id.shopname, "field 'mTxShopName'", TextView.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mTxCarDate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'mTxCarDate'", TextView.class);
    target.mTxKim = finder.findRequiredViewAsType(source, R.id.kim, "field 'mTxKim'", TextView.class);
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", PriceTextView.class);
    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mImgPhoto'", ImageView.class);
    target.mImgState = finder.findRequiredViewAsType(source, R.id.state, "field 'mImgState'", ImageView.class);
    target.kanche = finder.findRequiredViewAsType(source, R.id.kanche, "field 'kanche'", TextView.class);
    target.shouche = finder.findRequiredViewAsType(source, R.id.shouche, "field 'shouche'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxShopName = null;
    target.mTxDate = null;
    target.mTxCarName = null;
    target.mTxCarDate = null;
    target.mTxKim = null;
    target.mTxPrice = null;
    target.mImgPhoto = null;
    target.mImgState = null;
    target.kanche = null;
    target.shouche = null;

    this.target = null;
  }
}
