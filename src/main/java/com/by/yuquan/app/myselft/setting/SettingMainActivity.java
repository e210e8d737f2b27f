package com.by.yuquan.app.myselft.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.AppUtils;

/**
 * The settings screen: the user's info and bindings, their changes and pages, the server and
 * privacy settings, the update check, the cache and logout.
 */
public class SettingMainActivity extends AccountBaseActivity {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text.setText("编辑");
        versionName.setText(AppUtils.getVerName(this));
        showCacheSize(totalcachesize);
    }

    @Override
    protected void showUser() {
        showAvatar(user_logo);
        userid.setText(value("uid", ""));
        nicheng_text.setText(value("nickname", ""));
        realname_text.setText(value("realname", "未填写"));
        wxNumber_text.setText(value("wx_number", "未填写"));
        bingding_mobile_txt.setText(value("mobile", "未绑定"));
        zfbNumber_text.setText(value("alipay", ""));
        bingding_zfb_txt.setText(value("alipay", "").isEmpty() ? "未绑定" : "已绑定");
        taobao_shouquan.setText(taobaoAuthText());
    }

    public void onEditBtnClick() {
        openH5("/editUserInfo");
    }

    public void setMobile() {
        openH5("/bindMobile");
    }

    public void changeRealname() {
        askAndChange("真实姓名", "realname");
    }

    public void onSettingIPClcik(View view) {
        open(SettingIpActivity.class);
    }

    /** Offers a newer version; says so when there is none. */
    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, new Handler(msg -> {
            if (msg.what == 201) {
                ToastUtils.showCenter(this, "已是最新版本");
            }
            return false;
        }));
    }

    public void changeNickname() {
        askAndChange("昵称", "nickname");
    }

    public void clearMemory() {
        clearCache(totalcachesize);
    }

    public void exitLoginClick() {
        askLogout();
    }

    public void addWeiNumber() {
        openWxNumber();
    }

    public void settingMsgRemid() {
        openH5("/messageRemind");
    }

    public void bindingZFB() {
        openH5("/bindAlipay");
    }

    public void bindingWX() {
        openH5("/bindWechat");
    }

    public void myLabelClick() {
        openH5("/myLabel");
    }

    public void chagedPhone() {
        openH5("/changePhone");
    }

    public void chagedPWD() {
        openH5("/changePassword");
    }

    public void setTransactionPWD() {
        openH5("/payPassword");
    }

    public void setPrivacy() {
        open(PrivacySettingsActivity.class);
    }

    public void taobaorenzheng() {
        openH5("/taobaoAuth");
    }
}
