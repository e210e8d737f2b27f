package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.base.AppUtils;

/**
 * The "my settings" screen (the app's start): the user's info and its changes, account security,
 * the server and privacy settings, about, the cache and logout.
 */
public class MySettingMainActivity extends AccountBaseActivity {
    ImageView ivUserLogo;
    TextView tvNickname;
    TextView tvUserid;
    TextView tvRealname;
    TextView tvWeixinNumber;
    TextView tvVersionValue;
    TextView tvCacheValue;
    RelativeLayout rlSettingIp;
    RelativeLayout rl_userid;
    View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        tvVersionValue.setText(AppUtils.getVerName(this));
        showCacheSize(tvCacheValue);
    }

    @Override
    protected void showUser() {
        showAvatar(ivUserLogo);
        tvNickname.setText(value("nickname", ""));
        tvUserid.setText(value("uid", ""));
        tvRealname.setText(value("realname", "未填写"));
        tvWeixinNumber.setText(value("wx_number", "未填写"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                open(SettingIpActivity.class);
                break;
            case R.id.rl_nickname:
                askAndChange("昵称", "nickname");
                break;
            case R.id.rl_realname:
                askAndChange("真实姓名", "realname");
                break;
            case R.id.rl_address:
                openH5("/address");
                break;
            case R.id.rl_accountnumber:
                open(MyAccountnumberSafeActivity.class);
                break;
            case R.id.rl_weixin:
                openWxNumber();
                break;
            case R.id.rl_notice:
                openH5("/notice");
                break;
            case R.id.rl_privacy:
                open(PrivacySettingsActivity.class);
                break;
            case R.id.rl_feedback:
                openH5("/feedback");
                break;
            case R.id.rl_version:
                FragmentContainerActivity.start(this, AboutFragment.class);
                break;
            case R.id.tv_clear:
                clearCache(tvCacheValue);
                break;
            case R.id.exit_login:
                askLogout();
                break;
        }
    }
}
