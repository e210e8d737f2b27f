/*
 * Lays out one equal-width text tab per page of a ViewPager's adapter, switches pages on tap and
 * recolours the tabs when the shown page changes.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of the pager's adapter; tapping a tab shows its page, and the
 * shown page's tab is marked.
 */
public class SlidingTabLayout extends LinearLayout {
    /**
     * Text colour of the current page's tab; NORMAL is used for the rest.
     */
    private static final int MARKED = Color.parseColor("#FF5847");
    private static final int NORMAL = Color.parseColor("#333333");

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager must already have its adapter, and tabs reflect the page count and titles at the
     * time of the call.
     */
    public void setViewPager(final ViewPager viewPager) {
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width 0 with weight 1 splits the row evenly: three tabs each take a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marked now because the page listener fires only on later changes.
        mark(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
    }

    public TextView getTitleView(int tab) {
        // The child index equals the page index; an index without a tab gives null.
        return (TextView) getChildAt(tab);
    }

    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? MARKED : NORMAL);
        }
    }
}
