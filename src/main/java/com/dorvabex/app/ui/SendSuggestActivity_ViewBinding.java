/*
 * Binds the title, menu, content and grid views of a SendSuggestActivity to its fields, and sends
 * clicks on the menu and back views to target.onClick. unbind reverses both steps and may run only
 * once.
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

public class SendSuggestActivity_ViewBinding<T extends SendSuggestActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners; the back view
   * has no field on the target.
   */
  private View view2131558684;

  private View view2131558683;

  public SendSuggestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTtile = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTtile'", TextView.class);
    View view;
    // The menu view is found once, so mTxMenu and the click listener share the same instance.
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
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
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
    // Throws on a repeated unbind, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTtile = null;
    target.mTxMenu = null;
    target.mEdContent = null;
    target.mGridView = null;

    // Detaching the listeners stops these views from holding the anonymous listeners that refer to
    // target.
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
