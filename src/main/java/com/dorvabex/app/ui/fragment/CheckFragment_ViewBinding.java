/*
 * Binds the views of a CheckFragment found in a source to the fragment's fields and gives five
 * more views click listeners that all forward to the fragment's onClick. The constructor does
 * every lookup up front, in sequence, so a missing or mistyped view stops it with the fields
 * before it already set. unbind reverses this: it nulls every fragment field, detaches the five
 * listeners through the private view references and clears the target, after which a second unbind
 * throws. Until unbind runs, the binding and its listeners hold the fragment strongly.
 */
package com.dorvabex.app.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.ListViewForListView;
import com.dorvabex.app.R;

/**
 * Generic over T, so a subclass of CheckFragment can be bound by the same code through its
 * inherited fields.
 */
public class CheckFragment_ViewBinding<T extends CheckFragment> implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses its null state to detect repeated calls.
   */
  protected T target;
  /**
   * The five top views have no fragment field, so these references are the only way unbind can
   * reach them to remove their listeners.
   */
  private View viewTop;
  private View viewTop2;
  private View viewTop3;
  private View viewTop4;
  private View viewTop5;

  /**
   * The quoted descriptions only feed the exception message of a failed lookup; the resource id
   * and class argument decide which view is found and how it is checked.
   */
  public CheckFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.checktime = finder.findRequiredViewAsType(source, R.id.checktime, "field 'checktime'"  , TextView.class);
    target.checkpeople = finder.findRequiredViewAsType(source, R.id.checkpeople, "field 'checkpeople'"  , TextView.class);
    target.checkcar = finder.findRequiredViewAsType(source, R.id.checkcar, "field 'checkcar'"  , TextView.class);
    // Each LinearLayout container is bound just before the lists and result TextView that follow
    // it in this sequence. Lookups go by id within source, so they do not depend on how these
    // views nest.
    target.accidentview = finder.findRequiredViewAsType(source, R.id.accidentview, "field 'accidentview'"  , LinearLayout.class);
    // Several fields are ListViewForListView instances, each checked against that class, so an
    // ordinary ListView under the same id in the layout would make the lookup throw.
    target.importAccdientView = finder.findRequiredViewAsType(source, R.id.importAccdientView, "field 'importAccdientView'"  , ListViewForListView.class);
    target.fireListView = finder.findRequiredViewAsType(source, R.id.fireListView, "field 'fireListView'"  , ListViewForListView.class);
    target.waterListView = finder.findRequiredViewAsType(source, R.id.waterListView, "field 'waterListView'"  , ListViewForListView.class);
    target.result1 = finder.findRequiredViewAsType(source, R.id.result1, "field 'result1'"  , TextView.class);
    target.mainview = finder.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'"  , LinearLayout.class);
    target.engineListInner = finder.findRequiredViewAsType(source, R.id.engineListInner, "field 'engineListInner'"  , ListViewForListView.class);
    target.engineOilView = finder.findRequiredViewAsType(source, R.id.engineOilView, "field 'engineOilView'"  , ListViewForListView.class);
    target.changeListView = finder.findRequiredViewAsType(source, R.id.changeListView, "field 'changeListView'"  , ListViewForListView.class);
    target.result2 = finder.findRequiredViewAsType(source, R.id.result2, "field 'result2'"  , TextView.class);
    target.appearview = finder.findRequiredViewAsType(source, R.id.appearview, "field 'appearview'"  , LinearLayout.class);
    target.tirelistview = finder.findRequiredViewAsType(source, R.id.tirelistview, "field 'tirelistview'"  , ListViewForListView.class);
    target.result3 = finder.findRequiredViewAsType(source, R.id.result3, "field 'result3'"  , TextView.class);
    target.systemview = finder.findRequiredViewAsType(source, R.id.systemview, "field 'systemview'"  , LinearLayout.class);
    target.safeListView = finder.findRequiredViewAsType(source, R.id.safeListView, "field 'safeListView'"  , ListViewForListView.class);
    target.scListView = finder.findRequiredViewAsType(source, R.id.scListView, "field 'scListView'"  , ListViewForListView.class);
    target.eleListView = finder.findRequiredViewAsType(source, R.id.eleListView, "field 'eleListView'"  , ListViewForListView.class);
    target.result4 = finder.findRequiredViewAsType(source, R.id.result4, "field 'result4'"  , TextView.class);
    target.driverview = finder.findRequiredViewAsType(source, R.id.driverview, "field 'driverview'"  , LinearLayout.class);
    target.result5 = finder.findRequiredViewAsType(source, R.id.result5, "field 'result5'"  , TextView.class);
    // The ImageView fields that follow are each bound by their own id. Adding one needs a matching
    // null assignment in unbind as well, or the field keeps its view after unbinding.
    target.view_zuo_qian = finder.findRequiredViewAsType(source, R.id.view_zuo_qian, "field 'view_zuo_qian'"  , ImageView.class);

    target.view_qian_baoxian = finder.findRequiredViewAsType(source, R.id.view_qian_baoxian, "field 'view_qian_baoxian'"  , ImageView.class);

    target.view_qian_gai = finder.findRequiredViewAsType(source, R.id.view_qian_gai, "field 'view_qian_gai'"  , ImageView.class);

    target.view_right_qian = finder.findRequiredViewAsType(source, R.id.view_right_qian, "field 'view_right_qian'"  , ImageView.class);

    target.view_centenr_left = finder.findRequiredViewAsType(source, R.id.view_centenr_left, "field 'view_centenr_left'"  , ImageView.class);

    target.view_centenr_left_two = finder.findRequiredViewAsType(source, R.id.view_centenr_left_two, "field 'view_centenr_left_two'"  , ImageView.class);

    target.view_centenr_left_three = finder.findRequiredViewAsType(source, R.id.view_centenr_left_three, "field 'view_centenr_left_three'"  , ImageView.class);

    target.view_centenr_left_four = finder.findRequiredViewAsType(source, R.id.view_centenr_left_four, "field 'view_centenr_left_four'"  , ImageView.class);

    target.view_centenr_left_five = finder.findRequiredViewAsType(source, R.id.view_centenr_left_five, "field 'view_centenr_left_five'"  , ImageView.class);

    target.view_centenr_left_six = finder.findRequiredViewAsType(source, R.id.view_centenr_left_six, "field 'view_centenr_left_six'"  , ImageView.class);

    target.view_centenr_left_seven = finder.findRequiredViewAsType(source, R.id.view_centenr_left_seven, "field 'view_centenr_left_seven'"  , ImageView.class);

    target.view_centenr_bottom_one = finder.findRequiredViewAsType(source, R.id.view_centenr_bottom_one, "field 'view_centenr_bottom_one'"  , ImageView.class);


    target.view_centenr_bottom_two = finder.findRequiredViewAsType(source, R.id.view_centenr_bottom_two, "field 'view_centenr_bottom_two'"  , ImageView.class);

    target.view_centenr_bottom_three = finder.findRequiredViewAsType(source, R.id.view_centenr_bottom_three, "field 'view_centenr_bottom_three'"  , ImageView.class);

    target.view_centenr_bottom_four = finder.findRequiredViewAsType(source, R.id.view_centenr_bottom_four, "field 'view_centenr_bottom_four'"  , ImageView.class);

    target.view_centenr_bottom_five = finder.findRequiredViewAsType(source, R.id.view_centenr_bottom_five, "field 'view_centenr_bottom_five'"  , ImageView.class);

    target.view_centenr_bottom_six = finder.findRequiredViewAsType(source, R.id.view_centenr_bottom_six, "field 'view_centenr_bottom_six'"  , ImageView.class);

    target.view_front_left = finder.findRequiredViewAsType(source, R.id.view_front_left, "field 'view_front_left'"  , ImageView.class);

    target.view_front_right = finder.findRequiredViewAsType(source, R.id.view_front_right, "field 'view_front_right'"  , ImageView.class);

    target.view_back_top = finder.findRequiredViewAsType(source, R.id.view_back_top, "field 'view_back_top'"  , ImageView.class);

    target.view_back_middle = finder.findRequiredViewAsType(source, R.id.view_back_middle, "field 'view_back_middle'"  , ImageView.class);

    target.view_back_bottom = finder.findRequiredViewAsType(source, R.id.view_back_bottom, "field 'view_back_bottom'"  , ImageView.class);

    // From here the resource ids differ from the field names; for example R.id.assident_arrow
    // feeds assidentArrows, so renaming either side must keep this mapping in step.
    target.assidentArrows = finder.findRequiredViewAsType(source, R.id.assident_arrow, "field 'assidentArrows'"  , ImageView.class);
    target.mainArrows = finder.findRequiredViewAsType(source, R.id.main_arrows, "field 'mainArrows'"  , ImageView.class);
    target.viewArrows = finder.findRequiredViewAsType(source, R.id.view_arrows, "field 'viewArrows'"  , ImageView.class);
    target.systemArrows = finder.findRequiredViewAsType(source, R.id.system_arrows, "field 'systemArrows'"  , ImageView.class);
    target.diverArrows = finder.findRequiredViewAsType(source, R.id.diver_arrows, "field 'diverArrows'"  , ImageView.class);

    // Seventeen CheckBox fields map by number to ids check1 through check17, so mCheckbox7 is
    // bound from R.id.check7. A layout lacking any of them makes the constructor throw at that
    // lookup.
    target.mCheckbox1 = finder.findRequiredViewAsType(source, R.id.check1, "field 'mCheckbox1'"  , CheckBox.class);
    target.mCheckbox2 = finder.findRequiredViewAsType(source, R.id.check2, "field 'mCheckbox2'"  , CheckBox.class);
    target.mCheckbox3 = finder.findRequiredViewAsType(source, R.id.check3, "field 'mCheckbox3'"  , CheckBox.class);
    target.mCheckbox4 = finder.findRequiredViewAsType(source, R.id.check4, "field 'mCheckbox4'"  , CheckBox.class);
    target.mCheckbox5 = finder.findRequiredViewAsType(source, R.id.check5, "field 'mCheckbox5'"  , CheckBox.class);
    target.mCheckbox6 = finder.findRequiredViewAsType(source, R.id.check6, "field 'mCheckbox6'"  , CheckBox.class);
    target.mCheckbox7 = finder.findRequiredViewAsType(source, R.id.check7, "field 'mCheckbox7'"  , CheckBox.class);
    target.mCheckbox8 = finder.findRequiredViewAsType(source, R.id.check8, "field 'mCheckbox8'"  , CheckBox.class);
    target.mCheckbox9 = finder.findRequiredViewAsType(source, R.id.check9, "field 'mCheckbox9'"  , CheckBox.class);
    target.mCheckbox10 = finder.findRequiredViewAsType(source, R.id.check10, "field 'mCheckbox10'"  , CheckBox.class);
    target.mCheckbox11 = finder.findRequiredViewAsType(source, R.id.check11, "field 'mCheckbox11'"  , CheckBox.class);
    target.mCheckbox12 = finder.findRequiredViewAsType(source, R.id.check12, "field 'mCheckbox12'"  , CheckBox.class);
    target.mCheckbox13 = finder.findRequiredViewAsType(source, R.id.check13, "field 'mCheckbox13'"  , CheckBox.class);
    target.mCheckbox14 = finder.findRequiredViewAsType(source, R.id.check14, "field 'mCheckbox14'"  , CheckBox.class);
    target.mCheckbox15 = finder.findRequiredViewAsType(source, R.id.check15, "field 'mCheckbox15'"  , CheckBox.class);
    target.mCheckbox16 = finder.findRequiredViewAsType(source, R.id.check16, "field 'mCheckbox16'"  , CheckBox.class);
    target.mCheckbox17 = finder.findRequiredViewAsType(source, R.id.check17, "field 'mCheckbox17'"  , CheckBox.class);

    // One local is reused for all five clickable views, so each is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // The quoted text mentions only the method, since this view is bound for clicks alone and no
    // fragment field receives it.
    view = finder.findRequiredView(source, R.id.top, "method 'onClick'");
    viewTop = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so not every
    // tap reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick with the clicked view, so that method has to
        // tell the views apart by the view it receives, such as its id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top2, "method 'onClick'");
    viewTop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top3, "method 'onClick'");
    viewTop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top4, "method 'onClick'");
    viewTop4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top5, "method 'onClick'");
    viewTop5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target reference, fails fast when it is already null, then clears fields in the
    // order they were bound.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the fragment's references to the views, so any later use of them
    // from the fragment sees null.
    target.checktime = null;
    target.checkpeople = null;
    target.checkcar = null;
    target.accidentview = null;
    target.importAccdientView = null;
    target.fireListView = null;
    target.waterListView = null;
    target.result1 = null;
    target.mainview = null;
    target.engineListInner = null;
    target.engineOilView = null;
    target.changeListView = null;
    target.result2 = null;
    target.appearview = null;
    target.tirelistview = null;
    target.result3 = null;
    target.systemview = null;
    target.safeListView = null;
    target.scListView = null;
    target.eleListView = null;
    target.result4 = null;
    target.driverview = null;
    target.result5 = null;
    target.view_zuo_qian = null;
    target.view_qian_baoxian = null;
    target.view_qian_gai = null;
    target.view_right_qian = null;
    target.view_centenr_left = null;
    target.view_centenr_left_two = null;
    target.view_centenr_left_three = null;
    target.view_centenr_left_four = null;
    target.view_centenr_left_five = null;
    target.view_centenr_left_six = null;
    target.view_centenr_left_seven = null;
    target.view_centenr_bottom_one = null;
    target.view_centenr_bottom_two = null;
    target.view_centenr_bottom_three = null;
    target.view_centenr_bottom_four = null;
    target.view_centenr_bottom_five = null;
    target.view_centenr_bottom_six = null;
    target.view_front_left = null;
    target.view_front_right = null;
    target.view_back_top = null;
    target.view_back_middle = null;
    target.view_back_bottom = null;
    target.assidentArrows = null;
    target.mainArrows = null;
    target.viewArrows = null;
    target.systemArrows = null;
    target.diverArrows = null;
    // The seventeen checkbox fields are cleared here in number order, matching the seventeen
    // lookups in the constructor.
    target.mCheckbox1 = null;
    target.mCheckbox2 = null;
  	target.mCheckbox3 = null;
	target.mCheckbox4 = null;
	target.mCheckbox5 = null;
	target.mCheckbox6 = null;
	target.mCheckbox7 = null;
	target.mCheckbox8 = null;
	target.mCheckbox9 = null;
	target.mCheckbox10 = null;
	target.mCheckbox11 = null;
	target.mCheckbox12 = null;
	target.mCheckbox13 = null;
	target.mCheckbox14 = null;
	target.mCheckbox15 = null;
	target.mCheckbox16 = null;
	target.mCheckbox17 = null;
    // Each top view is still reachable here only because the constructor kept it; removing the
    // listener releases the captured fragment from the view.
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewTop2.setOnClickListener(null);
    viewTop2 = null;
    viewTop3.setOnClickListener(null);
    viewTop3 = null;
    viewTop4.setOnClickListener(null);
    viewTop4 = null;
    viewTop5.setOnClickListener(null);
    viewTop5 = null;

    // Cleared last, so a second unbind trips the null check at the top.
    this.target = null;
  }
}
