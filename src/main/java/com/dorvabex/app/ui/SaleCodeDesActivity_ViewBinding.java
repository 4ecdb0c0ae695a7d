/*
 * Binds SaleCodeDesActivity's title and content text views into its fields and routes clicks on
 * the back view to its onClick. unbind clears both fields, detaches that listener and may run only
 * once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SaleCodeDesActivity_ViewBinding<T extends SaleCodeDesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view2131558683;

  public SaleCodeDesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxContent = finder.findRequiredViewAsType(source, R.id.edit, "field 'mTxContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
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
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxContent = null;

    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
