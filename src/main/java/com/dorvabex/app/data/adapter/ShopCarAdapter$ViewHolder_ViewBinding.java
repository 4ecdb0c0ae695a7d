/*
 * Fills the eight view fields of a ShopCarAdapter.ViewHolder from a row view and clears them in
 * unbind. Each id is looked up in source through the Finder and typed as TextView, except photo,
 * which is typed as ImageView. The quoted name in each call is the holder field that the lookup
 * error message reports.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class ShopCarAdapter$ViewHolder_ViewBinding<T extends ShopCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopCarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.carname, "field 'name'", TextView.class);
    target.cardate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'cardate'", TextView.class);
    // Ids and field names differ here: detail is bound to R.id.kim, and name is bound to
    // R.id.carname.
    target.detail = finder.findRequiredViewAsType(source, R.id.kim, "field 'detail'", TextView.class);
    target.timer = finder.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.photo, "field 'img'", ImageView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.cancel2 = finder.findRequiredViewAsType(source, R.id.cancel2, "field 'cancel2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.name = null;
    target.cardate = null;
    target.detail = null;
    target.timer = null;
    target.img = null;
    target.cancel = null;
    target.cancel2 = null;

    this.target = null;
  }
}
