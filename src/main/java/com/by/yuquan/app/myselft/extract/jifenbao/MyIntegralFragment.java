/*
 * Builds the points page. initView sets the title, the 明细 link and two lists backed by the week
 * and tasks fields, and onResume asks MySelfService for the points index each time the page comes
 * back. Every answer, the index's or a sign-in's, reaches show through listener; show fills the
 * balance, the rule text and today's card, and refills both lists in place. Taps open the rules
 * dialog, send a sign-in, or open ExtractCashFragment in a FragmentContainerActivity.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.AnswerListener;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的积分: the points balance, today's sign-in card, this week's sign-ins and the ways to earn
 * points, as the server's points page sends them; sign-in, rules, exchange and details.
 */
public class MyIntegralFragment extends BaseFragment {
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_top_rule)
    TextView tvTopRule;
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.rl_sign_layout)
    RelativeLayout rlSignLayout;
    @BindView(R.id.riv_sign_img)
    RoundImageView rivSignImg;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_price)
    TextView tvSignPrice;
    @BindView(R.id.iv_sign_state_img)
    ImageView ivSignStateImg;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_sign_des)
    TextView tvSignDes;
    @BindView(R.id.rv_recyclerview1)
    RecyclerView rvRecyclerview1;
    @BindView(R.id.rv_recyclerview2)
    RecyclerView rvRecyclerview2;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;

    /**
     * Created in onViewCreated, which runs before onResume makes the first request.
     */
    private Handler handler;
    /**
     * The rule text of the last answer, which the rules dialog shows.
     */
    private String rule = "";
    /**
     * Owned by weekAdapter, which was given this list object; show clears and refills it rather
     * than assigning a new list, so the adapter keeps seeing the current days.
     */
    private final ArrayList<HashMap<String, Object>> week = new ArrayList<>();
    /**
     * Given to tasksAdapter in the same way as week, and refilled in place by show.
     */
    private final ArrayList<HashMap<String, Object>> tasks = new ArrayList<>();
    private MyCommonAdapter<HashMap<String, Object>> weekAdapter;
    private MyCommonAdapter<HashMap<String, Object>> tasksAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myintegralfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        initView();
    }

    /** Loads the page each time it is shown, so that it follows an exchange. */
    @Override
    public void onResume() {
        super.onResume();
        MySelfService.getInstance(getContext()).getIntegralIndex(listener(false));
    }

    private void initView() {
        setTitleName("我的积分");
        rightText.setText("明细");
        rightTextLayout.setOnClickListener(v -> startActivity(new Intent(getContext(), MyIntegralRecordActivity.class)));
        // "signed" is compared as text, so both the string "1" and the integer 1 mark a signed
        // day; any other value, such as 1.0, shows 未签.
        weekAdapter = new MyCommonAdapter<>(getContext(), R.layout.item_sign_day, week, (holder, d, position) -> {
            holder.setText(R.id.tv_day, String.valueOf(d.get("day")));
            holder.setText(R.id.tv_day_price, String.valueOf(d.get("price")));
            holder.setText(R.id.tv_day_state, "1".equals(String.valueOf(d.get("signed"))) ? "已签" : "未签");
        });
        // Seven columns, so an answer with seven days lays the week out in a single row.
        rvRecyclerview1.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rvRecyclerview1.setAdapter(weekAdapter);
        tasksAdapter = new MyCommonAdapter<>(getContext(), R.layout.item_points_task, tasks, (holder, d, position) -> {
            holder.setText(R.id.tv_task_title, String.valueOf(d.get("title")));
            holder.setText(R.id.tv_task_des, String.valueOf(d.get("des")));
            holder.setText(R.id.tv_task_price, String.valueOf(d.get("price")));
        });
        rvRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview2.setAdapter(tasksAdapter);
    }

    /**
     * Shows the points page of an answer; signIn: the answer is a sign-in's.
     */
    private OnLoadListener<HashMap> listener(final boolean signIn) {
        // A sign-in's answer goes through the same show as the index's, so its data is read as a
        // full points page before the 签到成功 toast appears.
        return new OnLoadLifefulListener<>(new AnswerListener(handler, getContext()) {
            @Override
            protected void show(HashMap data) {
                MyIntegralFragment.this.show(data);
                if (signIn) {
                    ToastUtils.showCenter(getContext(), "签到成功");
                }
            }
        }, this);
    }

    private void show(HashMap data) {
        tvTopPrice.setText(String.valueOf(data.get("balance")));
        tvTopDes.setText(String.valueOf(data.get("des")));
        // Kept so the rules dialog can show it later without another request.
        rule = String.valueOf(data.get("rule"));
        HashMap today = (HashMap) data.get("today");
        // Uses the same text comparison as the week rows, so "1" or the integer 1 means signed.
        boolean signed = "1".equals(String.valueOf(today.get("signed")));
        tvSignTitle.setText(String.valueOf(today.get("title")));
        tvSignPrice.setText(String.valueOf(today.get("price")));
        tvSignDes.setText(String.valueOf(today.get("des")));
        tvSignState.setText(signed ? "已签到" : "未签到");
        // The state label and the button text both follow signed, and the image switches between
        // sign_done and sign_todo.
        tvClock.setText(signed ? "已签到" : "签到");
        ivSignStateImg.setImageResource(signed ? R.mipmap.sign_done : R.mipmap.sign_todo);
        // Clearing before addAll makes each answer replace the days instead of adding to them;
        // notifyDataSetChanged then redraws the grid.
        week.clear();
        week.addAll((ArrayList<HashMap<String, Object>>) data.get("week"));
        weekAdapter.notifyDataSetChanged();
        // Same replace-then-notify step for the ways to earn points.
        tasks.clear();
        tasks.addAll((ArrayList<HashMap<String, Object>>) data.get("tasks"));
        tasksAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_top_rule, R.id.rl_sign_layout, R.id.tv_clock, R.id.tv_top_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_rule:
                CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, rule, null).setTitle("积分规则");
                dialog.isShowCancel(View.GONE);
                dialog.show();
                break;
            case R.id.rl_sign_layout:
            case R.id.tv_clock:
                // Both the card and the 签到 button send a sign-in, whatever state is shown; the
                // server's answer decides the outcome and redraws the page.
                MySelfService.getInstance(getContext()).integralSign(listener(true));
                break;
            case R.id.tv_top_exchange:
                // Opens the withdrawal screen; when the user comes back, onResume reloads the
                // page, so the balance reflects the exchange.
                FragmentContainerActivity.start(getContext(), ExtractCashFragment.class);
                break;
        }
    }
}
