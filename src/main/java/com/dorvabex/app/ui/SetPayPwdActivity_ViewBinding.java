/*
 * Binds the title, both password fields and four icons of a SetPayPwdActivity to its fields.
 * Clicks on the two eye icons, the back view and the commit view go to target.onClick. unbind
 * clears the fields, detaches the four listeners and may run only once.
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

public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep each clickable view so unbind can remove its listener; the back and
   * commit views have no field on the target.
   */
  private View view2131558646;

  private View view2131558702;

  private View view2131558683;

  private View view2131558643;

  public SetPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mEdpwd = finder.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdpwd'", ClearEditText.class);
    target.mEdCompwd = finder.findRequiredViewAsType(source, R.id.ed_comfirm_pwd, "field 'mEdCompwd'", ClearEditText.class);
    View view;
    // Found once, then both cast into mImgShowPwd and given the listener, so the field and the
    // listener share one view; showpwd2 below works the same way.
    view = finder.findRequiredView(source, R.id.showpwd, "field 'mImgShowPwd' and method 'onClick'");
    target.mImgShowPwd = finder.castView(view, R.id.showpwd, "field 'mImgShowPwd'", ImageView.class);
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showpwd2, "field 'mImgShowPwd2' and method 'onClick'");
    target.mImgShowPwd2 = finder.castView(view, R.id.showpwd2, "field 'mImgShowPwd2'", ImageView.class);
    view2131558702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgConpwd = finder.findRequiredViewAsType(source, R.id.pwd2_focused, "field 'mImgConpwd'", ImageView.class);
    target.mImgPwd = finder.findRequiredViewAsType(source, R.id.pwd_focused, "field 'mImgPwd'", ImageView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit view is bound only for its click, so this field is its sole reference.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view2131558643 = view;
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
    // Fails on a second unbind, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mEdpwd = null;
    target.mEdCompwd = null;
    target.mImgShowPwd = null;
    target.mImgShowPwd2 = null;
    target.mImgConpwd = null;
    target.mImgPwd = null;

    // Removing each listener drops the anonymous listener that refers to target.
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558702.setOnClickListener(null);
    view2131558702 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;

    this.target = null;
  }
}
