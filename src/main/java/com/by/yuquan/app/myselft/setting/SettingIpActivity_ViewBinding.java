/*
 * Binds the IP settings screen's views into a SettingIpActivity and sends debounced clicks on the
 * submit view to its onSubmitClick method. The constructor must run after the activity's layout is
 * set, because every lookup is required. unbind reverses both steps and may be called only once
 * per binding.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingIpActivity_ViewBinding implements Unbinder {
	/**
	 * Held so unbind can clear the activity's fields; null means the binding has already been
	 * released.
	 */
	private SettingIpActivity target;

	/**
	 * Kept only so unbind can detach its listener; the activity gets no field for this view.
	 */
	private View submitView;

	/**
	 * Searches from the window's decor view, so any view in the activity's content can be found.
	 */
	@UiThread
	public SettingIpActivity_ViewBinding(SettingIpActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	@UiThread
	public SettingIpActivity_ViewBinding(final SettingIpActivity target,
			View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is absent under source or the view is not of the given
		// class; the quoted text names the member in that error.
		target.zhengshi = Utils.findRequiredViewAsType(source,
				R.id.zhengshi, "field 'zhengshi'",
				CheckBox.class);
		target.ceshi = Utils.findRequiredViewAsType(source,
				R.id.ceshi, "field 'ceshi'", CheckBox.class);
		target.zidingyi = Utils.findRequiredViewAsType(
				source, R.id.zidingyi, "field 'zidingyi'",
				CheckBox.class);
		target.zidingyi_layout = Utils.findRequiredViewAsType(
				source, R.id.zidingyi_layout,
				"field 'zidingyi_layout'",
				LinearLayout.class);
		target.h5Url = Utils.findRequiredViewAsType(source,
				R.id.h5Url, "field 'h5Url'",
				EditText.class);
		target.serviceUrl = Utils.findRequiredViewAsType(
				source, R.id.serviceUrl, "field 'serviceUrl'",
				EditText.class);
		view = Utils.findRequiredView(source, R.id.submit,
				"method 'onSubmitClick'");
		submitView = view;
		// Debounced, so a second click arriving before the first has been handled is dropped
		// instead of calling onSubmitClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingIpActivity target = this.target;
		// target is cleared right after this check, so a second unbind call fails here instead of
		// nulling fields again.
		if (target == null)
			throw new IllegalStateException(
					"Bindings already cleared.");
		this.target = null;

		target.zhengshi = null;
		target.ceshi = null;
		target.zidingyi = null;
		target.zidingyi_layout = null;
		target.h5Url = null;
		target.serviceUrl = null;

		// Removing the listener drops the view's reference to the anonymous class and, through it,
		// to the activity.
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
