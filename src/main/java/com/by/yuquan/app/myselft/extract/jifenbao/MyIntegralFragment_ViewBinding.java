/*
 * Wires a MyIntegralFragment to its layout through ButterKnife. The constructor looks up each
 * required view in the given source view by id and stores it in the fragment's fields. It also
 * gives four views a debounced click listener that forwards to the fragment's onViewClicked. Those
 * four views are kept in this object so that unbind can detach their listeners after it has nulled
 * the fragment's fields. unbind may run once: the target reference is the flag that makes a second
 * call throw.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyIntegralFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here means the bindings are
   * gone.
   */
  private MyIntegralFragment target;

  /**
   * Each of these four holds a clickable view apart from the fragment field, so its listener can
   * still be removed in unbind after the field has been set to null.
   */
  private View tvTopRuleView;

  private View rlSignLayoutView;

  private View tvClockView;

  private View tvTopExchangeView;

  @UiThread
  public MyIntegralFragment_ViewBinding(final MyIntegralFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a TextView, so a layout change
    // surfaces here at bind time rather than later as a null field.
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    // Clickable views are fetched once untyped, cast for the field, and reused for the listener,
    // so the field and the listener point at the same view.
    view = Utils.findRequiredView(source, R.id.tv_top_rule, "field 'tvTopRule' and method 'onViewClicked'");
    target.tvTopRule = Utils.castView(view, R.id.tv_top_rule, "field 'tvTopRule'", TextView.class);
    tvTopRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clicked view reaches the same onViewClicked; the fragment tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_layout, "field 'rlSignLayout' and method 'onViewClicked'");
    target.rlSignLayout = Utils.castView(view, R.id.rl_sign_layout, "field 'rlSignLayout'", RelativeLayout.class);
    rlSignLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivSignImg = Utils.findRequiredViewAsType(source, R.id.riv_sign_img, "field 'rivSignImg'", RoundImageView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignPrice = Utils.findRequiredViewAsType(source, R.id.tv_sign_price, "field 'tvSignPrice'", TextView.class);
    target.ivSignStateImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_state_img, "field 'ivSignStateImg'", ImageView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onViewClicked'");
    target.tvClock = Utils.castView(view, R.id.tv_clock, "field 'tvClock'", TextView.class);
    tvClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignDes = Utils.findRequiredViewAsType(source, R.id.tv_sign_des, "field 'tvSignDes'", TextView.class);
    target.rvRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview1, "field 'rvRecyclerview1'", RecyclerView.class);
    target.rvRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview2, "field 'rvRecyclerview2'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    // This view gets a click handler but no field on the fragment; tvTopExchangeView is the only
    // reference used to clear it later.
    view = Utils.findRequiredView(source, R.id.tv_top_exchange, "method 'onViewClicked'");
    tvTopExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above.
    this.target = null;

    target.tvTopPrice = null;
    target.tvTopRule = null;
    target.tvTopDes = null;
    target.rlSignLayout = null;
    target.rivSignImg = null;
    target.tvSignTitle = null;
    target.tvSignPrice = null;
    target.ivSignStateImg = null;
    target.tvSignState = null;
    target.tvClock = null;
    target.tvSignDes = null;
    target.rvRecyclerview1 = null;
    target.rvRecyclerview2 = null;
    target.rightText = null;
    target.rightTextLayout = null;

    // Listeners are removed so the views no longer call into the fragment once it is unbound.
    tvTopRuleView.setOnClickListener(null);
    tvTopRuleView = null;
    rlSignLayoutView.setOnClickListener(null);
    rlSignLayoutView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;
    tvTopExchangeView.setOnClickListener(null);
    tvTopExchangeView = null;
  }
}
