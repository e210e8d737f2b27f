/*
 * Builds the order page: a pager holding the user's own orders (an OrderListFragment with owner 1
 * and status "all") and the team orders, with a tab strip bound to it. The shop type is shared
 * through the static MyOrderMainActivity.ORDER_TYPE_INTO, so a type picked in the team filter
 * reaches the own-orders list the next time its tab is selected. The calendar and the order-number
 * dialog each search only the list on the page now shown; on the team tab, that is the inner list
 * its own pager shows.
 */
package com.by.yuquan.app.myselft.myorder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

import java.util.Arrays;
import java.util.Locale;

/**
 * The order page: the user's own orders and the team's in two tabs, a calendar whose picked day
 * searches the shown page, and a search of the shown page by order number.
 */
public class MyOrderMainFragment extends BaseFragment implements CalendarView.OnDateChangeListener {
    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;

    @BindView(R.id.myorder_top_tablayout)
    public SlidingTabLayout myorder_top_tablayout;

    @BindView(R.id.myorder_top_viewpager)
    public ViewPager myorder_top_viewpager;

    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;

    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    private OrderListFragment myOrders;

    private MyTeamOrderFragment teamOrders;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("订单");
        // The picked type goes onto the field before the list's view exists, because the list's
        // first request, made when its view is created, reads that field.
        myOrders = new OrderListFragment(1, "all");
        myOrders.orderType = pickedType();
        teamOrders = new MyTeamOrderFragment();
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(),
                Arrays.asList(myOrders, teamOrders), Arrays.asList("我的订单", "团队订单")));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        myorder_top_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reloads only when the types differ. For example, picking "3" in the team filter
                // and then returning to tab 0 compares 1 with 3 and reloads page 1 of type 3.
                // initData also clears the keyword and any day search.
                if (position == 0 && myOrders.orderType != pickedType()) {
                    myOrders.initData(1, "", pickedType(), true);
                }
            }
        });
        selectDate.setOnDateChangeListener(this);
    }

    /**
     * The shop type last picked in the team orders' filter, 1 before any.
     */
    private static int pickedType() {
        // An empty string gives 1, the list's starting type; "3" gives 3.
        return MyOrderMainActivity.ORDER_TYPE_INTO.isEmpty() ? 1 : Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
    }

    private boolean teamShown() {
        // Index 1 is the team tab, by the order of the fragments given to the adapter.
        return myorder_top_viewpager.getCurrentItem() == 1;
    }

    /**
     * Shows or hides the calendar.
     */
    @OnClick(R.id.timeSearch_layout)
    public void selectDate() {
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        selectDate_layout.setVisibility(View.GONE);
        // CalendarView months start at 0, hence the +1. Month 0 and day 5 become "01" and "05". A
        // fixed locale keeps the digits ASCII.
        String day = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        if (teamShown()) {
            teamOrders.searchFromTime(day);
        } else {
            myOrders.searchFromTime(day);
        }
    }

    /**
     * Asks for an order number; an empty one shows all orders again.
     */
    @OnClick(R.id.sousou_layout)
    public void onSeachOrderClick() {
        final EditText number = new EditText(getContext());
        number.setHint("请输入订单号");
        new AlertDialog.Builder(getContext()).setTitle("搜索订单").setView(number).setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    // On the team tab, the target is the list the team fragment's inner pager
                    // currently shows, so that list's own shop type is kept.
                    OrderListFragment list = myOrders;
                    if (teamShown()) {
                        ViewPager pages = teamOrders.myteamorder_viewpager;
                        list = (OrderListFragment) ((ViewPagerStateAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
                    }
                    // The text is trimmed, and refresh replaces the list from page 1. An empty
                    // keyword brings back all orders and also clears any day filter.
                    list.initData(1, number.getText().toString().trim(), list.orderType, true);
                }).show();
    }
}
