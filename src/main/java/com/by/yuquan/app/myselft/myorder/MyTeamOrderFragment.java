/*
 * Team order screen with four status tabs, each an OrderListFragment in a ViewPager synced to a
 * SlidingTabLayout. A filter button opens a popup listing shop types, taken from
 * MyOrderMainActivity.ORDER_TYPES or from a three-item fallback. Picking a type marks it as
 * checked in the shared data maps and stores the type both here and in the static
 * MyOrderMainActivity.ORDER_TYPE_INTO. It then tells every tab to reload. searchFromTime forwards
 * a time filter to the tab on screen only.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;

    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;

    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;

    /**
     * Parallel to list_Title: the tab at index i shows title i, and the code casts every element
     * to OrderListFragment.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    private ArrayList<String> list_Title = new ArrayList<>();

    /**
     * Shop type most recently picked in the popup; it starts at 1.
     */
    public int order_type = 1;

    /**
     * The popup content view and its adapter are built on the first filter tap and reused
     * afterwards, so the type data is read only once.
     */
    private View shopTypeView;

    private OrderTypeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // Called after binding; its return value is ignored because this method returns mView.
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    /**
     * Updated by the page listener and used by showShoppingType; searchFromTime asks the ViewPager
     * directly instead.
     */
    private int currutPage = 0;

    private void initViewPager() {
        // Fresh lists are built here, so the adapter and the popup's reload loop see the same four
        // fragments.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // The order of these four adds must match the titles below: "all"/全部, "1"/已结算, "0"/已付款,
        // "2"/已失效.
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");

        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currutPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void searchFromTime(String screenTime) {
        // Any failure is swallowed, so the call does nothing if made before the pager is set up or
        // if the current page is not an OrderListFragment.
        try {
            ((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem())).searchFromTime(screenTime);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.shaixuan_layout)
    public void shaixuanClickLister(View view) {
        // The popup opens only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        showShoppingType();
    }

    private PopupWindow popupWindow;

    private ArrayList<HashMap> getOrderTypsData() {
        // The shared static list is used when it has entries. Otherwise three default types with
        // ids 1 to 3 are built, and the popup reuses them.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0) {
            return MyOrderMainActivity.ORDER_TYPES;
        } else {
            ArrayList li = new ArrayList<HashMap>();
            HashMap map = new HashMap();
            map.put("id", 1);
            map.put("name", "天猫");
            HashMap map1 = new HashMap();
            map1.put("id", 2);
            map1.put("name", "京东");
            HashMap map2 = new HashMap();
            map2.put("id", 3);
            map2.put("name", "拼多多");
            li.add(map);
            li.add(map1);
            li.add(map2);
            return li;
        }
    }

    private void showShoppingType() {
        OrderListFragment fragment = (OrderListFragment) fragmentList.get(currutPage);
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView order_recyclerview = shopTypeView.findViewById(R.id.oredtype_listview);
            order_recyclerview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            final ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), data);
            order_recyclerview.setAdapter(adapter);
            // The popup is 120dp wide and 60dp tall per type; with the three defaults that is 3 ×
            // 60 = 180dp.
            order_layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60)));
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int order_type, TextView textView) {
                    // Exactly one entry, the clicked position, gets ischecked=1 and the rest get
                    // 0. The flags are written into the same maps the adapter holds, and
                    // notifyDataSetChanged below redraws it.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    // The tapped label is recolored at once, before the list is refreshed.
                    textView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // popupWindow is read when the item is clicked, so this closes the window most
                    // recently shown.
                    popupWindow.dismiss();
                    MyTeamOrderFragment.this.order_type = order_type;
                    // Also stored as a string in a static field, so other screens reading
                    // MyOrderMainActivity see the same choice.
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(order_type);
                    // All four tabs reload with the new type, not only the visible one.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((OrderListFragment) fragmentList.get(i)).initData(1, "", order_type, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // measure(0, 0) measures with UNSPECIFIED specs, so the size comes from the fixed width
        // and height set on order_layout.
        shopTypeView.measure(0, 0);
        // A new window is created on every show, but it wraps the same cached content view.
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        // Focusable together with outside-touchable lets a tap outside or the back key close the
        // popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);
    }
}
