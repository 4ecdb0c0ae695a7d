/*
 * Connects a Fragment4's layout to the fragment. The avatar view becomes a field and forwards
 * taps, three more views become plain fields, and two further views only forward taps to
 * target.onClick through DebouncingOnClickListener. unbind, to be called once, nulls the fields,
 * detaches the three listeners through the views kept here and drops target, so a repeat call
 * throws IllegalStateException.
 */
package com.dorvabex.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class Fragment4_ViewBinding<T extends Fragment4> implements Unbinder {
  protected T target;

  private View photoView;

  private View myAccountView;

  private View sysSettingView;

  public Fragment4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The photo view is needed twice, as the mPhotoView field and as a tap source, so it is found
    // once and then cast with castView.
    view = finder.findRequiredView(source, R.id.photo, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = finder.castView(view, R.id.photo, "field 'mPhotoView'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxName = finder.findRequiredViewAsType(source, R.id.name, "field 'mTxName'", TextView.class);
    target.mTxtitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxtitle'", TextView.class);
    // The back view here is a field only; taps on it do not reach onClick through this binder.
    target.mImgBack = finder.findRequiredViewAsType(source, R.id.backview, "field 'mImgBack'", ImageView.class);
    view = finder.findRequiredView(source, R.id.my_account, "method 'onClick'");
    myAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sys_setting, "method 'onClick'");
    sysSettingView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoView = null;
    target.mTxName = null;
    target.mTxtitle = null;
    target.mImgBack = null;

    photoView.setOnClickListener(null);
    photoView = null;
    myAccountView.setOnClickListener(null);
    myAccountView = null;
    sysSettingView.setOnClickListener(null);
    sysSettingView = null;

    this.target = null;
  }
}
