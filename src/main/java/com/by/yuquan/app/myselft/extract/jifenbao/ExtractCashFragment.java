/*
 * Runs the withdrawal screen. On view creation it asks MySelfService for the cash info, and each
 * answer, the first one or a later withdrawal's, goes through listener into show. show fills the
 * amounts, rules and tips, stores the usable amount and the payout methods, and displays the
 * chosen method. The user can pick another method from a dialog, fill in the whole usable amount
 * and submit. submit checks the amount against usable before asking the server to pay out through
 * the chosen method's type.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.AnswerListener;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提现: total, available and being-paid-out amounts, the payout method with its account and the
 * rules, from the server; a withdrawal of an amount within what is available.
 */
public class ExtractCashFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.jifenbaoNum)
    TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.zhifubao_logo)
    ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    TextView tishi_guize;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.tixian_edt)
    EditText tixian_edt;
    @BindView(R.id.jifenbaoNum_txt)
    TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    TextView tixianzhong_txt;

    /**
     * Created in onViewCreated before the first request and handed to every AnswerListener this
     * fragment builds.
     */
    private Handler handler;
    /** The payout methods the server offers; method is the chosen one's index. */
    private ArrayList<HashMap> methods = new ArrayList<>();
    /**
     * Index into methods; it starts at 0 and keeps its value when show replaces methods with a new
     * answer's list.
     */
    private int method;
    /**
     * The usable amount of the last answer, parsed from its "usable" figure; submit refuses any
     * amount above it.
     */
    private double usable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        setTitleName("提现");
        right_text.setText("提现记录");
        // The first answer comes through listener(false), so only the figures are drawn, with no
        // toast and no reset of the input.
        MySelfService.getInstance(getContext()).getExtractCashInfo(listener(false));
    }

    /**
     * Shows the figures of an answer; payout: the answer is a withdrawal's.
     */
    private OnLoadListener<HashMap> listener(final boolean payout) {
        // The info request and a withdrawal share one display path; with payout true the figures
        // are first redrawn from the withdrawal's answer, then the amount input is cleared and the
        // submitted toast is shown.
        return new OnLoadLifefulListener<>(new AnswerListener(handler, getContext()) {
            @Override
            protected void show(HashMap data) {
                ExtractCashFragment.this.show(data);
                if (payout) {
                    tixian_edt.setText("");
                    ToastUtils.showCenter(getContext(), "提现申请已提交");
                }
            }
        }, this);
    }

    private void show(HashMap data) {
        jifenbaoNum.setText(String.valueOf(data.get("total")));
        ketixian.setText(String.valueOf(data.get("usable")));
        tixianzhong.setText(String.valueOf(data.get("paying")));
        // Read from the same "usable" value that ketixian shows, so the check in submit matches
        // the figure on screen; for example "12.5" sets usable to 12.5.
        usable = Double.parseDouble(String.valueOf(data.get("usable")));
        tixian_guize.setText(String.valueOf(data.get("rules")));
        tishi_guize.setText(String.valueOf(data.get("tips")));
        // The answer's list replaces the stored one, and showMethod then reads the entry at the
        // kept index.
        methods = (ArrayList<HashMap>) data.get("methods");
        showMethod();
    }

    private void showMethod() {
        HashMap m = methods.get(method);
        String account = String.valueOf(m.get("account"));
        zhifuName.setText(String.valueOf(m.get("name")));
        // An empty account shows 未绑定 instead of a number.
        zhanghao.setText(TextUtils.isEmpty(account) ? "未绑定" : account);
        // Only the type "wechat" picks the WeChat logo; every other type shows the Alipay one.
        zhifubao_logo.setImageResource("wechat".equals(m.get("type")) ? R.mipmap.pay_wechat : R.mipmap.pay_alipay);
    }

    @OnClick(R.id.changedZhiFuType)
    public void changedZhiFuType() {
        chooseMethod();
    }

    @OnClick(R.id.zhifu_layout)
    public void zhifuLayoutClick() {
        chooseMethod();
    }

    private void chooseMethod() {
        // With no methods loaded there is nothing to choose from, so no dialog opens.
        if (methods.isEmpty()) {
            return;
        }
        String[] names = new String[methods.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(methods.get(i).get("name"));
        }
        // Names are listed in the order of methods, so the tapped row's index which is directly
        // the index into methods.
        new AlertDialog.Builder(getContext()).setTitle("选择提现方式").setItems(names, (dialog, which) -> {
            method = which;
            showMethod();
        }).show();
    }

    @OnClick(R.id.tiquAll_layout)
    public void onAllClick() {
        // Copies the displayed usable figure into the input; submit then parses it like a typed
        // amount.
        tixian_edt.setText(ketixian.getText());
    }

    @OnClick(R.id.submit)
    public void submit() {
        String money = tixian_edt.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        double amount;
        try {
            // Text that is not a number, such as "1.2.3", becomes 0 here, so it gets the same
            // message as zero or negative amounts.
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtils.showCenter(getContext(), "请输入正确的提现金额");
            return;
        }
        // With usable 50.0, an amount of 50 passes and 50.01 is refused.
        if (amount > usable) {
            ToastUtils.showCenter(getContext(), "超出可提现金额");
            return;
        }
        // The trimmed text as typed, not the parsed double, is sent with the chosen method's
        // "type"; the answer redraws the screen through listener(true).
        MySelfService.getInstance(getContext()).extractCash(money, String.valueOf(methods.get(method).get("type")), listener(true));
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        startActivity(new Intent(getContext(), MyIntegralRecordActivity.class));
    }
}
