/*
 * Binds SelectedAddressActivity's list, letter side bar, title, location text and restart text to
 * its fields, and routes clicks on location, restart and back to its onClick(View). Location and
 * restart serve both as fields and as click sources, so each is found once, cast, stored on the
 * activity and also kept here; back is kept only here. unbind() nulls the five activity fields,
 * detaches the three listeners and then drops target. Any call after that throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pinyinsort.SideBar;
import com.dorvabex.app.R;

public class SelectedAddressActivity_ViewBinding<T extends SelectedAddressActivity> implements Unbinder {
  protected T target;

  private View locationView;

  private View restartView;

  private View backviewView;

  public SelectedAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing from source or
    // the view has another type, so the layout and the field types must stay in step.
    target.mListView = finder.findRequiredViewAsType(source, R.id.school_friend_member, "field 'mListView'", ListView.class);
    target.mSideBar = finder.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'mSideBar'", SideBar.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.location, "field 'mTxLocation' and method 'onClick'");
    target.mTxLocation = finder.castView(view, R.id.location, "field 'mTxLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.restart, "field 'mTxRestart' and method 'onClick'");
    target.mTxRestart = finder.castView(view, R.id.restart, "field 'mTxRestart'", TextView.class);
    restartView = view;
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

    target.mListView = null;
    target.mSideBar = null;
    target.mTxTitle = null;
    target.mTxLocation = null;
    target.mTxRestart = null;

    // Detaching the listeners lets these views drop the activity, which the anonymous listeners
    // reach through target.
    locationView.setOnClickListener(null);
    locationView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
