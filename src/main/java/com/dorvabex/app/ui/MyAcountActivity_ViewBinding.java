/*
 * Binds MyAcountActivity's five display texts and seven click-only views, each forwarding to the
 * activity's onClick(View), which must branch on the id to pick an action. All lookups happen in
 * the constructor and fail fast on a missing or mistyped view; unbind clears the fields, removes
 * the seven listeners and sets target to null, so a second call throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class MyAcountActivity_ViewBinding<T extends MyAcountActivity> implements Unbinder {
  protected T target;

  /**
   * Seven view fields, one per clickable id, exist only so unbind can reach the listeners it set.
   */
  private View costsaleView;

  private View saleView;

  private View jifenView;

  private View cashView;

  private View cardView;

  private View managerView;

  private View backviewView;

  public MyAcountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // Display ids are myjifen, mymoney, mycard and mysale, while the click ids are costsale, sale,
    // jifen, cash, card, manager and backview; the two sets are different views.
    target.mTxJifen = finder.findRequiredViewAsType(source, R.id.myjifen, "field 'mTxJifen'", TextView.class);
    target.mTxMoney = finder.findRequiredViewAsType(source, R.id.mymoney, "field 'mTxMoney'", TextView.class);
    target.mTxMycard = finder.findRequiredViewAsType(source, R.id.mycard, "field 'mTxMycard'", TextView.class);
    target.mTxSale = finder.findRequiredViewAsType(source, R.id.mysale, "field 'mTxSale'", TextView.class);
    // None of the clickable views is stored on the activity, so the activity reacts to them only
    // through the view passed into onClick.
    view = finder.findRequiredView(source, R.id.costsale, "method 'onClick'");
    costsaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sale, "method 'onClick'");
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here jifen is a click target, while MoneyActivity's binding uses an id of the same name as a
    // TextView; each binding finds ids only within its own source.
    view = finder.findRequiredView(source, R.id.jifen, "method 'onClick'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash, "method 'onClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manager, "method 'onClick'");
    managerView = view;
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
    target.mTxJifen = null;
    target.mTxMoney = null;
    target.mTxMycard = null;
    target.mTxSale = null;

    // The order across views does not matter, but each listener must be removed before its field
    // is nulled, since the null field leaves no way to detach it.
    costsaleView.setOnClickListener(null);
    costsaleView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
