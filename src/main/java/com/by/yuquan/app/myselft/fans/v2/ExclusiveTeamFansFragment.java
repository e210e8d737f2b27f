package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * One tab of MyFansListFragment: the user's fans of the kind named by the argument "tab" ("self"
 * exclusive fans, "team" team fans), page by page. Each answer is posted to the EventBus: 84 with
 * team1Count from the "self" tab, 85 with team3Count from the "team" tab, and 70 with userInfo and
 * both counts from the first page of the "self" tab.
 */
public class ExclusiveTeamFansFragment extends BaseFragment implements FansAdapter.Host {
    private String tab;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = new RecyclerView(getContext());
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tab = getArguments().getString("tab");
        new FansAdapter((RecyclerView) mView, this).reload();
    }

    @Override
    public void load(int page, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getFansList(tab, "", "default", page, listener);
    }

    @Override
    public void loaded(HashMap data, int page) {
        if (data == null) {
            return;
        }
        boolean self = "self".equals(tab);
        if (self && page == 1) {
            post(70, data);
        }
        post(self ? 84 : 85, data);
    }

    private static void post(int what, HashMap data) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = data;
        EventBus.getDefault().post(msg);
    }
}
