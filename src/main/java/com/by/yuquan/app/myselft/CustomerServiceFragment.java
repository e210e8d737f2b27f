/*
 * Shows customer service hours and a contact ID loaded through MySelfService, and lets the user
 * copy that ID and open another app by its component name. onViewCreated creates the Handler
 * before initData, so the success callback always has a handler to post to; the callback passes
 * the "data" map as message code 0, which fills service_time and service_weixin. Both fuzhi and
 * the btn_goAdd button go through copyAndGoWx, which copies whatever service_weixin shows at that
 * moment. The rl_partA panel is hidden by its close icon or after the copy-and-launch button.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {
    /**
     * Created in onViewCreated; initData's success callback posts to it.
     */
    private Handler handler;
    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binding happens here; handler, title and data loading wait for onViewCreated.
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }

    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        // Continues only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // No click guard here; this only hides the panel.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        //复制并跳转微信
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx() {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the label as plain text; before data arrives this is the layout's initial text.
        ClipData mClipData = ClipData.newPlainText("text", service_weixin.getText().toString());
        cmb.setPrimaryClip(mClipData);
        Intent intent = new Intent();
        // An explicit component of another app's launcher activity, started with MAIN and LAUNCHER
        // in a new task, as a home-screen tap would start it.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        // obj is the "data" value from the success callback; String.valueOf turns
                        // a missing key into "null". Example: openday "Mon-Fri" and opentime
                        // "9:00-18:00" give "服务时间：Mon-Fri 9:00-18:00".
                        HashMap map = (HashMap) msg.obj;
                        String openday = String.valueOf(map.get("openday"));
                        String opentime = String.valueOf(map.get("opentime"));
                        String weixin = String.valueOf(map.get("wechat"));
                        service_time.setText("服务时间：" + openday + " " + opentime);
                        service_weixin.setText(weixin);
                        break;
                    case 1:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only a non-null "data" entry is forwarded, as code 0; fail does nothing, so on
                // failure the labels keep their layout text.
                if (map.get("data") != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = map.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        }, this));
    }
}
