/*
 * Shows a paged list of points records, optionally filtered to one month chosen in a date picker.
 * requestData sends each request through MySelfService, and replies are posted to the main-thread
 * handler. A reply is discarded when the page, year and month it was requested with no longer
 * match the current fields. Otherwise dealResultData fills the adapter and decides whether the
 * load-more footer keeps asking for pages. The page field is the next page to fetch:
 * dealResultData advances it, and picking a month or clearing the filter resets it to 1. A year
 * and month of 0 mean no filter.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.date.CustomDatePicker;
import com.by.yuquan.app.base.date.DateFormatUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 积分明细页面
 */
public class MyIntegralRecordActivity extends BaseActivity {

    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_date_layout)
    public LinearLayout tv_date_layout;
    @BindView(R.id.profit_record_listview)
    public RecyclerView profit_record_listview;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    @BindView(R.id.cleardata_layout)
    FrameLayout cleardata_layout;

    /**
     * Built in initHandler on the thread running onCreate, so posted Runnables run on the UI
     * thread where the views are touched.
     */
    private Handler handler;

    /**
     * Backing list handed to the adapter in initListView; the handler's message 0 replaces its
     * contents.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    private MyCommonAdapter<HashMap<String, String>> commonAdapter;
    private LoadMoreAdapter mLoadMoreWrapper;
    /**
     * Delegate received on the first onLoadMore call; it is null until then, which is why some
     * callers check it.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    private CustomDatePicker mDatePicker;
    private long beginTimestamp, endTimestamp, resultTimestamp;
    /**
     * Current filter sent with every request; 0 for both means all records.
     */
    private int year, month;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordactivity_v3_layout);
        unbinder = ButterKnife.bind(this);
        // The date picker is set up first because it writes the initial label into tvDate. The
        // handler is created in initView before the list, because the list's load-more callback
        // calls requestData, which posts to it.
        initDatePicker();
        initView();
    }

    private void initView() {
        initHandler();
        setTitleName("明细");
        initErrorView();
        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The shared no-data text is used only when it is set and is not the literal string null;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initDatePicker() {
        // The picker covers a fixed earliest day through now, and opens on now until a month is
        // picked.
        beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        endTimestamp = System.currentTimeMillis();
        resultTimestamp = endTimestamp;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endTimestamp);
        // Zero year and month start the screen unfiltered, matching the all-records label set
        // next.
        year = 0;
        month = 0;
        tvDate.setText("全部");
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (null != loadMoreEnabled) {
                    loadMoreEnabled.setLoadMoreEnabled(true);
                }
                profit_record_listview.scrollToPosition(0);
                // Picking a month starts over: page 1, list scrolled to the top, load more
                // re-enabled, and the clear button shown so the filter can be dropped.
                page = 1;
                cleardata_layout.setVisibility(View.VISIBLE);
                resultTimestamp = timestamp;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                year = calendar.get(Calendar.YEAR);
                // Calendar months count from 0, so the +1 sends the usual month number from 1 to
                // 12.
                month = calendar.get(Calendar.MONTH) + 1;

                tvDate.setText(year + "年" + month + "月");
                requestData(page, year, month);
            }
        }, beginTimestamp, endTimestamp);

        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowDay(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 0 replaces the list with msg.obj, and message 1 just shows the empty
                // view. A null or wrongly typed obj lands in the catch and also shows the empty
                // view.
                switch (msg.what) {
                    case 0:
                        try {
                            ArrayList<HashMap<String, String>> tempData = (ArrayList<HashMap<String, String>>) msg.obj;
                            data.clear();
                            data.addAll(tempData);
                            if (null != data && data.size() > 0) {
                                nomessage_layout.setVisibility(View.GONE);
                                profit_record_listview.setVisibility(View.VISIBLE);
                                commonAdapter.notifyDataSetChanged();
                            } else {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                profit_record_listview.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            nomessage_layout.setVisibility(View.VISIBLE);
                            profit_record_listview.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        nomessage_layout.setVisibility(View.VISIBLE);
                        profit_record_listview.setVisibility(View.GONE);
                        break;
                }

                return false;
            }
        });
    }

    @OnClick(R.id.cleardata_layout)
    public void reSearchOnclick(View view) {
        // Drops the month filter and reloads page 1 with year and month 0. resultTimestamp is left
        // alone, so the picker reopens on the last chosen month.
        cleardata_layout.setVisibility(View.GONE);
        tvDate.setText("全部");
        page = 1;
        requestData(1, 0, 0);
    }

    private void requestData(final int page, final int year, final int month) {
        // The filter is stored before the call so the reply check below compares against it.
        this.year = year;
        this.month = month;
        MySelfService.getInstance(this).getIntegralDetail(page, String.valueOf(year), String.valueOf(month),new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap map) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply for a filter or page that has since changed is dropped.
                        if (page != MyIntegralRecordActivity.this.page || year != MyIntegralRecordActivity.this.year || month != MyIntegralRecordActivity.this.month) {
                            return;
                        }
                        try {
                            // A reply without a data list throws here and, on page 1, shows the
                            // empty view through the catch.
                            ArrayList<HashMap<String, String>> tempData = (ArrayList<HashMap<String, String>>) map.get("data");
                            // Only an empty first page means no records; an empty later page keeps
                            // the list shown and is treated by dealResultData as the end.
                            if (page == 1 && tempData.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                profit_record_listview.setVisibility(View.GONE);
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                profit_record_listview.setVisibility(View.VISIBLE);
                            }
                            dealResultData(tempData);

                        } catch (Exception e) {
                            if (page == 1) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                profit_record_listview.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            // A failed request stops the loading row without claiming there is no more; on page 1
            // the empty view shows.
            @Override
            public void fail(HashMap map) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadMoreWrapper.setShowNoMoreEnabled(false);
                        if (null != loadMoreEnabled) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                        }
                        if (page == 1) {
                            // Message 1 goes through handleMessage to show the empty view.
                            handler.sendEmptyMessage(1);
                        }
                    }
                });
            }
        },this));
    }


    private void initListView() {
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        commonAdapter = new MyCommonAdapter<HashMap<String, String>>(this, R.layout.item_profitrecord_new, data, new MyCommonAdapter.MyCommonListenner<HashMap<String, String>>() {
            @Override
            public void convert(ViewHolder holder, HashMap<String, String> d, int position) {
                // Each row shows the record's types text and price, plus created_at parsed as a
                // long and formatted by DateUtils.longToString.
                if (null != d && d.size() > 0) {
                    String createdAt = String.valueOf(d.get("created_at"));
                    String time = "";
                    if (!TextUtils.isEmpty(createdAt)) {
                        long disTime = Long.parseLong(createdAt);
                        time = DateUtils.longToString(disTime, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                    }
                    // A price string containing a minus sign is coloured differently from other
                    // amounts.
                    if (String.valueOf(d.get("price")).contains("-")) {
                        ((TextView)holder.getView(R.id.tv_price)).setTextColor(Color.parseColor("#2F2F2F"));
                    }
                    else {
                        ((TextView)holder.getView(R.id.tv_price)).setTextColor(Color.parseColor("#D92121"));
                    }
                    holder.setText(R.id.tv_title, String.valueOf(d.get("types")));
                    holder.setText(R.id.tv_price, String.valueOf(d.get("price")));
                    holder.setText(R.id.tv_time, time);
                    //最后一行 不显示下线
                    if (position == data.size() - 1) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        profit_record_listview.setAdapter(commonAdapter);
        // The wrapper adds the loading, no-more and load-failed footer rows around commonAdapter
        // and attaches itself to the RecyclerView.
        mLoadMoreWrapper = LoadMoreWrapper.with(commonAdapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabledDelegate) {

                        loadMoreEnabled = enabledDelegate;
                        // Each load-more asks for the current page, which dealResultData has
                        // already advanced after the previous reply.
                        requestData(page, year, month);
                    }
                })
                .into(profit_record_listview);

    }


    /**
     * The parameter data hides the field of the same name, so the size checks below apply to the
     * reply's rows. Example: 10 rows on page 1 move page to 2 and keep loading on, 4 rows on page
     * 2 move it to 3, and 0 rows on page 3 stop loading and show the no-more row. A first page of
     * under 10 rows stops loading without the no-more row and leaves page at 1.
     */
    private void dealResultData(List<HashMap<String, String>> data) {
        if (page == 1) {
            commonAdapter.setData(data);
            commonAdapter.notifyDataSetChanged();
        } else {
            commonAdapter.addData(data);
            commonAdapter.notifyDataSetChanged();
        }
        //隐藏加载更多界面
        if (data.size() < 10 && page == 1) {
            mLoadMoreWrapper.setShowNoMoreEnabled(false);
            loadMoreEnabled.setLoadMoreEnabled(false);

        } else if (data.size() > 0) {
            page++;
            loadMoreEnabled.setLoadMoreEnabled(true);
        } else {
            if (null != loadMoreEnabled) {
                loadMoreEnabled.setLoadMoreEnabled(false);
            }
            mLoadMoreWrapper.setShowNoMoreEnabled(true);
            commonAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.tv_date_layout)
    public void selectDate() {
        // The picker opens only when ClickUtils.isFastClick returns true; that check decides which
        // repeated taps get through.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Opens on the last picked month, or on now before any pick.
        mDatePicker.show(resultTimestamp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is released along with the activity.
        mDatePicker.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }
}
