/*
 * Connects a RegisterActivity to its layout: the constructor looks up thirteen views, stores
 * eleven of them in the activity's fields, and hooks four of them (timer, password toggle, back
 * and commit) to the activity's onClick. unbind undoes all of this and may run only once per
 * binding. The private view fields exist only so unbind can detach those listeners.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  private View view2131558513;

  private View view2131558646;

  private View view2131558683;

  private View view2131558643;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so one instance can be
    // cast into the field, kept for unbind and given a listener.
    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mEdUname = finder.findRequiredViewAsType(source, R.id.ed_uname, "field 'mEdUname'", ClearEditText.class);
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", ClearEditText.class);
    target.mEdPwd = finder.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", ClearEditText.class);
    target.mEdRecommend = finder.findRequiredViewAsType(source, R.id.ed_sugest_user, "field 'mEdRecommend'", ClearEditText.class);
    // Timer and password-toggle views are fetched untyped first because they serve two roles:
    // castView checks the type for the field, while the raw view takes the listener.
    view = finder.findRequiredView(source, R.id.timer, "field 'mTxTimer' and method 'onClick'");
    target.mTxTimer = finder.castView(view, R.id.timer, "field 'mTxTimer'", TextView.class);
    view2131558513 = view;
    // The debouncing listener suppresses rapid repeat clicks. All four listeners forward to the
    // same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showpwd, "field 'mImgShowPwd' and method 'onClick'");
    target.mImgShowPwd = finder.castView(view, R.id.showpwd, "field 'mImgShowPwd'", ImageView.class);
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgUname = finder.findRequiredViewAsType(source, R.id.uname_focused, "field 'mImgUname'", ImageView.class);
    target.mImgCode = finder.findRequiredViewAsType(source, R.id.code_focused, "field 'mImgCode'", ImageView.class);
    target.mImgSuggest = finder.findRequiredViewAsType(source, R.id.sugest_user_focused, "field 'mImgSuggest'", ImageView.class);
    target.mImgPwd = finder.findRequiredViewAsType(source, R.id.pwd_focused, "field 'mImgPwd'", ImageView.class);
    // Back and commit are only clickable and are not stored on the activity, so the private fields
    // are the only references unbind can use to detach them.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second call fails here rather than nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mEdUname = null;
    target.mEdCode = null;
    target.mEdPwd = null;
    target.mEdRecommend = null;
    target.mTxTimer = null;
    target.mImgShowPwd = null;
    target.mImgUname = null;
    target.mImgCode = null;
    target.mImgSuggest = null;
    target.mImgPwd = null;

    // Listeners are removed before the held views are dropped; afterwards clicks no longer reach
    // the activity.
    view2131558513.setOnClickListener(null);
    view2131558513 = null;
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;
    view2131558643.setOnClickListener(null);
    view2131558643 = null;

    this.target = null;
  }
}
