package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * What the goods and share screens both do: copy, ask whether an outside app is installed, and
 * the auto-send request.
 */
class ShopInfoUtils {
    static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks the server to send the goods to the user's groups; mode "paidui" joins their queue,
     * "chadui" jumps it, "pyq" posts to Moments. Toasts the answer.
     */
    static void autoSend(BaseActivity activity, String type, String goodsId, String mode) {
        MySelfService.getInstance(activity).autoSendGoods(type, goodsId, mode, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                String text = String.valueOf(map.get("msg"));
                if ("0".equals(String.valueOf(map.get("code")))) {
                    HashMap data = (HashMap) map.get("data");
                    String position = "第" + data.get("position") + "位";
                    text = mode.equals("pyq") ? "已加入朋友圈发送，" + position
                            : (mode.equals("chadui") ? "已插队，" : "已排队，") + position + "，将发到" + data.get("groups") + "个群";
                }
                toast(activity, text);
            }

            @Override
            public void fail(HashMap map) {
                toast(activity, String.valueOf(map.get("msg")));
            }
        }, activity));
    }

    private static void toast(Activity activity, String text) {
        activity.runOnUiThread(() -> ToastUtils.showCenter(activity, text));
    }
}
