/*
 * Binds each shop-type map to one text row, coloured red when its "ischecked" is "1" and dark
 * otherwise. A tap is passed to the listener set from outside, with the type's id as an int. The
 * data list is held by reference, so the owner can change the maps and call notify.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shop types {id, name} of the team orders' filter; the one whose "ischecked" is 1 is marked.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the row position, the type id and the tapped TextView, so the listener can restyle
     * the row.
     */
    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int order_type, TextView textView);
    }

    private final Context context;
    private final ArrayList<HashMap> data;
    private OnorderTypeItemCliclLister lister;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.ordertype_item_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HashMap type = data.get(position);
        // The item layout's root view is cast to the TextView itself.
        TextView name = (TextView) holder.itemView;
        name.setText(String.valueOf(type.get("name")));
        name.setTextColor(ColorUtil.formtColor("1".equals(String.valueOf(type.get("ischecked"))) ? "#FFFF5847" : "#FF333333"));
        name.setOnClickListener(v -> {
            if (lister != null) {
                // Ids from the JSON may arrive as doubles such as 2.0, so the text goes through
                // parseDouble and is truncated: "2.0" gives 2. Nothing happens while no listener
                // is set.
                lister.onItemsClick(position, (int) Double.parseDouble(String.valueOf(type.get("id"))), name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
