/*
 * Adds a row of three auto-send buttons to the parent share screen by swapping in a layout that
 * has them and widening the click handler. Each button sends the screen's type and goods id with a
 * mode string through ShopInfoUtils.autoSend. Every other id falls back to the parent, which still
 * requires a chosen picture.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.yuquan.app.R;

/**
 * ShareActivity_2 with the auto-send row: the server sends the goods to the user's groups, by
 * their queue, jumping it, or to Moments.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;
    @BindView(R.id.fadan_layout)
    LinearLayout fadan_layout;

    @Override
    int layoutId() {
        // Returned to the parent's onCreate before binding, so this layout must contain every view
        // bound by the parent and by this class, or ButterKnife's required bindings fail.
        return R.layout.activity_share_v3_2;
    }

    @Override
    @OnClick({R.id.bc_layout, R.id.pyq_layout, R.id.weinxin_layout, R.id.qq_layout, R.id.qqkongjian_layout, R.id.down_copy_wenan_layout,
            R.id.auto_send_paidui_layout, R.id.auto_send_chadui_layout, R.id.auto_send_pyq_layout})
    public void shareLayoutClick(View view) {
        // The three auto-send cases skip the parent's chosen-picture check, so they work even when
        // no picture is chosen.
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
                ShopInfoUtils.autoSend(this, type, goodsId, "paidui");
                break;
            case R.id.auto_send_chadui_layout:
                ShopInfoUtils.autoSend(this, type, goodsId, "chadui");
                break;
            case R.id.auto_send_pyq_layout:
                ShopInfoUtils.autoSend(this, type, goodsId, "pyq");
                break;
            default:
                super.shareLayoutClick(view);
        }
    }
}
