/*
 * Shows an about screen with the app version, checks for updates as soon as the view is built, and
 * opens agreement pages. onCreateView binds views, wires the version row, creates the Handler and
 * only then starts the update check, so the handler passed to UpdateAppUtil already exists. The
 * check reports back through message codes that rewrite isupdate_app_txt, and the update button
 * later reads that same label to decide whether to start an update. The three agreement buttons
 * differ only in the "type" extra they send to AboutAgreementActivity.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    /**
     * Created in initHander and handed to UpdateAppUtil in onCreateView; null before that.
     */
    private Handler handler;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first argument is false here and true in updateApp(); results for this call come
        // back as messages on handler.
        UpdateAppUtil.getInstance(getContext()).updateApp(false, handler);

        return mView;
    }

    private void initHander() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    // Code 0 sets the new-version label and 201 the no-update label; 200 and any
                    // other code leave the label as it was.
                    switch (msg.what) {
                        case 0:
                            //有版本更新
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 200:
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                } catch (Exception e) {
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // The body joins the version name and the interface version with a <br/>;
            // Html.fromHtml turns that break into a line break and String.valueOf keeps only the
            // plain text. The dialog callback does nothing.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getAppVersion())), dialogInterface -> {
            }).setTitle("");
            // The cancel control is set to GONE before the dialog is shown.
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });
    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Each click handler continues only when ClickUtils.isFastClick() returns true; otherwise
        // the click is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // Only this extra differs among the three agreement buttons: "3" here, "2" in userxieyi,
        // "1" in yinsizhengce.
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick({R.id.updateApp})
    public void updateApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // The label is the only record of the check result; the update starts only after code 0
        // has set the new-version text, so a click before the check replies, or when no update
        // exists, does nothing.
        String status = String.valueOf(isupdate_app_txt.getText());
        if ("发现新版本".equals(status)) {
            // A null handler means this call posts no status messages back to the fragment.
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
        }
    }

}
