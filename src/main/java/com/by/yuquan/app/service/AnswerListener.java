package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Hands the data of an accepted answer to show() on the screen's handler; a refusal, or a call that
 * got no answer, is shown as a centred toast of its message.
 */
public abstract class AnswerListener implements OnLoadListener<HashMap> {
    private final Handler handler;
    private final Context context;

    public AnswerListener(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    protected abstract void show(HashMap data);

    @Override
    public void success(final HashMap map) {
        handler.post(() -> {
            if ("0".equals(String.valueOf(map.get("code")))) {
                show((HashMap) map.get("data"));
            } else {
                ToastUtils.showCenter(context, String.valueOf(map.get("msg")));
            }
        });
    }

    @Override
    public void fail(final HashMap map) {
        handler.post(() -> ToastUtils.showCenter(context, String.valueOf(map.get("msg"))));
    }
}
