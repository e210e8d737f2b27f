package com.by.yuquan.app.shopinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

/**
 * What the JD and Pinduoduo goods screens share. Shows one goods item (extra "goods_id") from the
 * server: pictures, prices, coupon, earnings, description and whether the user collected it.
 * Copies, collects, buys in the platform's app (else in the web page), opens the shop, share and
 * upgrade pages, asks for auto-send, goes home or back.
 */
public abstract class GoodsInfoActivity extends BaseActivity {
    @BindView(R.id.good_from_logo)
    ImageView good_from_logo;
    @BindView(R.id.shopinfo_tablayout)
    TabLayout shopinfo_tablayout;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.shopinfo_banner)
    Banner shopinfo_banner;
    @BindView(R.id.layout_shopping_detail_share)
    LinearLayout layout_shopping_detail_share;
    @BindView(R.id.superTitleLayout)
    RelativeLayout superTitleLayout;
    @BindView(R.id.shopinfo_scrollView)
    NestedScrollView shopinfo_scrollView;
    @BindView(R.id.gotoTop_btn)
    FloatingActionButton gotoTop_btn;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.shopinfo_jiage_x)
    TextView shopinfo_jiage_x;
    @BindView(R.id.yujishouyi)
    TextView yujishouyi;
    @BindView(R.id.shopinfo_jiage_y)
    TextView shopinfo_jiage_y;
    @BindView(R.id.shopinfo_yhq_num)
    TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    TextView coupon_at_time_1;
    @BindView(R.id.noquna_txt)
    TextView noquna_txt;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.copy_bu)
    TextView copy_bu;
    @BindView(R.id.shengjizhuan)
    TextView shengjizhuan;
    @BindView(R.id.shengjizhuan_zhuan)
    TextView shengjizhuan_zhuan;
    @BindView(R.id.share_zhuan)
    TextView share_zhuan;
    @BindView(R.id.zigou_zhuan)
    TextView zigou_zhuan;
    @BindView(R.id.shops_down_layout)
    LinearLayout shops_down_layout;
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id._colletion_img)
    ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    TextView _colletion_txt;
    @BindView(R.id.purchase_btn)
    LinearLayout purchase_btn;
    @BindView(R.id.onGetYhqLayout)
    LinearLayout ongetyhqlayout;
    @BindView(R.id.gotoShop)
    TextView gotoShop;
    @BindView(R.id.rl_shengji)
    RelativeLayout rl_shengji;
    @BindView(R.id.yugushouyi_layout)
    RelativeLayout yugushouyi_layout;
    @BindView(R.id.shegnjiyunyingshang)
    TextView shegnjiyunyingshang;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.youhuaquan_layout_1)
    LinearLayout youhuaquan_layout_1;
    @BindView(R.id.youhuaquan_layout)
    LinearLayout youhuaquan_layout;
    @BindView(R.id.shopinfo_jiage_x_yang)
    TextView shopinfo_jiage_x_yang;
    @BindView(R.id.shengjizhuan_icon_img)
    ImageView shengjizhuan_icon_img;
    @BindView(R.id.righ_row_shengji)
    ImageView righ_row_shengji;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.new_share_zhuan_layout)
    LinearLayout new_share_zhuan_layout;
    @BindView(R.id.share_zhuan_new)
    TextView share_zhuan_new;
    @BindView(R.id.momeny_txt_1_yang)
    TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_1)
    TextView momeny_txt_1;
    @BindView(R.id.momeny_jia)
    TextView momeny_jia;
    @BindView(R.id.momeny_txt_2_yang)
    TextView momeny_txt_2_yang;
    @BindView(R.id.momeny_txt_2)
    TextView momeny_txt_2;
    @BindView(R.id.description_title_txt)
    TextView description_title_txt;
    @BindView(R.id.pinlun_layout)
    RelativeLayout pinlun_layout;
    @BindView(R.id.sale_num_layout)
    LinearLayout sale_num_layout;
    @BindView(R.id.sale_num_txt)
    TextView sale_num_txt;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    @BindView(R.id.shopinfo_yhq_num_1)
    TextView shopinfo_yhq_num_1;
    @BindView(R.id.noquna_txt_1)
    TextView noquna_txt_1;
    @BindView(R.id.left_row_layout)
    LinearLayout left_row_layout;
    @BindView(R.id.yujishouyi_layout_bg)
    LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.yujishouyi_gone)
    TextView yujishouyi_gone;
    @BindView(R.id.buy_fan)
    TextView buy_fan;
    @BindView(R.id.pingtai_fan)
    TextView pingtai_fan;
    @BindView(R.id.yugushouyi_layout_new)
    LinearLayout yugushouyi_layout_new;

    private final String type;
    private final int layout;
    private final int logo;
    private final String appPackage;
    String goodsId;
    Handler handler;
    /** The item as the server gave it; null until it has. */
    HashMap goods;
    private boolean collected;

    /**
     * type "jd" or "pdd" for the server, the screen's layout, the platform's logo and the package of
     * its app.
     */
    GoodsInfoActivity(String type, int layout, int logo, String appPackage) {
        this.type = type;
        this.layout = layout;
        this.logo = logo;
        this.appPackage = appPackage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        goodsId = getIntent().getStringExtra("goods_id");
        good_from_logo.setImageResource(logo);
        shopinfo_jiage_y.setPaintFlags(shopinfo_jiage_y.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("商品"));
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"));
        shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int top = 0;
                for (View view = detailTitle(); tab.getPosition() > 0 && view != shopinfo_scrollView; view = (View) view.getParent()) {
                    top += view.getTop();
                }
                shopinfo_scrollView.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
        gotoTop_btn.setOnClickListener(v -> shopinfo_tablayout.getTabAt(0).select());
        shopinfo_scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                gotoTop_btn.setVisibility(y > shopinfo_banner.getHeight() ? View.VISIBLE : View.GONE));
        MySelfService.getInstance(this).getGoodsDetail(type, goodsId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    if (!"0".equals(String.valueOf(map.get("code")))) {
                        toast(String.valueOf(map.get("msg")));
                        finish();
                        return;
                    }
                    show((HashMap) map.get("data"));
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> toast(String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    private void show(HashMap data) {
        goods = data;
        shopinfo_banner.setImages((List) data.get("images"));
        goodName.setText(String.valueOf(data.get("title")));
        shopinfo_jiage_x.setText(String.valueOf(data.get("coupon_price")));
        shopinfo_jiage_y.setText("原价¥" + data.get("price"));
        volume.setText(String.valueOf(data.get("sales")));
        boolean coupon = Double.parseDouble(String.valueOf(data.get("coupon"))) > 0;
        quanhou_tishi_txt.setText(coupon ? "券后价" : "到手价");
        if (coupon) {
            String end = DateUtils.longToString(((Number) data.get("coupon_end")).longValue(), "yyyy.MM.dd");
            shopinfo_yhq_num.setText(data.get("coupon") + "元优惠券");
            coupon_at_time.setText("使用期限：" + DateUtils.longToString(((Number) data.get("coupon_start")).longValue(), "yyyy.MM.dd") + "-" + end);
            shopinfo_yhq_num_1.setText("券¥" + data.get("coupon"));
            coupon_at_time_1.setText("有效期至" + end);
        }
        left_row_layout.setVisibility(coupon ? View.VISIBLE : View.GONE);
        shopinfo_yhq_num_1.setVisibility(coupon ? View.VISIBLE : View.GONE);
        coupon_at_time_1.setVisibility(coupon ? View.VISIBLE : View.GONE);
        noquna_txt.setVisibility(coupon ? View.GONE : View.VISIBLE);
        noquna_txt_1.setVisibility(coupon ? View.GONE : View.VISIBLE);

        HashMap earn = (HashMap) data.get("earn");
        yujishouyi.setText("预估收益 ¥" + earn.get("self"));
        zigou_zhuan.setText("自购省¥" + earn.get("self"));
        share_zhuan.setText("分享赚¥" + earn.get("share"));
        rl_shengji.setVisibility(Double.parseDouble(String.valueOf(earn.get("upgrade"))) > 0 ? View.VISIBLE : View.GONE);
        shengjizhuan.setText("升级" + earn.get("upgrade_level"));
        shengjizhuan_zhuan.setText("最高可赚¥" + earn.get("upgrade"));
        description.setText(String.valueOf(data.get("description")));
        showCollected(Boolean.TRUE.equals(data.get("collected")));
        layout_shopping_detail_share.setVisibility(Boolean.TRUE.equals(data.get("auto_send")) ? View.VISIBLE : View.GONE);
        showMore(data);
    }

    /** Shows what only this platform's screen has: the shop, and the detail. */
    abstract void showMore(HashMap data);

    /** Where the "detail" tab scrolls to. */
    abstract View detailTitle();

    private void showCollected(boolean collected) {
        this.collected = collected;
        _colletion_img.setImageResource(collected ? R.mipmap.collect_on : R.mipmap.collect_off);
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        ShopInfoUtils.copy(this, description.getText().toString());
        toast("商品描述已复制");
    }

    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        MySelfService.getInstance(this).collectGoods(type, goodsId, !collected, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    if ("0".equals(String.valueOf(map.get("code")))) {
                        showCollected(Boolean.TRUE.equals(((HashMap) map.get("data")).get("collected")));
                        toast(collected ? "收藏成功" : "已取消收藏");
                    } else {
                        toast(String.valueOf(map.get("msg")));
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> toast(String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    /** Buys: the server's link opened in the platform's app, or in the web page without it. */
    @OnClick(R.id.onGetYhqLayout)
    public void startApp() {
        MySelfService.getInstance(this).getGoodsBuyLink(type, goodsId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    if (!"0".equals(String.valueOf(map.get("code")))) {
                        toast(String.valueOf(map.get("msg")));
                        return;
                    }
                    HashMap link = (HashMap) map.get("data");
                    if (ShopInfoUtils.installed(GoodsInfoActivity.this, appPackage)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(link.get("app_url")))).setPackage(appPackage));
                            return;
                        } catch (ActivityNotFoundException e) {
                            // An app that cannot open the link: the web page below.
                        }
                    }
                    openWeb(String.valueOf(link.get("url")));
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> toast(String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    void openWeb(String url) {
        startActivity(new Intent(this, AutoWebViewActivity1.class).putExtra("url", url));
    }

    /** Opens the shop's page, or the list of its goods. */
    void openShop(boolean goodsList) {
        if (goods != null) {
            openWeb(String.valueOf(((HashMap) goods.get("shop")).get(goodsList ? "goods_url" : "url")));
        }
    }

    @OnClick(R.id.gotoshopgoods_list)
    public void gotoShopGoods(View view) {
        openShop(true);
    }

    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        openWeb(Url.getInstance().BASE_HTML_URL + "/upgrade");
    }

    /** Opens the share screen for this item; the one with auto-send when the user has groups. */
    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        if (goods != null) {
            Class<?> screen = Boolean.TRUE.equals(goods.get("auto_send")) ? ShareActivityV3_2.class : ShareActivity_2.class;
            startActivity(new Intent(this, screen).putExtra("type", type).putExtra("goods_id", goodsId));
        }
    }

    @OnClick({R.id.auto_send_paidui_iv, R.id.auto_send_chadui_iv, R.id.auto_send_pyq_iv})
    public void onTopShareBtnClick(View view) {
        String mode = view.getId() == R.id.auto_send_chadui_iv ? "chadui" : view.getId() == R.id.auto_send_pyq_iv ? "pyq" : "paidui";
        ShopInfoUtils.autoSend(this, type, goodsId, mode);
    }

    /** Back to the app's start screen. */
    @OnClick(R.id.home_layout)
    public void gohome() {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @OnClick(R.id.back_layout)
    public void onBackClick() {
        finish();
    }

    private void toast(String text) {
        ToastUtils.showCenter(this, text);
    }

    @Override
    public void onClick(View view) {
    }
}
