/*
 * Binds AboutFragment's three view fields and four click handlers to views in the inflated layout,
 * and releases them in unbind. The constructor looks each view up by id, assigns the fields on the
 * target, and keeps each clickable view so unbind can later detach its listener. unbind clears the
 * target before anything else, so a second call throws IllegalStateException.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AboutFragment target;

  private View jiaoyixieyiView;

  private View userxieyiView;

  private View yinsizhengceView;

  private View updateAppView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must contain all of these ids.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    target.isupdate_app_txt = Utils.findRequiredViewAsType(source, R.id.isupdate_app_txt, "field 'isupdate_app_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiaoyixieyi, "method 'jiaoyixieyi'");
    jiaoyixieyiView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching jiaoyixieyi, which
    // then applies its own ClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaoyixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.userxieyi, "method 'userxieyi'");
    userxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'yinsizhengce'");
    yinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsizhengce();
      }
    });
    // The update button follows the same pattern; its view is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.updateApp, "method 'updateApp'");
    updateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A repeated unbind hits this check because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.rl_version = null;
    target.isupdate_app_txt = null;

    // Clearing each listener drops the anonymous listener and the fragment reference it captured.
    jiaoyixieyiView.setOnClickListener(null);
    jiaoyixieyiView = null;
    userxieyiView.setOnClickListener(null);
    userxieyiView = null;
    yinsizhengceView.setOnClickListener(null);
    yinsizhengceView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
  }
}
