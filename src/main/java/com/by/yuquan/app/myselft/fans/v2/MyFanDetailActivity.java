/*
 * Shows the detail card for one user, identified by an integer "uid" extra. onCreate binds the
 * views, then dealData creates a Handler, reads the uid and calls requestData. requestData asks
 * MySelfService.userTeamInfo for that uid, and the success callback posts a Runnable that fills
 * name, uid, contact fields, avatar, register time and the two money values from the reply's
 * "data" map. onViewClicked closes the screen or copies a contact value to the clipboard, reading
 * it back from the TextViews that the callback filled.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Objects;

public class MyFanDetailActivity extends BaseActivity {

	/**
	 * 用户id
	 */
	private int uid;


	@BindView(R.id.tv_userName)
	TextView tvUserName;
	@BindView(R.id.tv_userId)
	TextView tvUserId;
	@BindView(R.id.tv_registerTime)
	TextView tvRegisterTime;
	@BindView(R.id.riv_img)
	RoundImageView rivImg;
	@BindView(R.id.tv_wxNumValue)
	TextView tvWxNumValue;
	@BindView(R.id.tv_phoneNumValue)
	TextView tvPhoneNumValue;
	@BindView(R.id.tv_lastMonthEstimateProfit)
	TextView tvLastMonthEstimateProfit;
	@BindView(R.id.tv_cumulativeEstimateProfit)
	TextView tvCumulativeEstimateProfit;
	@BindView(R.id.tv_inviteIdValue)
	TextView tvInviteIdValue;
	/**
	 * Created in dealData, which runs from onCreate on the main thread, so Runnables posted to it
	 * run on the main thread where the views may be changed.
	 */
	private Handler handler;


	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fan_detail);
		// Binding must follow setContentView, because the views are looked up in the layout that
		// was just inflated; the result is kept in the inherited unbinder field.
		unbinder = ButterKnife.bind(this);
		dealData();
	}

	/**
	 * Callers must start this activity with extras holding "uid"; if the key is absent, getInt
	 * returns 0 and that id is requested.
	 */
	private void dealData() {
		// The handler has to exist before requestData runs, because the success callback posts to
		// it.
		handler = new Handler();
		Bundle bd = getIntent().getExtras();
		uid = bd.getInt("uid");
		requestData();
	}

	private void requestData() {
		MySelfService.getInstance(this).userTeamInfo(uid, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap hashMap) {
				// The callback is not assumed to run on the main thread, so all view updates are
				// handed to the handler.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A missing key or a wrong type throws here and is caught below; fields
						// set before the throw keep their new text, and later ones keep their
						// layout defaults.
						try {
							HashMap dataHashMap = (HashMap) hashMap.get("data");
							if (dataHashMap != null && dataHashMap.size() > 0) {
								HashMap userInfo = (HashMap) dataHashMap.get("userInfo");
								// String.valueOf turns a null into the text "null", so a missing
								// money key displays as "null" rather than failing.
								String moneying = String.valueOf(dataHashMap.get("moneying"));
								String moneyed = String.valueOf(dataHashMap.get("moneyed"));
								tvUserName.setText(String.valueOf(userInfo.get("nickname")));
								tvUserId.setText("(UID:" + uid + ")");
								// Objects.toString with "" as default makes null and empty look
								// the same: for example, a null mobile shows "未填写", while "138"
								// shows "138".
								tvPhoneNumValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("mobile"), "")) ? "未填写" : String.valueOf(userInfo.get("mobile")));
								// The invite code uses the placeholder "未绑定" rather than "未填写";
								// the copy handler checks for exactly this string.
								tvInviteIdValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("invite_code"), "")) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
								tvWxNumValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("wx_number"), ""))?"未填写":String.valueOf(userInfo.get("wx_number")));
								String userHeadImg = String.valueOf(userInfo.get("avatar"));
								// fallback covers a null model and error covers a failed load, and
								// both show R.mipmap.logo; a 0.1-size thumbnail is shown while the
								// 200x200 image loads.
								Glide.with(MyFanDetailActivity.this).load(userHeadImg).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivImg);
								// created_at must be a numeric string; a missing value becomes
								// "null", Long.valueOf throws, and the register time and both
								// profit fields stay unset.
								String registerTime = DateUtils.longToString(Long.valueOf(String.valueOf(userInfo.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
								// An empty formatted date leaves the field blank instead of
								// showing the label alone.
								tvRegisterTime.setText(TextUtils.isEmpty(registerTime) ? "" : ("注册时间：" + registerTime));
								tvLastMonthEstimateProfit.setText(moneying);
								tvCumulativeEstimateProfit.setText(moneyed);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			// A failed request changes nothing on screen.
			@Override
			public void fail(HashMap hashMap) {

			}
		}, this));
	}

	@OnClick({R.id.iv_close,R.id.tv_copyInviteId,R.id.tv_copyPhoneNum,R.id.tv_copyWxNum})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				finish();
				break;
			case R.id.tv_copyInviteId:
				// The copy is skipped when ClickUtils.isFastClick() returns false.
				if (!ClickUtils.isFastClick())return;
				String shareCode = tvInviteIdValue.getText().toString().trim();
				// The placeholder written by the success callback marks "no value"; in that case,
				// as in the empty case, nothing is copied and a toast is shown.
				if ("未绑定".equals(shareCode) || TextUtils.isEmpty(shareCode)) {
					Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					//获取剪贴板管理器：
					ClipboardManager cm = (ClipboardManager) getSystemService(Context
							.CLIPBOARD_SERVICE);
					// Replaces the clipboard's primary clip with a plain-text clip labelled
					// "text".
					cm.setPrimaryClip(ClipData.newPlainText("text", shareCode));
					Toast toast = Toast.makeText(this, "复制成功",  Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				break;
			case R.id.tv_copyWxNum:
				if (!ClickUtils.isFastClick())return;
				String wxNum = tvWxNumValue.getText().toString().trim();
				// A real WeChat number equal to the placeholder text would also be treated as not
				// filled in.
				if ("未填写".equals(wxNum) || TextUtils.isEmpty(wxNum)) {
					Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					//获取剪贴板管理器：
					ClipboardManager cm = (ClipboardManager) getSystemService(Context
							.CLIPBOARD_SERVICE);
					cm.setPrimaryClip(ClipData.newPlainText("text", wxNum));
					Toast toast = Toast.makeText(this, "复制成功",  Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				break;
			case R.id.tv_copyPhoneNum:
				// Unlike the two copy branches above, this one has no isFastClick check.
				String phoneNum = tvPhoneNumValue.getText().toString().trim();
				if ("未填写".equals(phoneNum) || TextUtils.isEmpty(phoneNum)) {
					Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					//获取剪贴板管理器：
					ClipboardManager cm = (ClipboardManager) getSystemService(Context
							.CLIPBOARD_SERVICE);
					cm.setPrimaryClip(ClipData.newPlainText("text", phoneNum));
					Toast toast = Toast.makeText(this, "复制成功",  Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Clicks on the bound views reach onViewClicked through the view binding, not this method.
	 */
	@Override
	public void onClick(View view) {

	}
}
