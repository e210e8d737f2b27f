package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over the list it was given, one row of layoutId per item, filled by the
 * listener. setData and addData change that same list, so the caller's list and the adapter stay one.
 */
public class MyCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public interface MyCommonListenner<T> {
        void convert(ViewHolder holder, T item, int position);
    }

    private final Context context;
    private final int layoutId;
    private final List<T> data;
    private final MyCommonListenner<T> listenner;

    public MyCommonAdapter(Context context, int layoutId, List<T> data, MyCommonListenner<T> listenner) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
        this.listenner = listenner;
    }

    /** Replaces the list's contents. */
    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
    }

    public void addData(List<T> items) {
        data.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        listenner.convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
