/*
 * Attaches ChangePriceActivity's views and click handlers and later detaches them. The constructor
 * looks up nine required views in source and writes them into the activity's fields. It also
 * routes clicks on the back and bottom views, which have no fields, to target.onClick. unbind
 * clears those fields, removes both listeners and drops the target; a second call throws.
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

public class ChangePriceActivity_ViewBinding<T extends ChangePriceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View mBackviewView;

  private View mBottomView;

  public ChangePriceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each description string names the field in the error raised when that view is missing or has
    // the wrong type.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.mHintView = finder.findRequiredViewAsType(source, R.id.hintview, "field 'mHintView'", TextView.class);
    target.mEdPirce = finder.findRequiredViewAsType(source, R.id.input_price, "field 'mEdPirce'", EditText.class);
    target.mPriceTextView = finder.findRequiredViewAsType(source, R.id.highest, "field 'mPriceTextView'", PriceTextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    mBackviewView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // send calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "method 'onClick'");
    mBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields and views are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTxTitle = null;
    target.mTxCarName = null;
    target.mPhoto = null;
    target.date = null;
    target.name = null;
    target.price = null;
    target.mHintView = null;
    target.mEdPirce = null;
    target.mPriceTextView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    mBackviewView.setOnClickListener(null);
    mBackviewView = null;
    mBottomView.setOnClickListener(null);
    mBottomView = null;

    this.target = null;
  }
}
