/*
 * Connects BaoJiaDetailActivity's annotated fields to views found in source and routes clicks on
 * change, accept, ratingbar and backview to the activity's onClick. The constructor does all the
 * binding at once. unbind reverses it by clearing the fields, detaching the four listeners and
 * dropping target, after which a second unbind throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.base.framwork.widget.MyRatingBar;
import com.dorvabex.app.R;

public class BaoJiaDetailActivity_ViewBinding<T extends BaoJiaDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Views carrying listeners are kept so unbind can detach them. backview has no activity field,
   * so backviewView is its only reference.
   */
  private View changeView;

  private View acceptView;

  private View ratingbarView;

  private View backviewView;

  public BaoJiaDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted string names the member in that error.
    target.mTxTtitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTtitle'", TextView.class);
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mImgPhoto'", ImageView.class);
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxName = finder.findRequiredViewAsType(source, R.id.name, "field 'mTxName'", TextView.class);
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mTxPrice'", TextView.class);
    target.mTxAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mTxAddress'", TextView.class);
    // A view that has both a field and a handler is looked up once, cast for the field, and then
    // given its listener.
    view = finder.findRequiredView(source, R.id.change, "field 'mTxChange' and method 'onClick'");
    target.mTxChange = finder.castView(view, R.id.change, "field 'mTxChange'", TextView.class);
    changeView = view;
    // The debouncing listener ignores a click that follows another too quickly, then delegates to
    // the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accept, "field 'mTxAccept' and method 'onClick'");
    target.mTxAccept = finder.castView(view, R.id.accept, "field 'mTxAccept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingBar' and method 'onClick'");
    target.mRatingBar = finder.castView(view, R.id.ratingbar, "field 'mRatingBar'", MyRatingBar.class);
    ratingbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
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
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer holds these views after unbind.
    target.mTxTtitle = null;
    target.mTxCarName = null;
    target.mImgPhoto = null;
    target.mTxDate = null;
    target.mTxName = null;
    target.mTxPrice = null;
    target.mTxAddress = null;
    target.mTxChange = null;
    target.mTxAccept = null;
    target.mRatingBar = null;
    target.mMapView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    changeView.setOnClickListener(null);
    changeView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    ratingbarView.setOnClickListener(null);
    ratingbarView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
