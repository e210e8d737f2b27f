/*
 * Swipes sideways through pictures loaded by Glide from their addresses, using its own
 * PagerAdapter that builds one centre-cropped ImageView per address; setImages replaces the
 * addresses and tells the adapter.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures from their addresses, one page each, swiped sideways.
 */
public class Banner extends ViewPager {
    /**
     * The adapter reads this list directly, and only setImages changes it.
     */
    private final List<String> images = new ArrayList<>();

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key is the ImageView itself, which is why instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets pages that move out of range leave the container.
                container.removeView((View) object);
            }
        });
    }

    public void setImages(List<?> urls) {
        images.clear();
        for (Object url : urls) {
            // Any objects are accepted and turned into text; a null element becomes "null".
            images.add(String.valueOf(url));
        }
        getAdapter().notifyDataSetChanged();
    }
}
