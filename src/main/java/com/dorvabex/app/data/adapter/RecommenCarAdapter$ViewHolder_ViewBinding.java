/*
 * Fills every widget field of a RecommenCarAdapter.ViewHolder from an inflated row and nulls them
 * on unbind. The constructor performs all of the lookups at once, and unbind() is allowed a single
 * call.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class RecommenCarAdapter$ViewHolder_ViewBinding<T extends RecommenCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id in `source` and throws if it is absent or of the wrong type.
   * The field label is used only in that message.
   */
  public RecommenCarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxShopName = finder.findRequiredViewAsType(source, R.id.shopname, "field 'mTxShopName'", TextView.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mTxCarDate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'mTxCarDate'", TextView.class);
    target.mTxKim = finder.findRequiredViewAsType(source, R.id.kim, "field 'mTxKim'", TextView.class);
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", TextView.class);
    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mImgPhoto'", ImageView.class);
    // mImgState is bound here as well, although the adapter's getView() never touches it.
    target.mImgState = finder.findRequiredViewAsType(source, R.id.state, "field 'mImgState'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind(), since the first call left `target` null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxShopName = null;
    target.mTxDate = null;
    target.mTxCarName = null;
    target.mTxCarDate = null;
    target.mTxKim = null;
    target.mTxPrice = null;
    target.mImgPhoto = null;
    target.mImgState = null;

    // Nulling the reference retires this binding and releases the holder.
    this.target = null;
  }
}
