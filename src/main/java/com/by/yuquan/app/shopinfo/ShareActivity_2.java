/*
 * Loads one goods item's share data from the server, fills a text preview and a horizontal picture
 * strip, and turns taps into copies, gallery saves or share intents. The server answer comes
 * through a callback and is posted to the main thread. There, show resets the images list and the
 * chosen set, which the adapter, showChosen and save all read. Each share action goes through
 * save, which downloads the chosen pictures on a worker thread into the media store and then calls
 * back on the main thread with their content URIs. Subclasses may swap the layout through layoutId
 * and extend shareLayoutClick.
 */
package com.by.yuquan.app.shopinfo;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * Shares one goods item (extras "type", "jd" or "pdd", and "goods_id"): its pictures to choose, and
 * the share text, made of the lines the four boxes leave shown, to copy, or to save and send with
 * the chosen pictures to WeChat, Moments, QQ or QZone.
 */
public class ShareActivity_2 extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;

    /**
     * Read from the intent extras in onCreate and sent with the server request; package-private so
     * the auto-send subclass can pass them on.
     */
    String type;
    String goodsId;
    /**
     * Created in onCreate on the main thread, so any work posted to it runs there; it moves server
     * and download results onto the UI.
     */
    private Handler handler;
    /**
     * Replaced by the server's link in show; cope_tkl copies whatever it holds at tap time.
     */
    private String code = "";
    /**
     * Picture URLs from the last successful answer; every position in chosen is an index into this
     * list.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /** Positions of the chosen pictures. */
    private final TreeSet<Integer> chosen = new TreeSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is overridable so a subclass can supply a larger layout; it must be set before
        // ButterKnife.bind, which looks the bound views up in it.
        setContentView(layoutId());
        // Binds the view fields and the click and check handlers declared here and in any
        // subclass.
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        handler = new Handler();
        type = getIntent().getStringExtra("type");
        goodsId = getIntent().getStringExtra("goods_id");
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new ImageAdapter());
        // Uses a click listener rather than a check listener, so showChosen's own setChecked call
        // does not re-run this rebuild.
        quanxuan_box.setOnClickListener(v -> {
            chosen.clear();
            // The isChecked test sits in the loop condition, so an unchecked box adds nothing and
            // leaves chosen empty; a checked box with five pictures yields positions 0 to 4.
            for (int i = 0; quanxuan_box.isChecked() && i < images.size(); i++) {
                chosen.add(i);
            }
            showChosen();
        });
        // Both callbacks post their work to handler so the views are only touched on the main
        // thread.
        MySelfService.getInstance(this).getGoodsShare(type, goodsId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> show(map));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> toast(String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    /**
     * Overridden by ShareActivityV3_2 to add the auto-send row.
     */
    int layoutId() {
        return R.layout.activity_share_2;
    }

    private void show(HashMap map) {
        // A success callback can still carry an error: any code other than "0" only shows the
        // message and leaves the screen as it was.
        if (!"0".equals(String.valueOf(map.get("code")))) {
            toast(String.valueOf(map.get("msg")));
            return;
        }
        HashMap data = (HashMap) map.get("data");
        title.setText(String.valueOf(data.get("title")));
        coupon_money_txt.setText(data.get("coupon") + "元券");
        // The coupon is parsed as a number and the badge is shown only above zero: "5" shows it,
        // while "0" or "0.00" hides it.
        top_coupon_money_layout.setVisibility(Double.parseDouble(String.valueOf(data.get("coupon"))) > 0 ? View.VISIBLE : View.GONE);
        tv_before_price.setText("【在售价】¥" + data.get("price"));
        tv_after_price.setText("【券后价】¥" + data.get("coupon_price"));
        zaisheng_txt.setText("¥" + data.get("earn"));
        downloadpath_txt.setText(String.valueOf(data.get("download_url")));
        // Kept for the copy button as well as shown in the link line.
        code = String.valueOf(data.get("code"));
        lingquan_txt.setText("【领券链接】" + code);
        tishi.setText(String.valueOf(data.get("tip")));
        tuijian_txt.setText(String.valueOf(data.get("recommend")));
        // The old selection is dropped along with the old pictures, so no stale position can point
        // past the new list.
        images.clear();
        images.addAll((ArrayList) data.get("images"));
        chosen.clear();
        // Preselects the first picture so a share works at once; with no pictures chosen stays
        // empty, and the share buttons only ask for a picture.
        if (!images.isEmpty()) {
            chosen.add(0);
        }
        showChosen();
    }

    /**
     * Called after every change to images or chosen. It redraws every item's check box and updates
     * the count, for example "已选2/5张图片". The select-all box is checked only when every picture is
     * chosen, so an empty list leaves it unchecked even though 0 equals 0.
     */
    private void showChosen() {
        listView.getAdapter().notifyDataSetChanged();
        selectImg_txt.setText("已选" + chosen.size() + "/" + images.size() + "张图片");
        quanxuan_box.setChecked(!images.isEmpty() && chosen.size() == images.size());
    }

    /** The share text: the lines of the preview that are shown. */
    String shareText() {
        // Built from the texts currently on screen, so it follows both the loaded data and the
        // current state of the four boxes.
        String text = title.getText() + "\n" + tv_before_price.getText() + "\n" + tv_after_price.getText();
        if (zaisheng_layout.getVisibility() == View.VISIBLE) {
            text += "\n" + zaisheng_left_txt.getText() + zaisheng_txt.getText();
        }
        if (downloadpath_layout.getVisibility() == View.VISIBLE) {
            text += "\n" + downloadpath_left_txt.getText() + downloadpath_txt.getText();
        }
        // One box governs two lines: the coupon-link line is added only together with the tip.
        if (tishi_layout.getVisibility() == View.VISIBLE) {
            text += "\n" + lingquan_txt.getText() + "\n" + tishi.getText();
        }
        if (tuijian_layout.getVisibility() == View.VISIBLE) {
            text += "\n" + tuijian_txt.getText();
        }
        return text;
    }

    @OnCheckedChanged({R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box})
    public void onCheckBoxCheckedChanged(CompoundButton button, boolean checked) {
        // Because shareText reads these visibilities, unchecking a box also drops its lines from
        // the copied and sent text, not just from the preview.
        int visibility = checked ? View.VISIBLE : View.GONE;
        switch (button.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                tishi_layout.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    @OnClick(R.id.cope_tkl)
    public void cope_tkl() {
        ShopInfoUtils.copy(this, code);
        toast("领券链接已复制");
    }

    @OnClick(R.id.copy_wenan_button)
    public void onFuzhiClick() {
        ShopInfoUtils.copy(this, shareText());
        toast("文案已复制");
    }

    @OnClick({R.id.bc_layout, R.id.pyq_layout, R.id.weinxin_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.down_copy_wenan_layout})
    public void shareLayoutClick(View view) {
        // Every action here needs at least one chosen picture, including the save-only and
        // save-and-copy ones.
        if (chosen.isEmpty()) {
            toast("请先选择图片");
            return;
        }
        switch (view.getId()) {
            case R.id.bc_layout:
                save(uris -> toast("已保存" + uris.size() + "张图片到相册"));
                break;
            case R.id.down_copy_wenan_layout:
                // The text is copied only after all pictures are saved; if a download fails,
                // nothing is copied.
                save(uris -> {
                    ShopInfoUtils.copy(this, shareText());
                    toast("已保存" + uris.size() + "张图片，文案已复制");
                });
                break;
            case R.id.weinxin_layout:
                send("微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case R.id.pyq_layout:
                send("微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                break;
            case R.id.qq_layout:
                send("QQ", "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                break;
            case R.id.qqkongjian_layout:
                send("QQ空间", "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                break;
        }
    }

    /** Saves the chosen pictures, then sends them with the share text to the app's share screen. */
    private void send(String app, String packageName, String screen) {
        // Checked before saving, so nothing is downloaded when the target app is missing.
        if (!ShopInfoUtils.installed(this, packageName)) {
            toast("未安装" + app);
            return;
        }
        // The intent is built only after every picture is saved. It carries their gallery URIs in
        // chosen order, together with the share text.
        save(uris -> {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setComponent(new ComponentName(packageName, screen));
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.putExtra(Intent.EXTRA_TEXT, shareText());
            // Lets the target app read the media-store URIs it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // An installed app may still lack the named screen; that case is caught and reported
            // rather than crashing.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                toast("无法打开" + app);
            }
        });
    }

    /**
     * Receives the saved URIs on the main thread, in ascending order of picture position.
     */
    private interface Saved {
        void done(ArrayList<Uri> uris);
    }

    /** Downloads the chosen pictures into the gallery, then hands their gallery entries on. */
    private void save(Saved saved) {
        // The storage permission is checked only from API 23 (runtime permissions) up to 28; from
        // API 29 this media-store insert is made without it. When it is missing, the code requests
        // it and stops, and the toast asks the user to tap again.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            toast("请允许存储权限后重试");
            return;
        }
        // The URLs are copied on the main thread, in the TreeSet's ascending order, so the worker
        // never reads images or chosen while taps may change them.
        ArrayList<String> urls = new ArrayList<>();
        for (int i : chosen) {
            urls.add(images.get(i));
        }
        ContentResolver resolver = getContentResolver();
        // Downloads block, so they run one after another on a new thread rather than the main
        // thread.
        new Thread(() -> {
            ArrayList<Uri> uris = new ArrayList<>();
            try {
                for (String url : urls) {
                    uris.add(saveImage(resolver, url));
                }
                handler.post(() -> {
                    // The callback runs only while isAlive() holds, so a result that arrives after
                    // leaving the screen is dropped.
                    if (isAlive()) {
                        saved.done(uris);
                    }
                });
            } catch (Exception e) {
                handler.post(() -> toast("图片保存失败"));
            }
        }).start();
    }

    /**
     * Streams one URL into a new media-store entry and returns that entry's content URI; it blocks
     * on the network, so it is called only from the worker thread.
     */
    private static Uri saveImage(ContentResolver resolver, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ContentValues values = new ContentValues();
            // nanoTime gives each picture a new name, so pictures saved one after another do not
            // share a name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "yuquan_" + System.nanoTime());
            // The MIME type is taken from the server's Content-Type header rather than worked out
            // from the URL.
            values.put(MediaStore.Images.Media.MIME_TYPE, connection.getContentType());
            if (Build.VERSION.SDK_INT >= 29) {
                // RELATIVE_PATH exists only from API 29; there it files pictures under
                // Pictures/yuquan, while older versions use the collection's default place.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/yuquan");
            }
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return uri;
        } finally {
            // The connection is disconnected on success and on failure alike.
            connection.disconnect();
        }
    }

    private void toast(String text) {
        ToastUtils.showCenter(this, text);
    }

    @Override
    public void onClick(View view) {
    }

    /** The pictures; a tap chooses or drops one. */
    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
            // item's views are looked up by id on each bind.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.share_image_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(ShareActivity_2.this).load(images.get(position)).into((ImageView) holder.itemView.findViewById(R.id.share_image));
            ((CheckBox) holder.itemView.findViewById(R.id.share_image_box)).setChecked(chosen.contains(position));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind time, so the
                // toggle hits the item's current place. A false return from remove means the
                // picture was not chosen, so it is added instead.
                int at = holder.getAdapterPosition();
                if (!chosen.remove(at)) {
                    chosen.add(at);
                }
                showChosen();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
