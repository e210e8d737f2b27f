/*
 * Binds MyIntegralRecordActivity's view fields by id through ButterKnife. Clicks on the date row
 * go to selectDate and clicks on the clear-filter layout go to reSearchOnclick, both through
 * debounced listeners. The two clickable views are kept here so unbind can detach their listeners
 * after nulling the activity's fields. unbind may run once.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyIntegralRecordActivity_ViewBinding implements Unbinder {
  private MyIntegralRecordActivity target;

  private View tvDateLayoutView;

  private View cleardataLayoutView;

  @UiThread
  public MyIntegralRecordActivity_ViewBinding(MyIntegralRecordActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralRecordActivity_ViewBinding(final MyIntegralRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout mismatch fails during binding.
    target.right_text_layout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The date row is fetched once and used both as the field and as the listener's view.
    view = Utils.findRequiredView(source, R.id.tv_date_layout, "field 'tv_date_layout' and method 'selectDate'");
    target.tv_date_layout = Utils.castView(view, R.id.tv_date_layout, "field 'tv_date_layout'", LinearLayout.class);
    tvDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // selectDate takes no argument, so the clicked view is dropped here, unlike
        // reSearchOnclick below.
        target.selectDate();
      }
    });
    target.profit_record_listview = Utils.findRequiredViewAsType(source, R.id.profit_record_listview, "field 'profit_record_listview'", RecyclerView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cleardata_layout, "field 'cleardata_layout' and method 'reSearchOnclick'");
    target.cleardata_layout = Utils.castView(view, R.id.cleardata_layout, "field 'cleardata_layout'", FrameLayout.class);
    cleardataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSearchOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.tvDate = null;
    target.tv_date_layout = null;
    target.profit_record_listview = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.nomessage_logo = null;
    target.cleardata_layout = null;

    // Detaching the listeners keeps the views from calling into the activity after unbind.
    tvDateLayoutView.setOnClickListener(null);
    tvDateLayoutView = null;
    cleardataLayoutView.setOnClickListener(null);
    cleardataLayoutView = null;
  }
}
