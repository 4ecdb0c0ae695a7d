/*
 * Binds the views of a ShopCarInfoActivity: the constructor looks up each required view by
 * resource id through the Finder, casts it to its widget type and stores it in the activity's
 * fields. The constructor also attaches ten click listeners, and each of them forwards to the
 * activity's single onClick. The private view fields keep the clickable views so that unbind can
 * detach their listeners later. unbind must run at most once, after the constructor. It clears
 * every activity field, removes each listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

/**
 * T lets a subclass of ShopCarInfoActivity use this binding while its fields are assigned through
 * the ShopCarInfoActivity type.
 */
public class ShopCarInfoActivity_ViewBinding<T extends ShopCarInfoActivity> implements Unbinder {
  /**
   * Stays set from the constructor until unbind; null means the bindings were already cleared,
   * which unbind checks before doing anything.
   */
  protected T target;

  /**
   * Each of these ten fields holds one view that got a click listener, so unbind can call
   * setOnClickListener(null) on exactly those views.
   */
  private View view2131558543;

  private View view2131558545;

  private View view2131558547;

  private View view2131558551;

  private View view2131558553;

  private View view2131558555;

  private View view2131558557;

  private View view2131558559;

  private View view2131558506;

  private View view2131558683;

  /**
   * source is the object the Finder searches for views. The lookups run in order, and a missing id
   * raises an exception whose message uses the description string, so fields bound before the
   * failure stay assigned.
   */
  public ShopCarInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and a separate castView are used where one view needs both a typed field
    // and a listener; the untyped view is kept for the listener and the private field.
    view = finder.findRequiredView(source, R.id.ly_logo, "field 'ly_logo' and method 'onClick'");
    target.ly_logo = finder.castView(view, R.id.ly_logo, "field 'ly_logo'", RelativeLayout.class);
    view2131558543 = view;
    // The listener passes the clicked view itself, so the activity's onClick must tell the rows
    // apart by view id. The debouncing base class drops a repeat click that arrives while an
    // earlier debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, used for fields that get no
    // listener.
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_city, "field 'ly_city' and method 'onClick'");
    target.ly_city = finder.castView(view, R.id.ly_city, "field 'ly_city'", RelativeLayout.class);
    view2131558545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_date, "field 'ly_date' and method 'onClick'");
    target.ly_date = finder.castView(view, R.id.ly_date, "field 'ly_date'", RelativeLayout.class);
    view2131558547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // kim and guohu_count are bound as EditText, and the neighbouring value fields as TextView; a
    // layout with another widget type at these ids fails the cast.
    target.kim = finder.findRequiredViewAsType(source, R.id.kim, "field 'kim'", EditText.class);
    target.kim_count = finder.findRequiredViewAsType(source, R.id.kim_count, "field 'kim_count'", TextView.class);
    target.guohu_count = finder.findRequiredViewAsType(source, R.id.guohu_count, "field 'guohu_count'", EditText.class);
    target.wan = finder.findRequiredViewAsType(source, R.id.wan, "field 'wan'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_paifang, "field 'ly_paifang' and method 'onClick'");
    target.ly_paifang = finder.castView(view, R.id.ly_paifang, "field 'ly_paifang'", RelativeLayout.class);
    view2131558551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paifang = finder.findRequiredViewAsType(source, R.id.paifang, "field 'paifang'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_color, "field 'ly_color' and method 'onClick'");
    target.ly_color = finder.castView(view, R.id.ly_color, "field 'ly_color'", RelativeLayout.class);
    view2131558553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.color = finder.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_jiaoqiangxian, "field 'ly_jiaoqiangxian' and method 'onClick'");
    target.ly_jiaoqiangxian = finder.castView(view, R.id.ly_jiaoqiangxian, "field 'ly_jiaoqiangxian'", RelativeLayout.class);
    view2131558555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiaoqiangxian = finder.findRequiredViewAsType(source, R.id.jiaoqiangxian, "field 'jiaoqiangxian'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_bussies_xian, "field 'ly_bussies_xian' and method 'onClick'");
    target.ly_bussies_xian = finder.castView(view, R.id.ly_bussies_xian, "field 'ly_bussies_xian'", RelativeLayout.class);
    view2131558557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bussies_xian = finder.findRequiredViewAsType(source, R.id.bussies_xian, "field 'bussies_xian'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_year_check, "field 'ly_year_check' and method 'onClick'");
    target.ly_year_check = finder.castView(view, R.id.ly_year_check, "field 'ly_year_check'", RelativeLayout.class);
    view2131558559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.year_check = finder.findRequiredViewAsType(source, R.id.year_check, "field 'year_check'", TextView.class);
    target.tx_weizhang = finder.findRequiredViewAsType(source, R.id.tx_weizhang, "field 'tx_weizhang'", TextView.class);
    // Each toggle_ CheckBox is bound beside its tx_ label and gets no listener here, so any change
    // handling must be set up by the activity.
    target.toggle_weizhang = finder.findRequiredViewAsType(source, R.id.toggle_weizhang, "field 'toggle_weizhang'", CheckBox.class);
    target.tx_shigu = finder.findRequiredViewAsType(source, R.id.tx_shigu, "field 'tx_shigu'", TextView.class);
    target.toggle_shigu = finder.findRequiredViewAsType(source, R.id.toggle_shigu, "field 'toggle_shigu'", CheckBox.class);
    target.tx_bussies = finder.findRequiredViewAsType(source, R.id.tx_bussies, "field 'tx_bussies'", TextView.class);
    target.toggle_bussies = finder.findRequiredViewAsType(source, R.id.toggle_bussies, "field 'toggle_bussies'", CheckBox.class);
    target.tx_perfect = finder.findRequiredViewAsType(source, R.id.tx_perfect, "field 'tx_perfect'", TextView.class);
    target.toggle_perfect = finder.findRequiredViewAsType(source, R.id.toggle_perfect, "field 'toggle_perfect'", CheckBox.class);
    target.tx_baoyang = finder.findRequiredViewAsType(source, R.id.tx_baoyang, "field 'tx_baoyang'", TextView.class);
    target.toggle_baoyang = finder.findRequiredViewAsType(source, R.id.toggle_baoyang, "field 'toggle_baoyang'", CheckBox.class);
    // bottom is bound as a Button rather than a RelativeLayout, but it routes to the same onClick
    // as the rows.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'", Button.class);
    view2131558506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field mTxTitle is filled from the id R.id.title, so the field name and the id differ.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // backview gets only a listener and no activity field, so view2131558683 is the only reference
    // that lets unbind detach it.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: activity fields first, then the listeners, then the target
   * reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise dereference the view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the activity's references to the view hierarchy.
    target.ly_logo = null;
    target.logo = null;
    target.ly_city = null;
    target.city = null;
    target.ly_date = null;
    target.date = null;
    target.kim = null;
    target.kim_count = null;
    target.guohu_count = null;
    target.wan = null;
    target.ly_paifang = null;
    target.paifang = null;
    target.ly_color = null;
    target.color = null;
    target.ly_jiaoqiangxian = null;
    target.jiaoqiangxian = null;
    target.ly_bussies_xian = null;
    target.bussies_xian = null;
    target.ly_year_check = null;
    target.year_check = null;
    target.tx_weizhang = null;
    target.toggle_weizhang = null;
    target.tx_shigu = null;
    target.toggle_shigu = null;
    target.tx_bussies = null;
    target.toggle_bussies = null;
    target.tx_perfect = null;
    target.toggle_perfect = null;
    target.tx_baoyang = null;
    target.toggle_baoyang = null;
    target.bottom = null;
    target.mTxTitle = null;

    // Each listener captured target, so removing the listeners cuts the link from the views back
    // to the activity.
    view2131558543.setOnClickListener(null);
    view2131558543 = null;
    view2131558545.setOnClickListener(null);
    view2131558545 = null;
    view2131558547.setOnClickListener(null);
    view2131558547 = null;
    view2131558551.setOnClickListener(null);
    view2131558551 = null;
    view2131558553.setOnClickListener(null);
    view2131558553 = null;
    view2131558555.setOnClickListener(null);
    view2131558555 = null;
    view2131558557.setOnClickListener(null);
    view2131558557 = null;
    view2131558559.setOnClickListener(null);
    view2131558559 = null;
    view2131558506.setOnClickListener(null);
    view2131558506 = null;
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
