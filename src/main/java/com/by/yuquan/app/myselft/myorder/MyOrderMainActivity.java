package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * With the extra "notmenu" true the order page (MyOrderMainFragment), else the order menu that the
 * server sends (MyOrderMenuFragment).
 */
public class MyOrderMainActivity extends BaseActivity {
    /**
     * The shop types {id, name} from the server, listed by the team orders' filter.
     */
    public static ArrayList<HashMap> ORDER_TYPES = new ArrayList<>();

    /**
     * The id of the shop type last chosen in the team orders' filter.
     */
    public static String ORDER_TYPE_INTO = "";

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        handler = new Handler();
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra("notmenu", false)) {
            show(new MyOrderMainFragment());
            loadOrderTypes();
        } else {
            loadMenu();
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    private void loadOrderTypes() {
        MySelfService.getInstance(this).getOrderTypes(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    if ("0".equals(String.valueOf(msg.get("code"))) && msg.get("data") instanceof ArrayList) {
                        ORDER_TYPES = (ArrayList<HashMap>) msg.get("data");
                    }
                });
            }

            // Without the server's types the filter lists its own.
            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /**
     * A refused or failed load shows its message over an empty menu, whose back button still works.
     */
    private void loadMenu() {
        MySelfService.getInstance(this).getOrderMenu(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    if ("0".equals(String.valueOf(msg.get("code"))) && msg.get("data") instanceof ArrayList) {
                        show(new MyOrderMenuFragment((ArrayList) msg.get("data")));
                    } else {
                        fail(msg);
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                handler.post(() -> {
                    ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(msg.get("msg")));
                    show(new MyOrderMenuFragment(new ArrayList()));
                });
            }
        }, this));
    }

    @Override
    public void onClick(View view) {
    }
}
