/*
 * Connects the settings screen's layout to a SettingMainActivity. Nineteen views are written into
 * the activity's fields, and eighteen clickable views get debounced listeners that each call one
 * activity method. Views that serve both roles are looked up once, cast for the field, and kept
 * for the listener. Views that only trigger a method get no activity field and are held only in
 * this class so unbind can detach them. The binding is built once after the layout is set and torn
 * down once by unbind, which nulls every field and listener it set.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled in and whose methods the listeners call; null after
	 * unbind.
	 */
	private SettingMainActivity target;

	/**
	 * There is one field per installed listener, and each holds the view that listener sits on;
	 * unbind dereferences every one without a null check, so each must be assigned in the
	 * constructor.
	 */
	private View rightTextLayoutView;
	private View bingdingMobileLayoutView;
	private View changeRealnameView;
	private View settingIpView;
	private View checkappupdateView;
	private View changeNicknameView;
	private View settingClearView;
	private View exitLoginView;
	private View weixNumberLayoutView;
	private View messageremindLayoutView;
	private View bingdingZfbLayoutView;
	private View bingdingWxLayoutView;
	private View myLabelLayoutView;
	private View chagedPhoneView;
	private View chagedPWDView;
	private View rlSetPasswordView;
	private View privacySettingsLayoutView;
	private View taobaorenzhengView;

	/**
	 * Uses the window's decor view as the search root, so the whole content hierarchy is searched.
	 */
	@UiThread
	public SettingMainActivity_ViewBinding(
			SettingMainActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	/**
	 * Lookups run in a fixed order and stop at the first missing or mistyped view with an
	 * exception. Fields assigned before that point stay set on the activity, and later ones are
	 * left untouched.
	 */
	@UiThread
	public SettingMainActivity_ViewBinding(
			final SettingMainActivity target,
			View source) {
		this.target = target;

		View view;
		// For a view that is both a field and a click target, findRequiredView fetches it once and
		// castView then checks its class; the description names both roles for the error message.
		// For example, if right_text_layout exists but is not a LinearLayout, castView fails and
		// names the field.
		view = Utils
				.findRequiredView(
						source,
						R.id.right_text_layout,
						"field 'right_text_layout' and method 'onEditBtnClick'");
		target.right_text_layout = Utils
				.castView(
						view,
						R.id.right_text_layout,
						"field 'right_text_layout'",
						LinearLayout.class);
		// Stored for unbind, which removes this listener; the activity field alone is not used for
		// that.
		rightTextLayoutView = view;
		// Debounced: a click that arrives while an earlier one is still pending is ignored, so
		// onEditBtnClick runs once per burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEditBtnClick();
			}
		});
		// These views are display-only: each is found and type-checked in one call, with no
		// listener and no copy kept here, since unbind only needs to null the activity field.
		target.right_text = Utils
				.findRequiredViewAsType(
						source,
						R.id.right_text,
						"field 'right_text'",
						TextView.class);
		target.userid = Utils
				.findRequiredViewAsType(
						source,
						R.id.userid,
						"field 'userid'",
						TextView.class);
		target.nicheng_text = Utils
				.findRequiredViewAsType(
						source,
						R.id.nicheng_text,
						"field 'nicheng_text'",
						TextView.class);
		target.wxNumber_text = Utils
				.findRequiredViewAsType(
						source,
						R.id.wxNumber_text,
						"field 'wxNumber_text'",
						TextView.class);
		target.user_logo = Utils
				.findRequiredViewAsType(
						source,
						R.id.user_logo,
						"field 'user_logo'",
						ImageView.class);
		target.totalcachesize = Utils
				.findRequiredViewAsType(
						source,
						R.id.totalcachesize,
						"field 'totalcachesize'",
						TextView.class);
		target.weixin_right_txt = Utils
				.findRequiredViewAsType(
						source,
						R.id.weixin_right_txt,
						"field 'weixin_right_txt'",
						TextView.class);
		// Same combined pattern as right_text_layout, but checked against RelativeLayout.
		view = Utils
				.findRequiredView(
						source,
						R.id.bingding_mobile_layout,
						"field 'bingding_mobile_layout' and method 'setMobile'");
		target.bingding_mobile_layout = Utils
				.castView(
						view,
						R.id.bingding_mobile_layout,
						"field 'bingding_mobile_layout'",
						RelativeLayout.class);
		bingdingMobileLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setMobile();
			}
		});
		target.bingding_mobile_txt = Utils
				.findRequiredViewAsType(
						source,
						R.id.bingding_mobile_txt,
						"field 'bingding_mobile_txt'",
						TextView.class);
		target.bingding_zfb_txt = Utils
				.findRequiredViewAsType(
						source,
						R.id.bingding_zfb_txt,
						"field 'bingding_zfb_txt'",
						TextView.class);
		target.zfbNumber_text = Utils
				.findRequiredViewAsType(
						source,
						R.id.zfbNumber_text,
						"field 'zfbNumber_text'",
						TextView.class);
		target.weixin_binding_right_txt = Utils
				.findRequiredViewAsType(
						source,
						R.id.weixin_binding_right_txt,
						"field 'weixin_binding_right_txt'",
						TextView.class);
		target.versionName = Utils
				.findRequiredViewAsType(
						source,
						R.id.versionName,
						"field 'versionName'",
						TextView.class);
		target.taobao_shouquan = Utils
				.findRequiredViewAsType(
						source,
						R.id.taobao_shouquan,
						"field 'taobao_shouquan'",
						TextView.class);
		target.realname_label = Utils
				.findRequiredViewAsType(
						source,
						R.id.realname_label,
						"field 'realname_label'",
						TextView.class);
		target.realname_text = Utils
				.findRequiredViewAsType(
						source,
						R.id.realname_text,
						"field 'realname_text'",
						TextView.class);
		// The field and the click method share the name changeRealname; Java keeps fields and
		// methods in separate namespaces, so both bind independently.
		view = Utils
				.findRequiredView(
						source,
						R.id.changeRealname,
						"field 'changeRealname' and method 'changeRealname'");
		target.changeRealname = Utils
				.castView(
						view,
						R.id.changeRealname,
						"field 'changeRealname'",
						TextView.class);
		changeRealnameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changeRealname();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.setting_ip,
						"field 'setting_ip' and method 'onSettingIPClcik'");
		// The cast here is RelativeLayout; if the layout's setting_ip view changes type, this line
		// fails at bind time.
		target.setting_ip = Utils
				.castView(
						view,
						R.id.setting_ip,
						"field 'setting_ip'",
						RelativeLayout.class);
		settingIpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Unlike the other handlers, this one forwards the clicked view, so
				// onSettingIPClcik receives the setting_ip view itself.
				target.onSettingIPClcik(p0);
			}
		});
		// From here to the end, every view is a click target only. It is fetched without a type
		// check, because only setOnClickListener, which every View has, is called on it.
		view = Utils
				.findRequiredView(
						source,
						R.id.checkappupdate,
						"method 'checkappupdate'");
		checkappupdateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.checkappupdate();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.changeNickname,
						"method 'changeNickname'");
		changeNicknameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.changeNickname();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.setting_clear,
						"method 'clearMemory'");
		settingClearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clearMemory();
			}
		});
		// exit_login follows the same click-only pattern; its view stays reachable only through
		// exitLoginView until unbind.
		view = Utils
				.findRequiredView(
						source,
						R.id.exit_login,
						"method 'exitLoginClick'");
		exitLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.exitLoginClick();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.weixNumber_layout,
						"method 'addWeiNumber'");
		weixNumberLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addWeiNumber();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.messageremind_layout,
						"method 'settingMsgRemid'");
		messageremindLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.settingMsgRemid();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.bingding_zfb_layout,
						"method 'bindingZFB'");
		bingdingZfbLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.bindingZFB();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.bingding_wx_layout,
						"method 'bindingWX'");
		bingdingWxLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.bindingWX();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.myLabelLayout,
						"method 'myLabelClick'");
		myLabelLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.myLabelClick();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.chagedPhone,
						"method 'chagedPhone'");
		chagedPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.chagedPhone();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.chagedPWD,
						"method 'chagedPWD'");
		chagedPWDView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.chagedPWD();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.rl_set_password,
						"method 'setTransactionPWD'");
		rlSetPasswordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setTransactionPWD();
			}
		});
		view = Utils
				.findRequiredView(
						source,
						R.id.privacy_settings_layout,
						"method 'setPrivacy'");
		privacySettingsLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setPrivacy();
			}
		});
		// This is the last binding. Adding a new click target means adding a lookup here, a field
		// above and a matching reset in unbind.
		view = Utils
				.findRequiredView(
						source,
						R.id.taobaorenzheng,
						"method 'taobaorenzheng'");
		taobaorenzhengView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.taobaorenzheng();
			}
		});
	}

	/**
	 * Tears the binding down in two passes: first the activity's view fields, then this class's
	 * listener views.
	 */
	@Override
	@CallSuper
	public void unbind() {
		SettingMainActivity target = this.target;
		// Throws on a second call, because target is nulled just below before any other work.
		if (target == null)
			throw new IllegalStateException(
					"Bindings already cleared.");
		this.target = null;

		// This list must mirror the fields assigned in the constructor, so that the activity holds
		// no reference to the views after unbinding.
		target.right_text_layout = null;
		target.right_text = null;
		target.userid = null;
		target.nicheng_text = null;
		target.wxNumber_text = null;
		target.user_logo = null;
		target.totalcachesize = null;
		target.weixin_right_txt = null;
		target.bingding_mobile_layout = null;
		target.bingding_mobile_txt = null;
		target.bingding_zfb_txt = null;
		target.zfbNumber_text = null;
		target.weixin_binding_right_txt = null;
		target.versionName = null;
		target.taobao_shouquan = null;
		target.realname_label = null;
		target.realname_text = null;
		target.changeRealname = null;
		target.setting_ip = null;

		// Each listener is removed before its view reference is dropped; otherwise the views would
		// keep the anonymous listeners, and through them the activity, reachable.
		rightTextLayoutView.setOnClickListener(null);
		rightTextLayoutView = null;
		bingdingMobileLayoutView.setOnClickListener(null);
		bingdingMobileLayoutView = null;
		changeRealnameView.setOnClickListener(null);
		changeRealnameView = null;
		settingIpView.setOnClickListener(null);
		settingIpView = null;
		checkappupdateView.setOnClickListener(null);
		checkappupdateView = null;
		changeNicknameView.setOnClickListener(null);
		changeNicknameView = null;
		settingClearView.setOnClickListener(null);
		settingClearView = null;
		exitLoginView.setOnClickListener(null);
		exitLoginView = null;
		weixNumberLayoutView.setOnClickListener(null);
		weixNumberLayoutView = null;
		messageremindLayoutView.setOnClickListener(null);
		messageremindLayoutView = null;
		bingdingZfbLayoutView.setOnClickListener(null);
		bingdingZfbLayoutView = null;
		bingdingWxLayoutView.setOnClickListener(null);
		bingdingWxLayoutView = null;
		myLabelLayoutView.setOnClickListener(null);
		myLabelLayoutView = null;
		chagedPhoneView.setOnClickListener(null);
		chagedPhoneView = null;
		chagedPWDView.setOnClickListener(null);
		chagedPWDView = null;
		rlSetPasswordView.setOnClickListener(null);
		rlSetPasswordView = null;
		privacySettingsLayoutView.setOnClickListener(null);
		privacySettingsLayoutView = null;
		taobaorenzhengView.setOnClickListener(null);
		taobaorenzhengView = null;
	}
}
