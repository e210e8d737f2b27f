/*
 * Builds the whole popup once in the constructor: a dimmed frame holding a white column with one
 * text row per SortModel, coloured by the chosen index. A row tap updates the choice, recolours
 * and reports the index but leaves the popup open; only a tap on the frame outside the rows, or
 * outside the window, closes it.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.base.ScreenTools;

import java.util.LinkedList;

/**
 * A popup listing sort choices under its anchor, the chosen one marked; a tap on a choice reports
 * its index, a tap on the dimmed rest closes the popup.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    private static final int CHOSEN = 0xFFFF7800;
    private static final int OTHER = 0xFF333333;
    /**
     * Read for the row names only while the constructor runs; isSwitch later checks only whether
     * it is empty, so items added afterwards get no rows.
     */
    private final LinkedList<SortModel> models;
    private final LinearLayout rows;
    private OnpopupWindowClick clickListener;
    /**
     * Starts at 0, so the first row is marked until another is tapped.
     */
    private int chosen;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> models) {
        super(width, height);
        this.models = models;
        FrameLayout root = new FrameLayout(context);
        // Semi-transparent black behind the rows dims the content under the popup.
        root.setBackgroundColor(0x88000000);
        root.setOnClickListener(v -> dismiss());
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        root.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A 12 dp padding converted to pixels, used on every side of each row.
        int pad = ScreenTools.instance(context).dip2px(12);
        for (int i = 0; i < models.size(); i++) {
            TextView row = new TextView(context);
            row.setText(models.get(i).name);
            row.setPadding(pad, pad, pad, pad);
            // A copy of the loop index for the click lambda.
            int index = i;
            row.setOnClickListener(v -> {
                chosen = index;
                mark();
                if (clickListener != null) {
                    clickListener.click(index);
                }
            });
            rows.addView(row);
        }
        mark();
        setContentView(root);
        // Focusable with outside touch, so touches outside the window close it; the transparent
        // background leaves only the dimmed frame visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void mark() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == chosen ? CHOSEN : OTHER);
        }
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Whether there is anything to choose from.
     */
    public boolean isSwitch() {
        // False for an empty model list.
        return !models.isEmpty();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnpopupWindowClick {
        void click(int index);
    }
}
