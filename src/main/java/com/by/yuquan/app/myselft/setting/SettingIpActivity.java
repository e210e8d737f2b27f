/*
 * Lets the user pick the server base URL from three check boxes that act as one choice: fixed
 * production, fixed test, or a custom address. Each box's listener sets service_utl and IPSTATE
 * and unchecks the other two. The current H5 URL and the saved choice are restored from
 * SharedPreferences on start. Restoring the choice checks one box, which runs that box's listener.
 * Submitting writes the chosen URLs into the Url singleton, saves the state and the H5 URL, and
 * for the custom choice also saves the edited server address.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {

    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    /**
     * service_utl is the server address that submit writes, and it changes whenever a box's
     * listener runs.
     */
    private String service_utl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * Defaults to 2, and it is overwritten by the stored "ip_state", which itself defaults to 2.
     */
    private int IPSTATE = 2;   // 正式环境--1,测试环境--2, 自定义--3,

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");
        // Only a change to true does anything. Unchecking the other two boxes fires their
        // listeners with false, which return at once, so the boxes do not trigger each other in a
        // loop.
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    service_utl = "http://prod.server.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    service_utl = "http://test.server.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Fills the custom field from the address saved on the last custom submit, or
                    // from the fixed default when none is saved.
                    String zidingyi_Url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_zdy_url","http://test.server.example"));
                    serviceUrl.setText(zidingyi_Url);
                    service_utl = zidingyi_Url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });

        String h5url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_h5_url","http://test.server.example/dist/#"));
        h5Url.setText(h5url);
        // Checking a box that was unchecked fires its listener, which sets service_utl and shows
        // or hides the custom fields. A stored value outside 1 to 3 checks no box and leaves
        // service_utl at the Url default.
        IPSTATE = (int) SharedPreferencesUtils.get(SettingIpActivity.this,"ip_state",2);
        switch (IPSTATE){
            case 1:zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Proceeds only when ClickUtils.isFastClick() returns true, and otherwise ignores the tap.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Url.getInstance().BASEURL = service_utl;
        // The H5 URL is always taken from the text field, whichever box is checked, and it is
        // saved for the next start.
        Url.getInstance().BASE_HTML_URL = ""+h5Url.getText();
        SharedPreferencesUtils.put(SettingIpActivity.this,"ip_state",IPSTATE);
        SharedPreferencesUtils.put(SettingIpActivity.this,"ip_h5_url",Url.getInstance().BASE_HTML_URL);

        // For the custom choice, BASEURL is replaced by the current text of the field, so an edit
        // made after checking the box takes effect. Saving it under "ip_zdy_url" makes it the
        // value loaded the next time the custom box is checked.
        if (IPSTATE == 3){
            Url.getInstance().BASEURL = ""+serviceUrl.getText();
            SharedPreferencesUtils.put(SettingIpActivity.this,"ip_zdy_url",Url.getInstance().BASEURL);
        }

        // Called last, after both base URLs hold their final values.
        Url.getInstance().setAttributeValue();
        Toast.makeText(SettingIpActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
    }
}
