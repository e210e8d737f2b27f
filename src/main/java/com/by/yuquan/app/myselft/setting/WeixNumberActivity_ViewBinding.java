/*
 * Binds WeixNumberActivity's weixNumber and clearEdit fields, and routes debounced clicks on
 * clearEdit and submit to the activity methods of those names. unbind undoes both and may be
 * called once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class WeixNumberActivity_ViewBinding implements Unbinder {
	private WeixNumberActivity target;

	/**
	 * Held only so unbind can detach the listeners; submit has no matching activity field.
	 */
	private View clearEditView;
	private View submitView;

	@UiThread
	public WeixNumberActivity_ViewBinding(
			WeixNumberActivity target) {
		// Searches from the decor view, so every view in the activity's content is reachable.
		this(target, target.getWindow()
				.getDecorView());
	}

	@UiThread
	public WeixNumberActivity_ViewBinding(
			final WeixNumberActivity target, View source) {
		this.target = target;

		View view;
		target.weixNumber = Utils.findRequiredViewAsType(
				source, R.id.weixNumber, "field 'weixNumber'",
				EditText.class);
		// clearEdit is fetched once, cast to LinearLayout for the field, and reused as the click
		// source. The description names both uses in the error raised when it is missing or of the
		// wrong type.
		view = Utils
				.findRequiredView(
						source,
						R.id.clearEdit,
						"field 'clearEdit' and method 'clearEdit'");
		target.clearEdit = Utils
				.castView(
						view,
						R.id.clearEdit,
						"field 'clearEdit'",
						LinearLayout.class);
		clearEditView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clearEdit();
			}
		});
		view = Utils
				.findRequiredView(source, R.id.submit,
						"method 'submit'");
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WeixNumberActivity target = this.target;
		// target is cleared right after this check, so calling unbind twice throws.
		if (target == null)
			throw new IllegalStateException(
					"Bindings already cleared.");
		this.target = null;

		target.weixNumber = null;
		target.clearEdit = null;

		// Detaching the listeners drops the views' references to the anonymous classes, and
		// through them to the activity.
		clearEditView.setOnClickListener(null);
		clearEditView = null;
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
