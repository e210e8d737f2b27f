/*
 * Drives one FansAdapter from three fields, tab, mobile and sort, which load sends with every page
 * request; each control changes one of them and calls reload, starting again from page 1. The kind
 * buttons set tab and clear the search, the search button sets mobile, the child
 * SearchFansViewFragment sort bar sets sort, and a pull on the refresh layout just reloads. Every
 * answer reaches loaded, which ends the pull indicator, updates the header avatar and counts,
 * stores the referrer and shows the no-data view when no rows are listed.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.myselft.fans.v2.FansAdapter;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 我的粉丝 (v3): the user's header with the counts of all, direct and indirect fans, and the fans
 * list, filtered by kind, searched by phone, sorted through the sort bar, refreshed by a pull.
 */
public class MyFansListFragment_v3 extends BaseFragment implements FansAdapter.Host {
    /**
     * The sorts of the sort bar's toggles, by the index they report: 1, 2 total earnings down and
     * up; 3, 4 order count down and up.
     */
    private static final String[] TOGGLE_SORTS = {"default", "moneyed_desc", "moneyed_asc", "orders_desc", "orders_asc"};
    @BindView(R.id.fans_listview) RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout) LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon) ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title) TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout) SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout) AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout) LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout) LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout) RelativeLayout user_logo_layout;
    @BindView(R.id.myfans_all) TextView myfans_all;
    @BindView(R.id.myfans_zhitui) TextView myfans_zhitui;
    @BindView(R.id.myfans_jiantui) TextView myfans_jiantui;
    @BindView(R.id.search_value_edt) EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo) ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt) TextView tvNodataTxt;
    @BindView(R.id.nodata_layout) LinearLayout nodataLayout;
    @BindView(R.id.riv_img) RoundImageView userLogo;
    @BindView(R.id.fanstop_layout) RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout) RelativeLayout root_layout;
    @BindView(R.id.recentcontactsfragment_layout) FrameLayout recentcontactsfragment_layout;

    /**
     * Choices of the sort bar's first popup; the bar reports a pick as type 1 with the index into
     * this list.
     */
    private final LinkedList<SortModel> sortAll = new LinkedList<>();
    /**
     * Choices of the level popup, reported as type 4 with the index into this list.
     */
    private final LinkedList<SortModel> sortLevels = new LinkedList<>();
    private FansAdapter adapter;
    /**
     * The kind sent as getFansList's first argument: "all", "self" or "team", set by filter.
     */
    private String tab = "all";
    /**
     * The search number; empty means no search, and filter empties it again.
     */
    private String mobile = "";
    /**
     * The sort value sent with each page request.
     */
    private String sort = "default";
    /**
     * The inviter's uid, "0" for none; empty until the first answer.
     */
    private String referrer = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.myfanslistfragment_v3_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar_title.setText("我的粉丝");
        titlebar_back_icon.setOnClickListener(v -> getActivity().finish());
        ivNodataLogo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        tvNodataTxt.setText(AppApplication.NODATA_TEXT);
        adapter = new FansAdapter(fans_listview, this);
        // A pull reloads with the current tab, mobile and sort; loaded stops the indicator when
        // the answer comes, whether it succeeded or not.
        swiperefreshlayout.setOnRefreshListener(adapter::reload);
        sortAll.add(new SortModel("综合排序", "default"));
        sortAll.add(new SortModel("最新注册", "created_desc"));
        sortAll.add(new SortModel("最早注册", "created_asc"));
        sortLevels.add(new SortModel("等级从高到低", "level_desc"));
        sortLevels.add(new SortModel("等级从低到高", "level_asc"));
        SearchFansViewFragment sortBar = new SearchFansViewFragment();
        // commitNow runs the transaction at once, before the sort lists and the listener are
        // handed to the sort bar.
        getChildFragmentManager().beginTransaction().replace(R.id.recentcontactsfragment_layout, sortBar).commitNow();
        sortBar.setSortAll(sortAll);
        sortBar.setSortLevels(sortLevels);
        sortBar.setOnsortClickLister((type, index) -> {
            // Type 1 picks from sortAll, 4 from sortLevels, and any other type uses the index as a
            // toggle position in TOGGLE_SORTS; for example (1, 2) gives created_asc, (4, 0)
            // level_desc and (2, 3) orders_desc.
            sort = type == 1 ? sortAll.get(index).value : type == 4 ? sortLevels.get(index).value : TOGGLE_SORTS[index];
            adapter.reload();
        });
        // The first load, with tab "all", no number and the "default" sort.
        adapter.reload();
    }

    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                filter("all");
                break;
            case R.id.zhishu_fans_layout:
                filter("self");
                break;
            case R.id.jiantui_fans_layout:
                filter("team");
                break;
            case R.id.look_myreferrer_layout:
                if (!ClickUtils.isFastClick()) return;
                // "0" from the server means no inviter and shows a toast; an empty value means no
                // answer has come yet, so nothing happens; any other value opens that user's
                // detail.
                if ("0".equals(referrer)) {
                    ToastUtils.showCenter(getContext(), "无邀请人");
                } else if (!referrer.isEmpty()) {
                    FansAdapter.openDetail(getContext(), referrer);
                }
                break;
            case R.id.seach_fans_btn:
                // The number replaces mobile and tab and sort are kept, so the search runs within
                // the current kind.
                String value = search_value_edt.getText().toString().trim();
                if (value.isEmpty()) {
                    ToastUtils.showCenter(getContext(), "请输入手机号");
                    return;
                }
                mobile = value;
                adapter.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fans of one kind, leaving the search.
     */
    private void filter(String kind) {
        tab = kind;
        mobile = "";
        // Clears the field as well, so the input does not show a number that is no longer applied.
        search_value_edt.setText("");
        adapter.reload();
    }

    @Override
    public void load(int page, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getFansList(tab, mobile, sort, page, listener);
    }

    @Override
    public void loaded(HashMap data, int page) {
        // Runs before the null check so the pull indicator also stops after a failed answer.
        swiperefreshlayout.setRefreshing(false);
        if (data == null) {
            return;
        }
        // The header's avatar, referrer and three counts are read again from every answer, so they
        // refresh with each page, filter and sort.
        HashMap userInfo = (HashMap) data.get("userInfo");
        referrer = String.valueOf(userInfo.get("referrer"));
        Glide.with(this).load(String.valueOf(userInfo.get("avatar"))).error(R.mipmap.logo).into(userLogo);
        myfans_all.setText(String.valueOf(data.get("allCount")));
        myfans_zhitui.setText(String.valueOf(data.get("team1Count")));
        myfans_jiantui.setText(String.valueOf(data.get("team3Count")));
        // Checked after the adapter has taken the answer's rows, so it reflects the whole list; an
        // empty first page under a search, for example, shows the no-data view.
        nodataLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
