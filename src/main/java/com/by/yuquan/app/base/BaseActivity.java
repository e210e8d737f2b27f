/*
 * Base for the app's activities: fills the shared title bar, makes subclasses handle clicks,
 * reports through Lifeful whether the screen can still be updated, and releases a ButterKnife
 * binding on destroy.
 */
package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

public abstract class BaseActivity extends AppCompatActivity implements Lifeful, View.OnClickListener {
    /**
     * Subclasses store their binding here so onDestroy can release it.
     */
    public Unbinder unbinder;

    /**
     * Shows the title in the shared title bar; its back button finishes the screen.
     */
    public void setTitleName(String name) {
        TextView title = findViewById(R.id.titleBar_title);
        // The null checks let layouts without the title bar views call this; nothing happens then.
        if (title != null) {
            title.setText(name);
        }
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    public abstract void onClick(View view);

    @Override
    public boolean isAlive() {
        // False once finishing or destroyed, so late callbacks can skip touching views.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared after unbinding so that a repeated call does nothing.
            unbinder = null;
        }
        super.onDestroy();
    }
}
