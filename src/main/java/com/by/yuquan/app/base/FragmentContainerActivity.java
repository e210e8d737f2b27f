/*
 * Hosts any fragment by class name: intent() stores the class name in the extras, and onCreate
 * instantiates that class with the whole extras bundle as its arguments and adds it to the
 * container.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;

/**
 * Shows one fragment that no other screen hosts: the class named by the extra "fragment", with the
 * other extras as its arguments.
 */
public class FragmentContainerActivity extends BaseActivity {
    public static final String FRAGMENT = "fragment";

    /**
     * Callers may put more extras on the returned intent before starting it; all of them, the
     * "fragment" key included, become the fragment's arguments.
     */
    public static Intent intent(Context context, Class<? extends Fragment> fragment) {
        return new Intent(context, FragmentContainerActivity.class).putExtra(FRAGMENT, fragment.getName());
    }

    public static void start(Context context, Class<? extends Fragment> fragment) {
        context.startActivity(intent(context, fragment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would show two.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        }
    }

    @Override
    public void onClick(View view) {
    }
}
