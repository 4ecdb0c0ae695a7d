/*
 * Binds FindPwdActivity's view fields and sends clicks on timer, showpwd, backview and commit to
 * target.onClick through debouncing listeners. Each required view is found in source, and a
 * missing id or the wrong type throws with the field name. unbind clears every field, detaches the
 * four listeners and nulls target, so a second unbind throws. Fields stay unset until the
 * constructor has run.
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

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  protected T target;

  private View timerView;

  private View showpwdView;

  private View backviewView;

  private View commitView;

  public FindPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Timer is both a field and a click source, so it is fetched once, cast to TextView, and kept
    // in timerView for unbind.
    view = finder.findRequiredView(source, R.id.timer, "field 'mTxCodeTimer' and method 'onClick'");
    target.mTxCodeTimer = finder.castView(view, R.id.timer, "field 'mTxCodeTimer'", TextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdUname = finder.findRequiredViewAsType(source, R.id.ed_uname, "field 'mEdUname'", ClearEditText.class);
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", ClearEditText.class);
    target.mEdpwd = finder.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdpwd'", ClearEditText.class);
    // The show-password icon is likewise both an ImageView field and a click source, and is kept
    // in showpwdView.
    view = finder.findRequiredView(source, R.id.showpwd, "field 'mImgShowPwd' and method 'onClick'");
    target.mImgShowPwd = finder.castView(view, R.id.showpwd, "field 'mImgShowPwd'", ImageView.class);
    showpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mImgUname = finder.findRequiredViewAsType(source, R.id.uname_focused, "field 'mImgUname'", ImageView.class);
    target.mImgCode = finder.findRequiredViewAsType(source, R.id.code_focused, "field 'mImgCode'", ImageView.class);
    target.mImgPwd = finder.findRequiredViewAsType(source, R.id.pwd_focused, "field 'mImgPwd'", ImageView.class);
    // Backview and commit are bound only for clicks. Their views are kept so the listeners can be
    // removed later.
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
    // Guards against a double unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxCodeTimer = null;
    target.mEdUname = null;
    target.mEdCode = null;
    target.mEdpwd = null;
    target.mImgShowPwd = null;
    target.mTxTitle = null;
    target.mImgUname = null;
    target.mImgCode = null;
    target.mImgPwd = null;

    // Removing the listeners breaks the link from the views back to the activity.
    timerView.setOnClickListener(null);
    timerView = null;
    showpwdView.setOnClickListener(null);
    showpwdView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
