package com.by.yuquan.app.myselft.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.AnswerListener;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * What the account settings screens share: the signed-in user's info from the server, kept cached
 * as the JSON string USERINFO (which WeixNumberActivity reads and updates), the nickname, real name
 * and WeChat number changes, the app's cache, logout and the H5 pages.
 */
public abstract class AccountBaseActivity extends BaseActivity {
    static final int REQUEST_WX_NUMBER = 1;

    protected JsonObject user = new JsonObject();
    protected final Handler handler = new Handler();

    /** Shows the user's info. */
    protected abstract void showUser();

    /** What the screen does with the data of a server answer with code 0. */
    protected interface OnData {
        void on(Object data);
    }

    /** Reloads on every return, so changes made on the H5 pages show too. */
    @Override
    protected void onResume() {
        super.onResume();
        MySelfService.getInstance(this).getUserInfo(answer(data -> {
            user = new Gson().toJsonTree(data).getAsJsonObject();
            cacheUser();
            showUser();
        }));
    }

    /**
     * Passes the data of an accepted answer on, on the main thread; a refusal or a failed request
     * shows its msg.
     */
    protected OnLoadListener<HashMap> answer(OnData onData) {
        return new OnLoadLifefulListener<>(new AnswerListener(handler, this) {
            @Override
            protected void show(HashMap data) {
                onData.on(data);
            }
        }, this);
    }

    private void cacheUser() {
        SharedPreferencesUtils.put(this, "USERINFO", user.toString());
    }

    /** The user's value of key, or unset when there is none. */
    protected String value(String key, String unset) {
        JsonElement value = user.get(key);
        String text = value == null || value.isJsonNull() ? "" : value.getAsString();
        return TextUtils.isEmpty(text) ? unset : text;
    }

    protected String taobaoAuthText() {
        return "1".equals(value("tb_auth", "0")) ? "已授权" : "未授权";
    }

    protected void showAvatar(ImageView view) {
        Glide.with(this).load(value("avatar", "")).apply(RequestOptions.placeholderOf(R.mipmap.default_avatar))
                .into(view);
    }

    /**
     * Asks for a new nickname or real name (key "nickname" or "realname"; empty refused), saves it
     * on the server, then shows and caches it.
     */
    protected void askAndChange(String name, String key) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        EditText input = view.findViewById(R.id.input);
        input.setText(value(key, ""));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("修改" + name).setView(view)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showCenter(this, name + "不能为空");
                return;
            }
            dialog.dismiss();
            boolean nickname = "nickname".equals(key);
            MySelfService.getInstance(this).changeUserInfo(nickname ? text : "", nickname ? "" : text, "", "", "", "",
                    answer(data -> {
                        user.addProperty(key, text);
                        cacheUser();
                        showUser();
                    }));
        });
    }

    /** WeixNumberActivity edits the cached USERINFO, so it opens once the user's info is in. */
    protected void openWxNumber() {
        if (user.size() == 0) {
            return;
        }
        startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_WX_NUMBER);
    }

    /** WeixNumberActivity answers with result code 2; its wx_number is empty unless it saved one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String wxNumber = data == null ? null : data.getStringExtra("wx_number");
        if (requestCode == REQUEST_WX_NUMBER && resultCode == 2 && !TextUtils.isEmpty(wxNumber)) {
            user.addProperty("wx_number", wxNumber);
            showUser();
        }
    }

    protected void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    protected void openH5(String route) {
        startActivity(new Intent(this, AutoWebViewActivity1.class).putExtra("url",
                Url.getInstance().BASE_HTML_URL + route));
    }

    /** The size of the app's cache folders, Glide's disk cache among them. */
    protected void showCacheSize(TextView view) {
        long bytes = size(getCacheDir()) + size(getExternalCacheDir());
        view.setText(bytes < 1024 ? bytes + "B" : bytes < 1024 * 1024
                ? String.format(Locale.US, "%.1fKB", bytes / 1024.0)
                : String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024)));
    }

    /** Empties Glide's caches and the cache folders, then shows the new size. */
    protected void clearCache(TextView sizeView) {
        Glide.get(this).clearMemory();
        new Thread(() -> {
            Glide.get(this).clearDiskCache();
            deleteContents(getCacheDir());
            deleteContents(getExternalCacheDir());
            handler.post(() -> {
                if (isAlive()) {
                    showCacheSize(sizeView);
                    ToastUtils.showCenter(this, "清除成功");
                }
            });
        }).start();
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long sum = 0;
        for (File child : children) {
            sum += size(child);
        }
        return sum;
    }

    private static void deleteContents(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    protected void askLogout() {
        new CommomDialog(this, R.style.dialog, "确定退出登录吗？", dialog -> forgetUser()).setTitle("退出登录").show();
    }

    /**
     * Forgets the user (USERINFO and every saved value but the device's server setting "ip_*") and
     * returns to the start: the launcher screen, in a new task.
     */
    protected void forgetUser() {
        SharedPreferences preferences = getSharedPreferences(SharedPreferencesUtils.FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!key.startsWith("ip_")) {
                editor.remove(key);
            }
        }
        editor.apply();
        Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(start);
        finish();
    }

    @Override
    public void onClick(View view) {
    }
}
