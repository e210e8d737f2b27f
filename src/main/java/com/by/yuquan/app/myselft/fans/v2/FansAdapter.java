/*
 * Keeps the fan rows in fans and fetches them through Host.load. reload starts over from page 1,
 * and a scroll that reaches the list's end asks for page + 1. Each answer is posted to the main
 * thread and dropped if its generation is stale. Otherwise its rows are appended, or replace the
 * rows when it is page 1, and more is set from the server's total; the host then receives the data
 * through loaded. loading allows only one request at a time, and a row tap opens
 * MyFanDetailActivity with the fan's uid.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fan rows of the fans screens. Loads them page by page through its host (the next page when
 * the list's end is shown) and opens a fan's detail on a tap.
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.Holder> {
    /**
     * The screen showing the rows: asks the server for a page, and takes each answer's data (null
     * when there is none).
     */
    public interface Host extends Lifeful {
        void load(int page, OnLoadListener<HashMap> listener);

        void loaded(HashMap data, int page);
    }

    /**
     * Rows of every page loaded since the last page-1 answer, in page order.
     */
    private final ArrayList<HashMap> fans = new ArrayList<>();
    private final Context context;
    private final Host host;
    private final Handler handler = new Handler();
    /**
     * The last page shown; the scroll listener asks for the page after it.
     */
    private int page;
    /**
     * Incremented by each reload; an answer carrying an older value is ignored.
     */
    private int generation;
    /**
     * True while a request is out, so repeated end-of-list scroll events send only one request.
     */
    private boolean loading;
    /**
     * False once fans holds as many rows as the server's total; no further page is requested until
     * reload sets it again.
     */
    private boolean more;

    public FansAdapter(RecyclerView list, Host host) {
        this.context = list.getContext();
        this.host = host;
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false when the list cannot move further down, that is,
                // when its end is on screen; this fires on every scroll event there, and the guard
                // in loadPage turns those into at most one request.
                if (!view.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
    }

    public static void openDetail(Context context, String uid) {
        Intent intent = new Intent(context, MyFanDetailActivity.class);
        // The uid arrives as text and is passed on as an int extra; "1024", for example, becomes
        // 1024.
        intent.putExtra("uid", Integer.parseInt(uid));
        context.startActivity(intent);
    }

    /**
     * Loads the first page again; answers to earlier loads are dropped.
     */
    public void reload() {
        generation++;
        // Clearing loading lets the new first page go out even while an older request is pending;
        // the older answer is then dropped by the generation check in show.
        loading = false;
        more = true;
        loadPage(1);
    }

    private void loadPage(int next) {
        if (loading || !more) {
            return;
        }
        loading = true;
        // The generation at request time travels with the answer so that show can tell whether a
        // reload has happened since.
        int asked = generation;
        host.load(next, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // Success and failure both go through show, which tells them apart by whether the
                // answer holds a "data" map.
                handler.post(() -> show(asked, next, answer));
            }

            @Override
            public void fail(HashMap answer) {
                handler.post(() -> show(asked, next, answer));
            }
        }, host));
    }

    private void show(int asked, int next, HashMap answer) {
        if (asked != generation) {
            return;
        }
        loading = false;
        // An answer without a "data" map is shown as a toast of its "msg", and the host receives
        // null in place of data.
        if (!(answer.get("data") instanceof HashMap)) {
            ToastUtils.showCenter(context, String.valueOf(answer.get("msg")));
            host.loaded(null, next);
            return;
        }
        HashMap data = (HashMap) answer.get("data");
        // Page 1 replaces the rows; later pages append.
        if (next == 1) {
            fans.clear();
        }
        fans.addAll((ArrayList) data.get("list"));
        page = next;
        // total is parsed as a double, so "35" and 35.0 both work. With total 35 and 20 rows
        // loaded, more stays true; after page 2 adds 15 rows, 35 < 35 is false and paging stops.
        more = fans.size() < Double.parseDouble(String.valueOf(data.get("total")));
        notifyDataSetChanged();
        // Called after notifyDataSetChanged, so getItemCount in the host already counts this
        // page's rows.
        host.loaded(data, next);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_fan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap fan = fans.get(position);
        holder.name.setText(String.valueOf(fan.get("nickname")));
        holder.level.setText(String.valueOf(fan.get("level_name")));
        holder.phone.setText(String.valueOf(fan.get("mobile")));
        // created_at is parsed as a whole number and formatted with DateUtils' detailed pattern.
        holder.time.setText("注册时间：" + DateUtils.longToString(Long.parseLong(String.valueOf(fan.get("created_at"))),
                DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        // If the avatar cannot be loaded, Glide shows the app logo in its place.
        Glide.with(context).load(String.valueOf(fan.get("avatar"))).error(R.mipmap.logo).into(holder.avatar);
        holder.itemView.setOnClickListener(v -> openDetail(context, String.valueOf(fan.get("uid"))));
    }

    @Override
    public int getItemCount() {
        return fans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RoundImageView avatar;
        final TextView name;
        final TextView level;
        final TextView phone;
        final TextView time;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.fan_avatar);
            name = view.findViewById(R.id.fan_name);
            level = view.findViewById(R.id.fan_level);
            phone = view.findViewById(R.id.fan_phone);
            time = view.findViewById(R.id.fan_time);
        }
    }
}
