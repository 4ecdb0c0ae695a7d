/*
 * Binds a ShopCarDetailActivity's view fields and click handling to views looked up in a given
 * source, and undoes both in unbind. The constructor resolves each required view by id through the
 * Finder, assigns it to the target, and routes taps on the bottom button and the back view to
 * target.onClick through debouncing listeners. Those two views are kept in fields so unbind can
 * detach their listeners. unbind also nulls every bound field and the target, so it can run only
 * once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class ShopCarDetailActivity_ViewBinding<T extends ShopCarDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  protected T target;

  private View view2131558506;

  private View view2131558683;

  public ShopCarDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mCarInfo = finder.findRequiredView(source, R.id.carinfo, "field 'mCarInfo'");
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.carname, "field 'name'", TextView.class);
    target.cardate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'cardate'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.kim, "field 'detail'", TextView.class);
    target.timer = finder.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.img = finder.findRequiredViewAsType(source, R.id.photo, "field 'img'", ImageView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    // One lookup serves both the field and the click handler, so its description names both uses
    // in the error raised when the view is missing.
    View view = finder.findRequiredView(source, R.id.bottom, "field 'mBottomBtn' and method 'onClick'");
    // castView checks that this same view is a Button before it is stored in the field.
    target.mBottomBtn = finder.castView(view, R.id.bottom, "field 'mBottomBtn'", Button.class);
    view2131558506 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyView = finder.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", TextView.class);
    target.mHintView = finder.findRequiredViewAsType(source, R.id.hintview, "field 'mHintView'", TextView.class);
    // The back view has no field, only the click handler, so this reference is the only one unbind
    // can use to detach it.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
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
    target.mCarInfo = null;
    target.date = null;
    target.name = null;
    target.cardate = null;
    target.detail = null;
    target.timer = null;
    target.img = null;
    target.mListView = null;
    target.mBottomBtn = null;
    target.mEmptyView = null;
    target.mHintView = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view2131558506.setOnClickListener(null);
    view2131558506 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
