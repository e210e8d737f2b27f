/*
 * Holds the title, content, cancel visibility and listener in fields and applies them in onCreate,
 * which runs when the dialog is first shown, so setTitle and isShowCancel must be called before
 * show().
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A confirm dialog: title, content, cancel and confirm; the listener runs on confirm.
 */
public class CommomDialog extends Dialog {
    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    private int cancelVisibility = View.VISIBLE;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns the dialog so it can be chained straight into show().
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);
        // A null or empty title hides the title line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        View cancel = findViewById(R.id.dialog_cancel);
        cancel.setVisibility(cancelVisibility);
        // Cancel only closes; the listener is not called.
        cancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_submit).setOnClickListener(v -> {
            // The dialog is closed before the listener runs and is passed to it.
            dismiss();
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }
}
