/*
 * Fills a PayCarAdapter.ViewHolder's widget fields from the inflated row and nulls them again on
 * unbind. The constructor does all of the lookups, so the target stays bound until unbind() is
 * called, and unbind() may run only once.
 */
package com.dorvabex.app.data.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.base.framwork.widget.text.PriceTextView;
import com.dorvabex.app.R;

public class PayCarAdapter$ViewHolder_ViewBinding<T extends PayCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches `source` by id and fails at once if the view is missing or of another
   * type. The quoted field name is only used in that failure message.
   */
  public PayCarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCheckBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxName = finder.findRequiredViewAsType(source, R.id.name, "field 'mTxName'", TextView.class);
    target.mTxDetail = finder.findRequiredViewAsType(source, R.id.detail, "field 'mTxDetail'", PriceTextView.class);
    target.mTxState = finder.findRequiredViewAsType(source, R.id.state, "field 'mTxState'", TextView.class);
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.img, "field 'mPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() ends up here because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBox = null;
    target.mTxDate = null;
    target.mTxName = null;
    target.mTxDetail = null;
    target.mTxState = null;
    target.mPhoto = null;

    // Dropping the reference marks this binding as spent and releases the holder.
    this.target = null;
  }
}
