/*
 * Shows the account and security rows from the user info that the base class reloads on every
 * resume. It also sends each tapped row on: WeChat number to WeixNumberActivity, and Alipay,
 * phone, Taobao authorisation and payment password to H5 pages. Account cancellation, once
 * confirmed, goes to the server.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.MySelfService;

/**
 * Account and security: WeChat number, Alipay, phone, Taobao authorisation, payment password and
 * account cancellation.
 */
public class MyAccountnumberSafeActivity extends AccountBaseActivity {
    TextView tvWx;
    TextView tvZfb;
    TextView tvMobile;
    TextView tvTbAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accountnumber_safe);
        // The views are bound here, before onResume's answer can call showUser and write to them.
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    @Override
    protected void showUser() {
        // A missing or empty value shows the placeholder, so a user with no alipay sees 未绑定.
        tvWx.setText(value("wx_number", "未填写"));
        tvZfb.setText(value("alipay", "未绑定"));
        tvMobile.setText(value("mobile", "未绑定"));
        tvTbAuth.setText(taobaoAuthText());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                openWxNumber();
                break;
            case R.id.rl_zfb:
                openH5("/bindAlipay");
                break;
            case R.id.rl_mobile:
                openH5("/changePhone");
                break;
            case R.id.rl_tb_auth:
                openH5("/taobaoAuth");
                break;
            case R.id.rl_pay_pwd:
                openH5("/payPassword");
                break;
            // Only an accepted answer forgets the user and restarts the app; a refusal just shows
            // its msg.
            case R.id.rl_account_cancellation:
                new CommomDialog(this, R.style.dialog, "注销后账号无法恢复，确定注销吗？",
                        dialog -> MySelfService.getInstance(this).cancelAccount(answer(data -> forgetUser())))
                        .setTitle("注销账号").show();
                break;
        }
    }
}
