/*
 * Attaches MapActivity's title, list and map views to its fields, routes back-button clicks to its
 * onClick, and undoes all of it on unbind. The constructor looks up each view as required, and it
 * keeps the back view so that unbind can remove that view's listener.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.dorvabex.app.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can clear its click listener.
   */
  private View view2131558683;

  public MapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    View view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
    // DebouncingOnClickListener filters quick repeat clicks before calling the activity's onClick.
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
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;
    target.mMapView = null;

    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
