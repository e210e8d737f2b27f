package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the wrapped adapter's rows and one row after them: the loading row while loading is
 * enabled, else the no-more row when that is enabled, else none. The loading row, when laid out,
 * asks the listener for the next page, once until the wrapped rows change. Changes of the wrapped
 * adapter reach the RecyclerView.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener: switches loading on and off. */
    public class Enabled {
        private boolean loadMoreEnabled = true;

        public void setLoadMoreEnabled(boolean enabled) {
            // Switched back on with no new rows since they were last laid out: the caller is
            // loading the list itself, so the loading row waits for its rows instead of asking too.
            if (enabled && !loadMoreEnabled) {
                asked = !rowsChanged;
            }
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    private static final int TYPE_LOADING = Integer.MAX_VALUE - 1;
    private static final int TYPE_NO_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter adapter;
    private final int footerView;
    private final int noMoreView;
    private final OnLoadMoreListener listener;
    private final Enabled enabled = new Enabled();
    private boolean showNoMore;
    /** The listener was asked and the wrapped rows have not changed since. */
    private boolean asked;
    /** The wrapped rows changed and have not been laid out since. */
    private boolean rowsChanged;

    LoadMoreAdapter(RecyclerView.Adapter adapter, int footerView, int noMoreView, boolean showNoMore,
                    OnLoadMoreListener listener) {
        this.adapter = adapter;
        this.footerView = footerView;
        this.noMoreView = noMoreView;
        this.showNoMore = showNoMore;
        this.listener = listener;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                asked = false;
                rowsChanged = true;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    public void setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        notifyDataSetChanged();
    }

    private int footerType() {
        if (enabled.loadMoreEnabled) {
            return TYPE_LOADING;
        }
        return showNoMore ? TYPE_NO_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < adapter.getItemCount() ? adapter.getItemViewType(position) : footerType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING || viewType == TYPE_NO_MORE) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == TYPE_LOADING ? footerView : noMoreView, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rowsChanged = false;
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() == TYPE_LOADING && !asked && listener != null) {
            asked = true;
            listener.onLoadMore(enabled);
        }
    }
}
