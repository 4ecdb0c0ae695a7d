/*
 * Wires AboutActivity's layout to its fields and its click handler. The constructor stores four
 * TextViews in the activity and puts a DebouncingOnClickListener on six views, each of which calls
 * the same target.onClick. The binding keeps its own reference to every clicked view. unbind
 * clears the activity's fields, removes each listener and drops those references; it may run only
 * once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View callView;

  private View webView;

  private View lyShareView;

  private View lyAccessView;

  private View lyServiceView;

  private View backviewView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each lookup. findRequiredView finds the view first and castView then
    // types it for the field, because call and web need both a field and a listener.
    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxVersion = finder.findRequiredViewAsType(source, R.id.version, "field 'mTxVersion'", TextView.class);
    view = finder.findRequiredView(source, R.id.call, "field 'mTxCall' and method 'onClick'");
    target.mTxCall = finder.castView(view, R.id.call, "field 'mTxCall'", TextView.class);
    callView = view;
    // Each listener passes the tapped view on, so AboutActivity.onClick must tell the six apart by
    // their ids. The debouncing base class lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web, "field 'mTxWangZhi' and method 'onClick'");
    target.mTxWangZhi = finder.castView(view, R.id.web, "field 'mTxWangZhi'", TextView.class);
    webView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_share, ly_access, ly_service and backview are bound for clicks only and have no field in
    // the activity, so only this binding holds them.
    view = finder.findRequiredView(source, R.id.ly_share, "method 'onClick'");
    lyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_access, "method 'onClick'");
    lyAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_service, "method 'onClick'");
    lyServiceView = view;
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
    target.mTxVersion = null;
    target.mTxCall = null;
    target.mTxWangZhi = null;

    // The listeners are removed as well as the fields cleared, since each listener holds the
    // activity through target.
    callView.setOnClickListener(null);
    callView = null;
    webView.setOnClickListener(null);
    webView = null;
    lyShareView.setOnClickListener(null);
    lyShareView = null;
    lyAccessView.setOnClickListener(null);
    lyAccessView = null;
    lyServiceView.setOnClickListener(null);
    lyServiceView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
