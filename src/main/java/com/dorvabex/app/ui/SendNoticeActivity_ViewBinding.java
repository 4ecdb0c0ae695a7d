/*
 * Wires a SendNoticeActivity to its layout and undoes that wiring later. The constructor finds
 * each view in source through the Finder and stores it in a field of target. Five of those views
 * also get a listener that forwards every click to target.onClick. unbind clears the fields and
 * detaches those listeners, and it is meant to be called only once per binding.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SendNoticeActivity_ViewBinding<T extends SendNoticeActivity> implements Unbinder {
  /**
   * Stays non-null from the constructor until unbind; unbind uses null to mark a binding that is
   * already cleared.
   */
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can remove its listener,
   * including the back view, which has no field on the target.
   */
  private View view2131558684;

  private View view2131558697;

  private View view2131558699;

  private View view2131558698;

  private View view2131558683;

  public SendNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTtile = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTtile'", TextView.class);
    View view;
    // The menu view is looked up once and used twice: it is cast into mTxMenu and it also gets the
    // click listener, so the field and the listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    view2131558684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mEdContent'", EditText.class);
    target.mEdTitle = finder.findRequiredViewAsType(source, R.id.t_title, "field 'mEdTitle'", EditText.class);
    view = finder.findRequiredView(source, R.id.start_date, "field 'mTxStartDate' and method 'onClick'");
    target.mTxStartDate = finder.castView(view, R.id.start_date, "field 'mTxStartDate'", TextView.class);
    view2131558697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gencode, "field 'mTxGenCode' and method 'onClick'");
    target.mTxGenCode = finder.castView(view, R.id.gencode, "field 'mTxGenCode'", TextView.class);
    view2131558699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_date, "field 'mTxEndDate' and method 'onClick'");
    target.mTxEndDate = finder.castView(view, R.id.end_date, "field 'mTxEndDate'", TextView.class);
    view2131558698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    // The back view is bound only for its click, so the field below is the only reference to it.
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
    // A second call to unbind throws here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTtile = null;
    target.mTxMenu = null;
    target.mEdContent = null;
    target.mEdTitle = null;
    target.mTxStartDate = null;
    target.mTxGenCode = null;
    target.mTxEndDate = null;
    target.mGridView = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which point
    // back at target.
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131558697.setOnClickListener(null);
    view2131558697 = null;
    view2131558699.setOnClickListener(null);
    view2131558699 = null;
    view2131558698.setOnClickListener(null);
    view2131558698 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
