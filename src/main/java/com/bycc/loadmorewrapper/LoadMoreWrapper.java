package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Builds a LoadMoreAdapter around an adapter: the rows to show at the end and who loads the next
 * page; into() sets it on the RecyclerView.
 */
public class LoadMoreWrapper {
    private final RecyclerView.Adapter adapter;
    private int footerView;
    private int noMoreView;
    private boolean showNoMore;
    private LoadMoreAdapter.OnLoadMoreListener listener;

    private LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    /** The row shown while loading is enabled. */
    public LoadMoreWrapper setFooterView(int layoutId) {
        footerView = layoutId;
        return this;
    }

    /** The row shown when loading is off and the no-more row is enabled. */
    public LoadMoreWrapper setNoMoreView(int layoutId) {
        noMoreView = layoutId;
        return this;
    }

    /** The row for a failed load; nothing here reports a failed load, so it is never shown. */
    public LoadMoreWrapper setLoadFailedView(int layoutId) {
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter, footerView, noMoreView, showNoMore, listener);
        recyclerView.setAdapter(loadMoreAdapter);
        return loadMoreAdapter;
    }
}
