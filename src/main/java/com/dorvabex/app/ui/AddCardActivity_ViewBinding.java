/*
 * Wires AddCardActivity's title, the number, name, bank name and address fields, and the menu view
 * from the layout by id. It also sends taps on the menu and back views to the activity's onClick.
 * unbind reverses this once: it nulls the six fields, removes both listeners and drops the target,
 * and any later call throws IllegalStateException.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class AddCardActivity_ViewBinding<T extends AddCardActivity> implements Unbinder {
  protected T target;

  private View menuView;

  private View backViewView;

  public AddCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mEdNums = finder.findRequiredViewAsType(source, R.id.nums, "field 'mEdNums'", EditText.class);
    target.mEdName = finder.findRequiredViewAsType(source, R.id.name, "field 'mEdName'", EditText.class);
    target.mEdBankName = finder.findRequiredViewAsType(source, R.id.bankname, "field 'mEdBankName'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    // The menu view serves both as the mTxMenu field and as a click source, so it is looked up
    // once and then cast; castView fails if it is not a TextView.
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    // Kept so unbind can remove its listener.
    menuView = view;
    // Both listeners call the same onClick, which picks save or finish by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backViewView = view;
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
    // A repeated unbind stops here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mEdNums = null;
    target.mEdName = null;
    target.mEdBankName = null;
    target.mAddress = null;
    target.mTxMenu = null;

    menuView.setOnClickListener(null);
    menuView = null;
    backViewView.setOnClickListener(null);
    backViewView = null;

    this.target = null;
  }
}
