/*
 * Fills CreateSaleCodeActivity's annotated view fields from the inflated layout and routes clicks
 * on menu, user_type, service_only, paytype_only and backview to the activity's onClick. The
 * constructor does every lookup at once, and the five clicked views are also kept in private
 * fields so that unbind can detach their listeners. unbind reverses all of it and then clears
 * target, so it may run only once per binding.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

// Generated code from Butter Knife. Do not modify!
public class CreateSaleCodeActivity_ViewBinding<T extends CreateSaleCodeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * Holds the R.id.menu view so its listener can be removed in unbind; the other view fields below
   * do the same for their ids.
   */
  private View view2131558684;

  private View view2131558613;

  private View view2131558616;

  private View view2131558619;

  private View view2131558683;

  public CreateSaleCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // menu is both a field and a click source, so it is fetched once as a plain View, cast for the
    // field and reused for the listener. A lookup fails with an exception naming the field if the
    // layout lacks the id.
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    view2131558684 = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has finished
    // with the current one, then forwards to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopname = finder.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", EditText.class);
    target.saletitle = finder.findRequiredViewAsType(source, R.id.saletitle, "field 'saletitle'", EditText.class);
    target.salecode = finder.findRequiredViewAsType(source, R.id.salecode, "field 'salecode'", EditText.class);
    target.input_sale_money = finder.findRequiredViewAsType(source, R.id.input_sale_money, "field 'input_sale_money'", EditText.class);
    // range is only bound, with no click handler.
    target.range = finder.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.input_enable_date = finder.findRequiredViewAsType(source, R.id.input_enable_date, "field 'input_enable_date'", EditText.class);
    target.sale_enable_date = finder.findRequiredViewAsType(source, R.id.sale_enable_date, "field 'sale_enable_date'", EditText.class);
    target.use_only_money = finder.findRequiredViewAsType(source, R.id.use_only_money, "field 'use_only_money'", EditText.class);
    view = finder.findRequiredView(source, R.id.user_type, "field 'user_type' and method 'onClick'");
    target.user_type = finder.castView(view, R.id.user_type, "field 'user_type'", TextView.class);
    view2131558613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_only, "field 'service_only' and method 'onClick'");
    target.service_only = finder.castView(view, R.id.service_only, "field 'service_only'", TextView.class);
    view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paytype_only, "field 'paytype_only' and method 'onClick'");
    target.paytype_only = finder.castView(view, R.id.paytype_only, "field 'paytype_only'", TextView.class);
    view2131558619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backview has no field; only its click is bound, and only the listener reference is kept.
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
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxMenu = null;
    target.shopname = null;
    target.saletitle = null;
    target.salecode = null;
    target.input_sale_money = null;
    target.range = null;
    target.input_enable_date = null;
    target.sale_enable_date = null;
    target.use_only_money = null;
    target.user_type = null;
    target.service_only = null;
    target.paytype_only = null;

    // Listeners are removed as well as references dropped, so the views no longer point back at
    // the activity through them.
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558616.setOnClickListener(null);
    view2131558616 = null;
    view2131558619.setOnClickListener(null);
    view2131558619 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
