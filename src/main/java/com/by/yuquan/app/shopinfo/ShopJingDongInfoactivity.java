/*
 * Specialises the shared goods screen for the "jd" type by passing its type, layout, icon and
 * store package to the parent constructor. When the parent hands over the data, it fills the shop
 * block and an HTML detail view. onCreate lets the parent build and bind the screen first, then
 * takes the web view's height from the layout as the folded height for the expand toggle.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * A JD goods item (GoodsInfoActivity): with the shop's logo, and the item's detail in the web view,
 * folded until "tv_detail_more" opens it.
 */
public class ShopJingDongInfoactivity extends GoodsInfoActivity {
    @BindView(R.id.shopName_layout)
    RelativeLayout shopName_layout;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.shopName)
    TextView shopName_txt;
    @BindView(R.id.shopdetailsfragment_layout)
    WebView shopdetailsfragment_webveiw;
    @BindView(R.id.tv_detail_more)
    TextView tv_detail_more;
    @BindView(R.id.tv_detail_more_layout)
    LinearLayout tv_detail_more_layout;
    @BindView(R.id.open_icon)
    ImageView open_icon;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.goods_details_title_layout)
    LinearLayout goods_details_title_layout;

    public ShopJingDongInfoactivity() {
        super("jd", R.layout.shop_jingdong_info_activity, R.mipmap.goods_jd, "com.jingdong.app.mall");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This can be read only after super.onCreate, which binds the view; it is the layout
        // height from the XML, not a measured one.
        int folded = shopdetailsfragment_webveiw.getLayoutParams().height;
        tv_detail_more_layout.setOnClickListener(v -> {
            // A height equal to the folded one means closed, so this tap opens the view to
            // WRAP_CONTENT, and any other height folds it back. Editing the params object in place
            // needs the requestLayout call to take effect.
            boolean open = shopdetailsfragment_webveiw.getLayoutParams().height == folded;
            shopdetailsfragment_webveiw.getLayoutParams().height = open ? ViewGroup.LayoutParams.WRAP_CONTENT : folded;
            shopdetailsfragment_webveiw.requestLayout();
            tv_detail_more.setText(open ? "收起详情" : "展开全部详情");
            open_icon.setRotation(open ? 180 : 0);
        });
    }

    @Override
    void showMore(HashMap data) {
        HashMap shop = (HashMap) data.get("shop");
        shopName_txt.setText(String.valueOf(shop.get("name")));
        Glide.with(this).load(String.valueOf(shop.get("logo"))).into(shopLogo);
        // The detail string is rendered as UTF-8 HTML with no base URL and no history URL.
        shopdetailsfragment_webveiw.loadDataWithBaseURL(null, String.valueOf(data.get("detail")), "text/html", "utf-8", null);
    }

    @Override
    View detailTitle() {
        return goods_details_title_layout;
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        openShop(false);
    }
}
