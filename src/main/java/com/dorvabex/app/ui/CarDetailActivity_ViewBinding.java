/*
 * Does the view lookups and click wiring behind CarDetailActivity's @BindView and @OnClick
 * annotations. The constructor finds each view by id in source, casts it where the field is a
 * TextView or FrameLayout, and writes it into the activity's package-visible fields. Six views get
 * a DebouncingOnClickListener that forwards to target.onClick. The binding keeps its own
 * references to those six views so unbind can detach their listeners; unbind then nulls every
 * bound field and may run only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class CarDetailActivity_ViewBinding<T extends CarDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  protected T target;

  private View baseinfoView;

  private View paramssetView;

  private View checkreportView;

  private View kanjiaView;

  private View appoimentView;

  private View backviewView;

  public CarDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing id produces an error that points at it.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.baseinfo, "field 'baseinfo' and method 'onClick'");
    target.baseinfo = finder.castView(view, R.id.baseinfo, "field 'baseinfo'", TextView.class);
    baseinfoView = view;
    // The debouncing listener passes the clicked view on, so onClick can tell the six ids apart by
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottom5 = finder.findRequiredView(source, R.id.bottom5, "field 'bottom5'");
    view = finder.findRequiredView(source, R.id.paramsset, "field 'paramsset' and method 'onClick'");
    target.paramsset = finder.castView(view, R.id.paramsset, "field 'paramsset'", TextView.class);
    paramssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottom6 = finder.findRequiredView(source, R.id.bottom6, "field 'bottom6'");
    view = finder.findRequiredView(source, R.id.checkreport, "field 'checkreport' and method 'onClick'");
    target.checkreport = finder.castView(view, R.id.checkreport, "field 'checkreport'", TextView.class);
    checkreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottom7 = finder.findRequiredView(source, R.id.bottom7, "field 'bottom7'");
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.kanjia, "field 'kanjia' and method 'onClick'");
    target.kanjia = finder.castView(view, R.id.kanjia, "field 'kanjia'", TextView.class);
    kanjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.appoiment, "field 'appoiment' and method 'onClick'");
    target.appoiment = finder.castView(view, R.id.appoiment, "field 'appoiment'", TextView.class);
    appoimentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back view has no field in the activity; it gets only a click listener and is kept solely
    // in backviewView.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second call, since every reference below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.baseinfo = null;
    target.bottom5 = null;
    target.paramsset = null;
    target.bottom6 = null;
    target.checkreport = null;
    target.bottom7 = null;
    target.content = null;
    target.kanjia = null;
    target.appoiment = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer refer back to the activity.
    baseinfoView.setOnClickListener(null);
    baseinfoView = null;
    paramssetView.setOnClickListener(null);
    paramssetView = null;
    checkreportView.setOnClickListener(null);
    checkreportView = null;
    kanjiaView.setOnClickListener(null);
    kanjiaView = null;
    appoimentView.setOnClickListener(null);
    appoimentView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    // Clearing target last arms the guard above for any later call.
    this.target = null;
  }
}
