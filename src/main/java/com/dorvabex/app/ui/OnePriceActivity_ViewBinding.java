/*
 * Binds OnePriceActivity's view fields to views found in source and routes backview and bottom
 * clicks to the activity's onClick. The constructor does every lookup at once; the required
 * lookups fail if an id is absent or of the wrong type, quoting the field or method name in the
 * message. unbind reverses this work: it clears each bound field, removes both click listeners and
 * drops the target. After that, a second unbind throws IllegalStateException.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.text.PriceTextView;
import com.dorvabex.app.R;

public class OnePriceActivity_ViewBinding<T extends OnePriceActivity> implements Unbinder {
  /**
   * Set to null by unbind, where a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View backviewView;

  private View bottomView;

  public OnePriceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup before the view is stored in its own field.
    View view;
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.carname, "field 'name'", TextView.class);
    target.cardate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'cardate'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.kim, "field 'detail'", TextView.class);
    target.timer = finder.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.photo, "field 'img'", ImageView.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mEdPrice = finder.findRequiredViewAsType(source, R.id.input_price, "field 'mEdPrice'", EditText.class);
    target.mHintView = finder.findRequiredViewAsType(source, R.id.hintview, "field 'mHintView'", TextView.class);
    target.mHighestView = finder.findRequiredViewAsType(source, R.id.highest, "field 'mHighestView'", PriceTextView.class);
    target.mTextTitle1 = finder.findRequiredViewAsType(source, R.id.title1, "field 'mTextTitle1'", TextView.class);
    target.mTextTitle2 = finder.findRequiredViewAsType(source, R.id.title2, "field 'mTextTitle2'", TextView.class);
    target.mTextTitle3 = finder.findRequiredViewAsType(source, R.id.title3, "field 'mTextTitle3'", TextView.class);
    target.mTextTitle4 = finder.findRequiredViewAsType(source, R.id.title4, "field 'mTextTitle4'", TextView.class);
    target.mTextDetail1 = finder.findRequiredViewAsType(source, R.id.detail1, "field 'mTextDetail1'", TextView.class);
    target.mTextDetail2 = finder.findRequiredViewAsType(source, R.id.detail2, "field 'mTextDetail2'", TextView.class);
    target.mTextDetail3 = finder.findRequiredViewAsType(source, R.id.detail3, "field 'mTextDetail3'", TextView.class);
    target.mTextDetail4 = finder.findRequiredViewAsType(source, R.id.detail4, "field 'mTextDetail4'", TextView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the last handled one, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "method 'onClick'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.name = null;
    target.cardate = null;
    target.detail = null;
    target.timer = null;
    target.img = null;
    target.mTxTitle = null;
    target.mEdPrice = null;
    target.mHintView = null;
    target.mHighestView = null;
    target.mTextTitle1 = null;
    target.mTextTitle2 = null;
    target.mTextTitle3 = null;
    target.mTextTitle4 = null;
    target.mTextDetail1 = null;
    target.mTextDetail2 = null;
    target.mTextDetail3 = null;
    target.mTextDetail4 = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through the anonymous listeners.
    backviewView.setOnClickListener(null);
    backviewView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;

    // Cleared last; from here on, any unbind call throws.
    this.target = null;
  }
}
