/*
 * Binds SendNewsActivity's title, menu, content and grid views from source and routes clicks on
 * the menu and back views to the activity's onClick. The two clickable views are kept in fields so
 * unbind can detach their listeners, null the activity's view fields and release the target; a
 * second unbind throws IllegalStateException.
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

public class SendNewsActivity_ViewBinding<T extends SendNewsActivity> implements Unbinder {
  protected T target;

  private View view2131558684;

  private View view2131558683;

  public SendNewsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an error that names the field or method if the view is absent
    // from source.
    target.mTxTtile = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTtile'", TextView.class);
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    view2131558684 = view;
    // The debouncing listener ignores a further click that arrives before its posted re-enable
    // runs, so a quick double tap reaches onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTtile = null;
    target.mTxMenu = null;
    target.mEdContent = null;
    target.mGridView = null;

    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
