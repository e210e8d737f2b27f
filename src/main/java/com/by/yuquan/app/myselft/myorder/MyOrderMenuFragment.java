/*
 * Shows one entry per order category described in a list of maps and starts a screen when an entry
 * is tapped. initView runs after binding and reads each map's "type", "url" and "text". A known
 * type makes its row visible, sets its label and stores the url in the row's tag. The click
 * handler reads that tag back as the "url" extra for the web view activity. The "amoy" row is the
 * exception: it opens MyOrderMainActivity instead and does not use the url.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单主类型页面
 */
public class MyOrderMenuFragment extends BaseFragment {
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;

    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;

    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;

    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;

    @BindView(R.id.otoName)
    public TextView otoName;

    @BindView(R.id.shangchengName)
    public TextView shangchengName;

    @BindView(R.id.taokeName)
    public TextView taokeName;

    /**
     * Raw list whose items are cast to HashMap in initView. When empty, initView changes nothing,
     * so the rows keep the visibility set in the layout.
     */
    private ArrayList menuList = new ArrayList();

    public MyOrderMenuFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, for example after a
     * configuration change. A fragment recreated that way gets the empty default list and none of
     * these menu entries.
     */
    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList = menuList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        // The Unbinder is kept in the base class field so the bindings can be released later; the
        // bound views are null until this call.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView touches bound views, so it can only run after onCreateView has bound them.
        initView();
    }

    /**
     * 根据菜单数据显示对应的订单类型入口，并把链接存到各入口的 tag 中
     **/
    private void initView() {
        setTitleName("订单类型");
        for (int i = 0; i < menuList.size(); i++) {
            // String.valueOf turns a missing key into "null", which matches no case, so that entry
            // is skipped. For example, {type:"bbc", url:u, text:"商城"} shows shangcheng_layout with
            // tag u and label 商城. If two entries share a type, the later one overwrites the tag
            // and label.
            String type = String.valueOf(((HashMap) menuList.get(i)).get("type"));
            String url = String.valueOf(((HashMap) menuList.get(i)).get("url"));
            String text = String.valueOf(((HashMap) menuList.get(i)).get("text"));
            if ("amoy".equals(type)) {
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(url);
                taokeName.setText(text);
            } else if ("bbc".equals(type)) {
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(url);
                shangchengName.setText(text);
            } else if ("oto".equals(type)) {
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(url);
                otoName.setText(text);
            }
        }
    }

    @OnClick({R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout, R.id.xingyongka_layout})
    public void onItemClickLister(View view) {
        // The Intent gets a target only when ClickUtils.isFastClick() returns true. Otherwise it
        // stays empty, and whatever startActivity throws for it is swallowed by the catch below.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.xingyongka_layout:
                if (ClickUtils.isFastClick()) {
                    mIntent.setClass(getActivity(), AutoWebViewActivity1.class);
                    mIntent.putExtra("url", String.valueOf(xingyongka_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()) {
                    mIntent.setClass(getActivity(), AutoWebViewActivity1.class);
                    mIntent.putExtra("url", String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.taoke_layout:
                if (ClickUtils.isFastClick()) {
                    // This branch opens the native order screen with notmenu=true, presumably so
                    // that screen skips this menu, and passes no url.
                    mIntent.setClass(getActivity(), MyOrderMainActivity.class);
                    mIntent.putExtra("notmenu", true);
                }
                break;
            case R.id.shangcheng_layout:
                if (ClickUtils.isFastClick()) {
                    mIntent.setClass(getActivity(), AutoWebViewActivity1.class);
                    mIntent.putExtra("url", String.valueOf(shangcheng_layout.getTag()));
                }
                break;
        }
        try {
            // getContext() is null when the fragment is detached. The resulting exception is
            // swallowed here, the same as a failed launch.
            getContext().startActivity(mIntent);
        } catch (Exception e) {

        }
    }
}
