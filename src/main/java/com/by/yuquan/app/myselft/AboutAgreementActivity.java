/*
 * Loads the agreement named by the intent's "type" extra through MySelfService and shows it when
 * the answer comes. On success with a map under "data", that map's "title" becomes the screen
 * title and its "content" is rendered from HTML. Any other answer, failed or not, shows only the
 * answer's "msg" text in the content view.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Shows one agreement from the server: extra "type" "1" privacy policy, "2" user agreement, "3"
 * trade agreement.
 */
public class AboutAgreementActivity extends BaseActivity {
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutagreementactivity_layout);
        content = findViewById(R.id.agreement_content);
        // The Handler is created on the thread running onCreate, the main thread, so the posted
        // blocks update the views there whatever thread the listener is called on.
        Handler handler = new Handler();
        MySelfService.getInstance(this).getAgreement(getIntent().getStringExtra("type"), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    // A successful answer may still lack a "data" map; then its message is shown
                    // in place of the agreement.
                    if (map.get("data") instanceof HashMap) {
                        HashMap data = (HashMap) map.get("data");
                        setTitleName(String.valueOf(data.get("title")));
                        content.setText(Html.fromHtml(String.valueOf(data.get("content"))));
                    } else {
                        content.setText(String.valueOf(map.get("msg")));
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                // A failed answer is shown the same way as a success without data: its "msg" goes
                // into the content view and the title is left unchanged.
                handler.post(() -> content.setText(String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    @Override
    public void onClick(View view) {
    }
}
