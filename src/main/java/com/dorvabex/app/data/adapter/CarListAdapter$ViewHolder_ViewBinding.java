/*
 * Fills a car-list row holder's eight view fields from the row view by id, and clears them again
 * on unbind. The constructor must run before unbind. Each lookup is required and typed, so a
 * missing id or a view of another class makes binding fail at once instead of leaving a null
 * field.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.base.framwork.widget.text.PriceTextView;
import com.dorvabex.app.R;

public class CarListAdapter$ViewHolder_ViewBinding<T extends CarListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is absent from the row.
    target.mTxShopName = finder.findRequiredViewAsType(source, R.id.shopname, "field 'mTxShopName'", TextView.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mTxCarDate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'mTxCarDate'", TextView.class);
    target.mTxKim = finder.findRequiredViewAsType(source, R.id.kim, "field 'mTxKim'", TextView.class);
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", PriceTextView.class);
    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mImgPhoto'", ImageView.class);
    target.mImgState = finder.findRequiredViewAsType(source, R.id.state, "field 'mImgState'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxShopName = null;
    target.mTxDate = null;
    target.mTxCarName = null;
    target.mTxCarDate = null;
    target.mTxKim = null;
    target.mTxPrice = null;
    target.mImgPhoto = null;
    target.mImgState = null;

    this.target = null;
  }
}
