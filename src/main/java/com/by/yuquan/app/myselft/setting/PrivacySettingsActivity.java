/*
 * Shows two privacy switches and keeps them in step with the server. On creation it binds the
 * views, creates a main-thread Handler and requests the current settings. The reply is posted to
 * the handler and turns each switch on unless that switch's flag is "1". A tap records the
 * switch's new state and sends it with the type "user" or "order". If the reply's code is not "0",
 * a toast is shown and the switch and its field are set back to the opposite of what was sent.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    /**
     * Created on the main thread in initView, so Runnables posted from request callbacks update
     * the switches on the UI thread.
     */
    private Handler handler;
    /**
     * Each field mirrors its switch's checked state, and both the tap handler and the rollback in
     * the request callback write to it.
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        // initView has to run before dealData, because the request callbacks post to the handler
        // that initView creates.
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }


    private void dealData() {
       requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(PrivacySettingsActivity.this).getPrivacySettings(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (msg != null && msg.size() > 0) {
                                // If the data entry is missing or is not a map, an exception is
                                // thrown here and caught below, which leaves both switches
                                // untouched.
                                HashMap hashMap = (HashMap) msg.get("data");
                                // String.valueOf turns a missing key into "null", which is not
                                // "1", so a missing flag turns its switch on. For example,
                                // if_show_user = 1 leaves the switch off, while 0 turns it on.
                                String userFlag = String.valueOf(hashMap.get("if_show_user"));
                                String orderFlag = String.valueOf(hashMap.get("if_show_order"));
                                if ("1".equals(userFlag)) {
                                    userIsTrue = false;
                                } else {
                                    userIsTrue = true;
                                }
                                sbIosGrxxyc.setChecked(userIsTrue);

                                if ("1".equals(orderFlag)) {
                                    orderIsTrue = false;
                                } else {
                                    orderIsTrue = true;
                                }
                                sbIosDdyc.setChecked(orderIsTrue);

                            }
                        } catch (Exception e) {e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) { }
        }, this));
    }

    private void requestSetResult(String type,boolean boo) {
        MySelfService.getInstance(PrivacySettingsActivity.this).setPrivacySettings(type,boo,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty reply skips all handling, so the switch keeps
                                // the state the user tapped it to.
                                if (msg != null && msg.size() > 0){
                                    String code = String.valueOf(msg.get("code"));
                                    // Only the code "0" counts as accepted. For example, the user
                                    // turns the switch on, so boo is true, and the reply code is
                                    // 2: a toast is shown, and userIsTrue becomes false and the
                                    // switch turns off. A missing code becomes "null" and rolls
                                    // back in the same way.
                                    if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                        ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                        // Any type other than "user" rolls back the order switch.
                                        if (type.equals("user")) {
                                            sbIosGrxxyc.setChecked(userIsTrue = !boo);
                                        } else {
                                            sbIosDdyc.setChecked(orderIsTrue = !boo);
                                        }

                                    }
                                }
                            }
                        });
                    }
                    // A failed request carries no code, so it is handled as a refusal.
                    @Override
                    public void fail(HashMap msg) { success(msg); }
                }, this));
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        // The switch has already changed state by the time the click arrives, so isChecked gives
        // the new value to send.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", orderIsTrue);
                break;
        }
    }
}
