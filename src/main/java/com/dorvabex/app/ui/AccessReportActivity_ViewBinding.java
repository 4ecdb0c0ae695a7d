/*
 * Binds an AccessReportActivity's text views, two line charts and three layout containers to its
 * fields by resource id, and sends taps on five views to its onClick. The constructor looks each
 * view up through the Finder and keeps the five clickable views in private fields, so unbind can
 * detach their listeners later. unbind undoes the work once: it nulls every bound field on the
 * target, removes the five listeners and drops the target. A second unbind call throws. Each
 * lookup is a required one, and the quoted description names the field or method in the error
 * raised when the id is missing from the layout.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

import lecho.lib.hellocharts.view.LineChartView;

public class AccessReportActivity_ViewBinding<T extends AccessReportActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can reach it and remove the listener set in the
   * constructor.
   */
  private View backViewView;

  private View bottomView;

  private View item1View;

  private View item2View;

  private View item3View;

  public AccessReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxCarName = finder.findRequiredViewAsType(source, R.id.carname, "field 'mTxCarName'", TextView.class);
    target.mTxCarDate = finder.findRequiredViewAsType(source, R.id.cardate, "field 'mTxCarDate'", TextView.class);
    target.mTxKim = finder.findRequiredViewAsType(source, R.id.kim, "field 'mTxKim'", TextView.class);
    // mTxPrice is bound to the view whose id is timer, not to a price id.
    target.mTxPrice = finder.findRequiredViewAsType(source, R.id.timer, "field 'mTxPrice'", TextView.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.cankaoPrice = finder.findRequiredViewAsType(source, R.id.cankaoPrice, "field 'cankaoPrice'", TextView.class);
    target.zhidaoPrice = finder.findRequiredViewAsType(source, R.id.zhidaoPrice, "field 'zhidaoPrice'", TextView.class);
    target.salePrice = finder.findRequiredViewAsType(source, R.id.salePrice, "field 'salePrice'", TextView.class);
    target.gouZhiShui = finder.findRequiredViewAsType(source, R.id.gouZhiShui, "field 'gouZhiShui'", TextView.class);
    target.priceCount = finder.findRequiredViewAsType(source, R.id.priceCount, "field 'priceCount'", TextView.class);
    target.msg = finder.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.mTxPrePrice = finder.findRequiredViewAsType(source, R.id.pre_price, "field 'mTxPrePrice'", TextView.class);
    target.mTxPrePrice0 = finder.findRequiredViewAsType(source, R.id.pre_price0, "field 'mTxPrePrice0'", TextView.class);
    target.mTxPrePrice1 = finder.findRequiredViewAsType(source, R.id.pre_price1, "field 'mTxPrePrice1'", TextView.class);
    target.hasCount = finder.findRequiredViewAsType(source, R.id.hasCount, "field 'hasCount'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    // findRequiredViewAsType casts the found view, so both charts must be LineChartView in the
    // layout or binding fails.
    target.mChartPrice = finder.findRequiredViewAsType(source, R.id.price_chart, "field 'mChartPrice'", LineChartView.class);
    target.mChartCar = finder.findRequiredViewAsType(source, R.id.car_chart, "field 'mChartCar'", LineChartView.class);
    // These three are bound as plain View, so any view type in the layout is accepted.
    target.mLyPrice0 = finder.findRequiredView(source, R.id.ly_price0, "field 'mLyPrice0'");
    target.mLyPrice = finder.findRequiredView(source, R.id.ly_price, "field 'mLyPrice'");
    target.mLyPrice1 = finder.findRequiredView(source, R.id.ly_price1, "field 'mLyPrice1'");
    // The local view is reused for each clickable lookup; all five listeners call the same
    // onClick, which has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backViewView = view;
    // The debouncing listener filters a click that arrives right after another debounced click
    // before doClick forwards it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "method 'onClick'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item2, "method 'onClick'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item3, "method 'onClick'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is checked first, so a second unbind throws before it touches views that were
    // already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object lives on; later
    // reads of these fields on the target see null.
    target.mTxCarName = null;
    target.mTxCarDate = null;
    target.mTxKim = null;
    target.mTxPrice = null;
    target.mTxTitle = null;
    target.cankaoPrice = null;
    target.zhidaoPrice = null;
    target.salePrice = null;
    target.gouZhiShui = null;
    target.priceCount = null;
    target.msg = null;
    target.mTxPrePrice = null;
    target.mTxPrePrice0 = null;
    target.mTxPrePrice1 = null;
    target.hasCount = null;
    target.state = null;
    target.mChartPrice = null;
    target.mChartCar = null;
    target.mLyPrice0 = null;
    target.mLyPrice = null;
    target.mLyPrice1 = null;

    // The listener is removed before the field is cleared, because the stored reference is the
    // only way this class reaches the view.
    backViewView.setOnClickListener(null);
    backViewView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;

    // The target is cleared last; any later unbind call fails the check at the top.
    this.target = null;
  }
}
