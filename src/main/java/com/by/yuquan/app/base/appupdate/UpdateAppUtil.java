/*
 * Each getInstance call makes a new checker for the given context. updateApp asks MySelfService
 * for the newest version, checks the reply map and decides by compare against the installed
 * version name. Results go as empty messages to an optional Handler, and the offer dialog is
 * posted to the main looper, so it is built on the UI thread whichever thread delivers the reply.
 */
package com.by.yuquan.app.base.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Asks the server for the newest version and compares it with the app's version name. The Handler
 * gets 0 when a newer version exists, 201 when not and 200 when the check failed; with show, a newer
 * version is offered and its download link handed to the system.
 */
public class UpdateAppUtil {
    private final Context context;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    public static UpdateAppUtil getInstance(Context context) {
        return new UpdateAppUtil(context);
    }

    public void updateApp(boolean show, Handler handler) {
        MySelfService.getInstance(context).getNewVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                Object data = map.get("data");
                // String.valueOf makes a numeric 0 and the text "0" match alike; any other code,
                // or data that is not a map, counts as a failed check.
                if (!"0".equals(String.valueOf(map.get("code"))) || !(data instanceof HashMap)) {
                    send(handler, 200);
                    return;
                }
                HashMap version = (HashMap) data;
                String name = String.valueOf(version.get("version"));
                // Equal counts as up to date: a server "1.2" against an installed "1.2.0" compares
                // as 0 and sends 201.
                if (compare(name, AppUtils.getVerName(context)) <= 0) {
                    send(handler, 201);
                    return;
                }
                // The handler hears of the update before the dialog appears.
                send(handler, 0);
                if (show) {
                    new Handler(Looper.getMainLooper()).post(() -> offer(name, String.valueOf(version.get("content")),
                            String.valueOf(version.get("url"))));
                }
            }

            @Override
            public void fail(HashMap map) {
                send(handler, 200);
            }
        });
    }

    private void offer(String name, String content, String url) {
        new CommomDialog(context, R.style.dialog, "新版本 " + name + "\n" + content, dialog -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the view intent start even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }).setTitle("发现新版本").show();
    }

    private static void send(Handler handler, int what) {
        // A null handler is allowed and simply gets no message.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * Compares dotted version names number by number: 1.10.0 is newer than 1.9.2.
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing parts count as 0, so the loop runs to the longer name.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Parts that are not numbers count as 0, so a missing version, which String.valueOf
            // turns into "null", compares as 0 and never looks newer.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
