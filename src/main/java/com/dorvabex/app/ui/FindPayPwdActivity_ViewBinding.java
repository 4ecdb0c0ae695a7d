/*
 * Connects FindPayPwdActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view in source, stores it into the target, and sends clicks on timer,
 * backview and commit to target.onClick. unbind reverses all of this and may succeed only once per
 * instance.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.text.ClearEditText;
import com.dorvabex.app.R;

public class FindPayPwdActivity_ViewBinding<T extends FindPayPwdActivity> implements Unbinder {
  protected T target;

  private View timerView;

  private View backviewView;

  private View commitView;

  public FindPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls fail with an exception that names the field when the id is missing
    // from the layout or the view has the wrong type.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    View view;
    // Timer is both a field and a click source, so it is looked up once, cast, and kept in
    // timerView for unbind.
    view = finder.findRequiredView(source, R.id.timer, "field 'mTxTimer' and method 'onClick'");
    target.mTxTimer = finder.castView(view, R.id.timer, "field 'mTxTimer'", TextView.class);
    timerView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdPhone = finder.findRequiredViewAsType(source, R.id.ed_uname, "field 'mEdPhone'", ClearEditText.class);
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", ClearEditText.class);
    target.mImgUname = finder.findRequiredViewAsType(source, R.id.uname_focused, "field 'mImgUname'", ImageView.class);
    target.mImgCode = finder.findRequiredViewAsType(source, R.id.code_focused, "field 'mImgCode'", ImageView.class);
    // Backview and commit have no field. They are kept only so their listeners can be removed in
    // unbind.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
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
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxTimer = null;
    target.mEdPhone = null;
    target.mEdCode = null;
    target.mImgUname = null;
    target.mImgCode = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    timerView.setOnClickListener(null);
    timerView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
