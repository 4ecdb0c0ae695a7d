/*
 * Connects ShopInfoActivity's annotated fields to views found in the given source, and undoes that
 * on unbind. The constructor looks up each view by id and routes clicks on the back view through a
 * debouncing listener to target.onClick. unbind clears the same fields and the listener, and it
 * may run only once per binding.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.dorvabex.app.R;

public class ShopInfoActivity_ViewBinding<T extends ShopInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept so that unbind can remove the listener set on it.
   */
  private View backView;

  public ShopInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, binding fails, and the message names
    // the field it was for.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mTxRange = finder.findRequiredViewAsType(source, R.id.range, "field 'mTxRange'", TextView.class);
    target.mTxPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mTxPhone'", TextView.class);
    target.mTxCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mTxCount'", TextView.class);
    target.mTxAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mTxAddress'", TextView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    View view;
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to the
    // activity.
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
    // After a first unbind, target is null, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxRange = null;
    target.mTxPhone = null;
    target.mTxCount = null;
    target.mTxAddress = null;
    target.mMapView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
