/*
 * Specialises the shared goods screen for the "pdd" type and fills the shop block with a name, an
 * icon and up to three score rows. The rows come from the shop's "scores" list, where each entry
 * is a map with a name and a score. Rows past the list's length are hidden, and all three are
 * hidden when the list is absent.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A Pinduoduo goods item (GoodsInfoActivity): with the shop's icon and its three scores.
 */
public class ShopPddInfoactivity extends GoodsInfoActivity {
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;

    public ShopPddInfoactivity() {
        super("pdd", R.layout.shop_pdd_info_activity, R.mipmap.goods_pdd, "com.xunmeng.pinduoduo");
    }

    @Override
    void showMore(HashMap data) {
        HashMap shop = (HashMap) data.get("shop");
        shopName.setText(String.valueOf(shop.get("name")));
        Glide.with(this).load(String.valueOf(shop.get("logo"))).into(shopIcon);
        ArrayList scores = (ArrayList) shop.get("scores");
        RelativeLayout[] rows = {rl_score1, rl_score2, rl_score3};
        TextView[] names = {score_1_txt, score_2_txt, score_3_txt};
        TextView[] values = {score_1, score_2, score_3};
        for (int i = 0; i < rows.length; i++) {
            // For example, with two scores, i=0 and i=1 fill rows one and two and i=2 hides row
            // three; a null list hides every row, and entries past the third are never read.
            boolean has = scores != null && i < scores.size();
            rows[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                names[i].setText(String.valueOf(((HashMap) scores.get(i)).get("name")));
                values[i].setText(String.valueOf(((HashMap) scores.get(i)).get("score")));
            }
        }
    }

    @Override
    View detailTitle() {
        // pinlun_layout is inherited from the parent class, since it is not declared here.
        return pinlun_layout;
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop(View view) {
        openShop(false);
    }
}
