/*
 * Attaches CarInfoActivity's views and click handlers and later detaches them. The constructor
 * looks up each required view in source, writes the widgets into the activity's fields, and routes
 * clicks on the menu, date, back and car-name views to target.onClick. unbind undoes all of this
 * once; a second call throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so unbind can remove the listeners it set on them.
   */
  private View mMenuView;

  private View mDateView;

  private View mBackviewView;

  private View mCarnameLayoutView;

  public CarInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    View view;
    // The description text is used in the error raised when the view is missing; the menu view is
    // both stored as a field and given a click handler.
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    mMenuView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // save calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxName'", TextView.class);
    view = finder.findRequiredView(source, R.id.date, "field 'mTxDate' and method 'onClick'");
    target.mTxDate = finder.castView(view, R.id.date, "field 'mTxDate'", TextView.class);
    mDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxNumber = finder.findRequiredViewAsType(source, R.id.carnumber, "field 'mTxNumber'", EditText.class);
    target.mTxCode = finder.findRequiredViewAsType(source, R.id.code, "field 'mTxCode'", EditText.class);
    target.mTxEngineCode = finder.findRequiredViewAsType(source, R.id.enginecode, "field 'mTxEngineCode'", EditText.class);
    // The back and car-name views get click handlers but no activity field.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    mBackviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_carname, "method 'onClick'");
    mCarnameLayoutView = view;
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
    // Guards against a second unbind, since the fields and stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTxTitle = null;
    target.mTxMenu = null;
    target.mTxName = null;
    target.mTxDate = null;
    target.mTxNumber = null;
    target.mTxCode = null;
    target.mTxEngineCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    mMenuView.setOnClickListener(null);
    mMenuView = null;
    mDateView.setOnClickListener(null);
    mDateView = null;
    mBackviewView.setOnClickListener(null);
    mBackviewView = null;
    mCarnameLayoutView.setOnClickListener(null);
    mCarnameLayoutView = null;

    this.target = null;
  }
}
