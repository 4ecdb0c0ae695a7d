/*
 * Binds SendGonglveActivity's title, menu, body, type, title field and image grid by looking up
 * each id in the source. Clicks on the menu, type and back views go to the activity's onClick
 * through debouncing listeners. Lookups are required and typed, so a missing or mistyped view
 * fails at bind time. unbind nulls all six fields, removes the three listeners and clears the
 * target; calling it twice throws.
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

public class SendGonglveActivity_ViewBinding<T extends SendGonglveActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach their listeners; the back view has no activity field.
   */
  private View menuView;
  private View typeView;
  private View backView;

  public SendGonglveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTtile = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTtile'", TextView.class);
    // The menu view is both the mTxMenu field and a click source, so it is found once, then cast.
    View view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mEdContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.type, "field 'mEdType' and method 'onClick'");
    // R.id.type binds to mEdType as a TextView, not an EditText, and its clicks reach onClick,
    // which opens the type picker.
    target.mEdType = finder.castView(view, R.id.type, "field 'mEdType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdTitle = finder.findRequiredViewAsType(source, R.id.t_title, "field 'mEdTitle'", EditText.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTtile = null;
    target.mTxMenu = null;
    target.mEdContent = null;
    target.mEdType = null;
    target.mEdTitle = null;
    target.mGridView = null;

    menuView.setOnClickListener(null);
    menuView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
