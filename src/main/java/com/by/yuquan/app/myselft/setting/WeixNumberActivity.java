/*
 * Lets the user edit the wx_number value cached in the "USERINFO" JSON in shared preferences and
 * send it through MySelfService. onCreate binds the views, fills the field from the cache and
 * builds a handler. submit calls the service, whose success callback posts to that handler, and
 * the handler updates the cache and closes the screen. finish returns result code 2 with the
 * number saved in this session, or an empty string when none was saved.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
	@BindView(R.id.weixNumber)
	public EditText weixNumber;
	@BindView(R.id.clearEdit)
	public LinearLayout clearEdit;
	/**
	 * Parsed copy of the cached user info; it is edited in place and written back as JSON after a
	 * successful save.
	 */
	private JsonObject USERINFO;
	private Handler handler;
	/**
	 * Returned to the caller by finish; it stays empty unless a save succeeded, so leaving without
	 * saving reports "".
	 */
	private String backWeiXinNumber = "";

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixnumberactivity_layout);
		unbinder = ButterKnife.bind(this);
		initView();
		// Created on the main thread, so the success message is handled there and can safely touch
		// the views and call finish.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
				// remove followed by addProperty replaces the old value with the trimmed text
				// currently in the field.
				USERINFO.remove("wx_number");
				USERINFO.addProperty("wx_number",
						weixNumber.getText().toString().trim());
				SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO",
						new Gson().toJson(USERINFO));
				// Must be set before finish, which copies it into the result intent.
				backWeiXinNumber = weixNumber.getText().toString().trim();
				finish();
				return false;
			}
		});
	}

	private void initView() {
		String userInfo = String.valueOf(SharedPreferencesUtils.get(this,
				"USERINFO", ""));
		try {
			USERINFO = new Gson().fromJson(userInfo, JsonObject.class);
		} catch (Exception e) {
			return;
		}
		// Nothing cached parses to null; the screen then starts from an empty user.
		if (USERINFO == null) {
			USERINFO = new JsonObject();
		}
		setTitleName("微信号");
		// A missing key gives a null JsonElement, which String.valueOf turns into "null". A JSON
		// string prints with quotes, so "abc" stored becomes \"abc\" and then abc once every
		// double quote is removed.
		String wxNumber = String.valueOf(USERINFO.get("wx_number")).replace("\"",
				"");
		if (!"null".equals(wxNumber)) {
			weixNumber.setText(wxNumber);
		}
		weixNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The clear button is shown only while the field has text, and hidden again when
				// it is emptied.
				if (s.length() > 0) {
					WeixNumberActivity.this.clearEdit.setVisibility(View.VISIBLE);
				} else {
					WeixNumberActivity.this.clearEdit.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
	}

	@OnClick(R.id.clearEdit)
	public void clearEdit() {
		weixNumber.setText("");
	}

	@OnClick(R.id.submit)
	public void submit() {
		String weixin = weixNumber.getText().toString();
		if (TextUtils.isEmpty(weixin)) {
			Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// The entered text is passed as the sixth argument after five empty strings. Only the
		// success path has an effect, by posting an empty message to the handler.
		MySelfService.getInstance(this).changeUserInfo("", "", "", "", "",
				weixin, new OnLoadLifefulListener<>(
						new OnLoadListener<HashMap>() {
							@Override
							public void success(HashMap hashMap) {
								handler.sendEmptyMessage(0);
							}

							@Override
							public void fail(HashMap hashMap) {
							}
						}, this));
	}

	@Override
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("wx_number", backWeiXinNumber);
		// Result code 2 carries the "wx_number" extra back to the screen that started this one.
		setResult(2, intent);
		super.finish();
	}
}
