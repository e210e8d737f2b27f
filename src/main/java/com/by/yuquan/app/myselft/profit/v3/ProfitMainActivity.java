/*
 * Shows the earnings screen. Each time the screen resumes, it asks the server for the chosen
 * platform's figures and writes the answer's fourteen values into their TextViews. Each value is
 * paired with its view by position, KEYS[i] with figures()[i]. choose is the single path for
 * loading: it records the platform, marks it, and requests its figures, and an answer arriving
 * after another platform was chosen is ignored. Taps open the explanation dialogs, the H5 detail
 * page or the withdraw screen.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.service.AnswerListener;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;

import java.util.HashMap;

/**
 * 我的收益: the account's balance figures, each platform's total and the chosen platform's
 * (Taobao, JD, Pinduoduo) figures by period, from the server; explanations, details and withdraw.
 */
public class ProfitMainActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.credit3)
    TextView credit3;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.unliquidated)
    TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    TextView last_month_payment;
    @BindView(R.id.today_payment)
    TextView today_payment;
    @BindView(R.id.today_payment_share)
    TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    TextView yesterday_share;
    @BindView(R.id.tb_checked)
    LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    LinearLayout pdd_checked;

    /** The server's figure names, in the order of figures(). */
    private static final String[] KEYS = {"credit3", "sum_price", "withdraw", "unliquidated", "tb_sum_price",
            "jd_sum_price", "pdd_sum_price", "last_month_Settlement", "thismonth_settlement", "last_month_payment",
            "today_payment", "today_payment_share", "yesterday_payment", "yesterday_share"};
    /** Title and explanation of remind1 to remind7. */
    private static final String[][] REMINDS = {
            {"可提现余额", "可以提现的金额，提现后计入已提现。"},
            {"累计收益", "淘宝、京东、拼多多订单的预估收益总和，含未结算的部分。"},
            {"已提现", "已申请提现的金额，含提现中的部分。"},
            {"未结算", "已付款、还未结算的订单预估收益。"},
            {"结算收益", "上月、本月内结算的订单收益。"},
            {"上月付款预估", "上月内付款的订单预估收益。"},
            {"今日、昨日付款预估", "当天付款的订单预估收益；分享收益是其中通过你的分享下单的部分。"}};
    private static final int[] REMIND_IDS = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5,
            R.id.remind6, R.id.remind7};

    private Handler handler;
    /** The chosen platform: "tb", "jd" or "pdd". */
    private String platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        setTitleName("我的收益");
        right_text.setText("明细");
        // Taobao is the default, and the first load happens in onResume, which follows onCreate.
        platform = "tb";
    }

    /** Loads the figures each time the screen is shown, so that they follow a withdrawal. */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-choosing the current platform reloads its figures after a return from withdrawing or
        // from the detail page.
        choose(platform);
    }

    /**
     * A new array on each call, whose order must match KEYS one for one. Adding a figure means
     * adding it to both.
     */
    private TextView[] figures() {
        return new TextView[]{credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
                last_month_Settlement, thismonth_settlement, last_month_payment, today_payment, today_payment_share,
                yesterday_payment, yesterday_share};
    }

    /** Marks the platform and shows its figures. */
    private void choose(final String chosen) {
        platform = chosen;
        // INVISIBLE rather than GONE keeps the layout from shifting when the mark moves.
        tb_checked.setVisibility("tb".equals(chosen) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(chosen) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(chosen) ? View.VISIBLE : View.INVISIBLE);
        // chosen is captured by the callback, so each answer can be checked against the platform
        // in force when it arrives.
        MySelfService.getInstance(this).getProfitInfo(chosen, new OnLoadLifefulListener<>(new AnswerListener(handler, this) {
            @Override
            protected void show(HashMap data) {
                // An answer for a platform chosen before is dropped.
                if (!chosen.equals(platform)) {
                    return;
                }
                // Both arrays hold 14 entries. A key missing from data shows as the text "null",
                // since String.valueOf is given a null.
                TextView[] views = figures();
                for (int i = 0; i < views.length; i++) {
                    views[i].setText(String.valueOf(data.get(KEYS[i])));
                }
            }
        }, this));
    }

    @OnClick({R.id.tb_layout, R.id.jd_layout, R.id.pdd_layout})
    public void onTbJdPddClick(View view) {
        // Any id other than the JD or Pinduoduo layout, that is the Taobao layout, chooses "tb".
        switch (view.getId()) {
            case R.id.jd_layout:
                choose("jd");
                break;
            case R.id.pdd_layout:
                choose("pdd");
                break;
            default:
                choose("tb");
                break;
        }
    }

    @OnClick({R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7})
    public void onRemindClick(View view) {
        // Index i links REMIND_IDS to REMINDS. Tapping remind3 matches index 2 and shows "已提现"
        // with its explanation.
        for (int i = 0; i < REMIND_IDS.length; i++) {
            if (REMIND_IDS[i] == view.getId()) {
                // The null listener and hidden cancel button leave a dialog that only informs.
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, REMINDS[i][1], null).setTitle(REMINDS[i][0]);
                dialog.isShowCancel(View.GONE);
                dialog.show();
            }
        }
    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick() {
        // The detail list is an H5 page at BASE_HTML_URL plus "/profitDetail".
        startActivity(new Intent(this, AutoWebViewActivity1.class)
                .putExtra("url", Url.getInstance().BASE_HTML_URL + "/profitDetail"));
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick() {
        // Withdrawing opens ExtractCashFragment in the shared container screen. Coming back
        // triggers onResume, which refreshes the balances.
        FragmentContainerActivity.start(this, ExtractCashFragment.class);
    }

    @Override
    public void onClick(View view) {
    }
}
