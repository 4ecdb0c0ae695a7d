/*
 * Wires the views of a LoginActivity. It fills eight view fields and routes clicks from five views
 * to the activity's single onClick, which tells them apart by id. Three of those views are also
 * fields. For them the view is looked up once, cast into the field, and given the listener, so the
 * field and the click share one view. Every clicked view is kept so unbind can remove its
 * listener. unbind nulls the fields and listeners and clears the target, and a second unbind
 * throws.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View forgetPwdView;

  private View menuView;

  private View showPwdView;

  private View backView;

  private View loginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEdphone = finder.findRequiredViewAsType(source, R.id.ed_uname, "field 'mEdphone'", ClearEditText.class);
    target.mEdPwd = finder.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", ClearEditText.class);
    // One lookup serves both the field and the click handler, and the description names both.
    // castView then checks the type before the field is set.
    view = finder.findRequiredView(source, R.id.forgetpwd, "field 'mTxFindpwd' and method 'onClick'");
    target.mTxFindpwd = finder.castView(view, R.id.forgetpwd, "field 'mTxFindpwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above: the register view is both a field and a click source.
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxRegister' and method 'onClick'");
    target.mTxRegister = finder.castView(view, R.id.menu, "field 'mTxRegister'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // The password toggle image is both a field and a click source. onClick changes its icon
    // through the field.
    view = finder.findRequiredView(source, R.id.showpwd, "field 'mImgShowPwd' and method 'onClick'");
    target.mImgShowPwd = finder.castView(view, R.id.showpwd, "field 'mImgShowPwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two focus icons are fields only and get no click listener.
    target.mImgUname = finder.findRequiredViewAsType(source, R.id.uname_focused, "field 'mImgUname'", ImageView.class);
    target.mImgPwd = finder.findRequiredViewAsType(source, R.id.pwd_focused, "field 'mImgPwd'", ImageView.class);
    // The back and login views have clicks but no field, so only the view reference is kept here.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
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
    // The null target means unbind already ran, so this throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdphone = null;
    target.mEdPwd = null;
    target.mTxFindpwd = null;
    target.mTxRegister = null;
    target.mTxTitle = null;
    target.mImgShowPwd = null;
    target.mImgUname = null;
    target.mImgPwd = null;

    // Detaching each listener drops the listener's reference to the activity after unbinding.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
