/*
 * Fills the six view fields of a BaoJiaAdapter.ViewHolder from a row view through the Finder, and
 * clears them again in unbind. target is kept only so that unbind can reach the holder, and it is
 * dropped afterwards.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class BaoJiaAdapter$ViewHolder_ViewBinding<T extends BaoJiaAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BaoJiaAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All six lookups are required. A layout that lacks any of these ids, or holds another view
    // class under one of them, fails when the row is bound.
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.change = finder.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.accept = finder.findRequiredViewAsType(source, R.id.accept, "field 'accept'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoto = null;
    target.date = null;
    target.name = null;
    target.price = null;
    target.change = null;
    target.accept = null;

    this.target = null;
  }
}
