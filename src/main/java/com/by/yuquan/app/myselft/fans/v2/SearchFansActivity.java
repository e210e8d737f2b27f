/*
 * Takes a phone number and, on the search button, reloads its FansAdapter, which calls load for
 * pages of all the user's fans matching that number. loaded shows the empty view when an answer
 * came but no rows are listed.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Searches the user's fans by phone number; a result opens that fan's detail.
 */
public class SearchFansActivity extends BaseActivity implements FansAdapter.Host {
    private EditText phone;
    private View empty;
    private FansAdapter adapter;
    /**
     * The number of the last search; load reads it for every page, including later pages of the
     * same search.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fans);
        setTitleName("搜索粉丝");
        phone = findViewById(R.id.search_phone_edt);
        empty = findViewById(R.id.search_empty);
        adapter = new FansAdapter((RecyclerView) findViewById(R.id.search_result_list), this);
        // The button's clicks come to this activity's onClick, which starts the search.
        findViewById(R.id.search_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        mobile = phone.getText().toString().trim();
        // An empty field sends no request and leaves the previous results on screen.
        if (mobile.isEmpty()) {
            ToastUtils.showCenter(this, "请输入手机号");
            return;
        }
        adapter.reload();
    }

    @Override
    public void load(int page, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(this).getFansList("all", mobile, "default", page, listener);
    }

    @Override
    public void loaded(HashMap data, int page) {
        // A failed answer arrives as null data and hides the empty view, so a failure is not shown
        // as "no match".
        empty.setVisibility(data != null && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
