package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One list of orders: owner 1 the user's own, 2 the team's; status "all", "1" settled, "0" paid,
 * "2" invalid. Pages load as the list is scrolled to its end; a search by order number or by day
 * replaces the other, the shop type stays until another is given.
 */
public class OrderListFragment extends BaseFragment {
    private int owner = 1;
    private String status = "all";
    /**
     * The shop type shown; 1 at first, as in the team orders' filter.
     */
    int orderType = 1;
    private String keyword = "";
    private String day = "";
    private int page = 1;
    private int total;
    private boolean loading;
    /**
     * Counts the requests, so that the answer of one overtaken by a newer search is dropped.
     */
    private int requests;
    private final ArrayList<HashMap> orders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView order_listview;
    private TextView order_empty;

    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(int owner, String status) {
        this.owner = owner;
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, container, false);
        order_empty = mView.findViewById(R.id.order_empty);
        order_empty.setText(AppApplication.NODATA_TEXT);
        order_listview = mView.findViewById(R.id.order_listview);
        order_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        order_listview.setAdapter(new OrderAdapter());
        order_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1) && !loading && orders.size() < total) {
                    request(page + 1, false);
                }
            }
        });
        // An answer that came while the page was out of sight was dropped: ask again.
        loading = false;
        if (orders.isEmpty()) {
            request(1, true);
        } else {
            showOrders();
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        order_listview = null;
        order_empty = null;
    }

    /**
     * Loads that page of the orders matching the order number keyword and the shop type; refresh
     * replaces the list, else the page is added to it.
     */
    public void initData(int page, String keyword, int orderType, boolean refresh) {
        this.keyword = keyword;
        this.orderType = orderType;
        this.day = "";
        request(page, refresh);
    }

    /**
     * Shows the orders of that day ("yyyy-MM-dd") of the current shop type.
     */
    public void searchFromTime(String screenTime) {
        keyword = "";
        day = screenTime;
        request(1, true);
    }

    /**
     * A page that is not shown yet loads when its view is made.
     */
    private void request(int page, boolean refresh) {
        this.page = page;
        if (refresh) {
            orders.clear();
            total = 0;
        }
        if (getContext() == null) {
            return;
        }
        final int request = ++requests;
        loading = true;
        showOrders();
        MySelfService.getInstance(getContext()).getOrderList(owner, status, orderType, keyword, day, page, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> answer(request, msg));
            }

            // A failed request's message has no code, so answer shows it as a refusal.
            @Override
            public void fail(HashMap msg) {
                handler.post(() -> answer(request, msg));
            }
        }, this));
    }

    private void answer(int request, HashMap msg) {
        if (request != requests || getContext() == null) {
            return;
        }
        loading = false;
        if ("0".equals(String.valueOf(msg.get("code")))) {
            HashMap data = (HashMap) msg.get("data");
            total = (int) Double.parseDouble(String.valueOf(data.get("total")));
            orders.addAll((ArrayList<HashMap>) data.get("list"));
        } else {
            ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
        }
        showOrders();
    }

    private void showOrders() {
        if (order_listview == null) {
            return;
        }
        order_listview.getAdapter().notifyDataSetChanged();
        order_empty.setVisibility(orders.isEmpty() && !loading ? View.VISIBLE : View.GONE);
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderlist_item_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HashMap order = orders.get(position);
            String state = String.valueOf(order.get("status"));
            long time = (long) Double.parseDouble(String.valueOf(order.get("time")));
            text(holder, R.id.order_title, String.valueOf(order.get("title")));
            text(holder, R.id.order_status, "1".equals(state) ? "已结算" : "2".equals(state) ? "已失效" : "已付款");
            text(holder, R.id.order_number, "订单号：" + order.get("number"));
            text(holder, R.id.order_price, "付款金额：￥" + order.get("price"));
            text(holder, R.id.order_commission, "预估佣金：￥" + order.get("commission"));
            text(holder, R.id.order_time, "创建时间：" + DateUtils.longToString(time, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        }

        private void text(RecyclerView.ViewHolder holder, int id, String text) {
            ((TextView) holder.itemView.findViewById(id)).setText(text);
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
