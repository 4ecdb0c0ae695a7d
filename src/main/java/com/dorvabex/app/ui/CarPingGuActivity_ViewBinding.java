/*
 * Binds CarPingGuActivity's title, menu, city, date, logo and kim views and attaches debounced
 * listeners to six views, all of which call the activity's one onClick(View), so that method must
 * tell them apart by view id. Every lookup is required: a missing id or a wrong type throws while
 * binding rather than leaving a null field. unbind clears the six fields, detaches the six
 * listeners and then drops target, after which a second call throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class CarPingGuActivity_ViewBinding<T extends CarPingGuActivity> implements Unbinder {
  protected T target;

  /**
   * menuView and the other five view fields keep the clickable views so unbind can remove their
   * listeners; only menuView also backs a target field.
   */
  private View menuView;

  private View lyLogoView;

  private View lyCityView;

  private View lyDateView;

  private View commitView;

  private View backviewView;

  public CarPingGuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // The description names both uses, so an error for a missing menu id says which field and
    // which method needed it.
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxCity = finder.findRequiredViewAsType(source, R.id.city, "field 'mTxCity'", TextView.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxLogo = finder.findRequiredViewAsType(source, R.id.logo, "field 'mTxLogo'", TextView.class);
    target.mEdKim = finder.findRequiredViewAsType(source, R.id.kim, "field 'mEdKim'", EditText.class);
    // ly_logo, ly_city and ly_date are bound only for clicks and are different ids from the logo,
    // city and date text views bound above.
    view = finder.findRequiredView(source, R.id.ly_logo, "method 'onClick'");
    lyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_city, "method 'onClick'");
    lyCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_date, "method 'onClick'");
    lyDateView = view;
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
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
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

    target.mTxTitle = null;
    target.mTxMenu = null;
    target.mTxCity = null;
    target.mTxDate = null;
    target.mTxLogo = null;
    target.mEdKim = null;

    // Each listener is set to null before its field is dropped, so the view no longer holds the
    // anonymous listener that points back at target.
    menuView.setOnClickListener(null);
    menuView = null;
    lyLogoView.setOnClickListener(null);
    lyLogoView = null;
    lyCityView.setOnClickListener(null);
    lyCityView = null;
    lyDateView.setOnClickListener(null);
    lyDateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
