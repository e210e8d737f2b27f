/*
 * Works as one Robolectric test. It fills and submits SettingIpActivity's custom server form,
 * idles the main looper, then turns the -Dscreen name into an intent, adds the parsed extras and
 * builds that activity. After idling for -Dwait milliseconds, 3000 by default, it prints the
 * visible text depth-first and draws the decor view into the PNG.
 */
package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here (README): points it at a running stub server through
 * the server setting, as a user does, then opens the launcher screen or the one named by -Dscreen
 * (an activity, or a fragment shown by FragmentContainerActivity) with the extras of -Dextras
 * ("key=text,key:int=1"), prints what it shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dserver a local default is used; the HTML base is that address plus /dist/#.
        String server = System.getProperty("server", "http://127.0.0.1:8080");
        SettingIpActivity setting = Robolectric.setupActivity(SettingIpActivity.class);
        setting.zidingyi.setChecked(true);
        setting.serviceUrl.setText(server);
        setting.h5Url.setText(server + "/dist/#");
        setting.findViewById(R.id.submit).performClick();
        // The settings screen is finished so that it plays no part in the screen under test.
        setting.finish();
        idle(0);

        Intent intent = intent(System.getProperty("screen", ""));
        // An empty -Dextras splits into one empty entry, which has no '=' and is skipped. Only the
        // first '=' splits, so "q=a=b" stores "a=b" under q. A key ending in :int drops that
        // suffix and stores an int: "id:int=7" puts 7 under id, and a non-number throws
        // NumberFormatException.
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // The class is read back from the intent's component, so the launcher, fragment and plain
        // activity cases all end in one activity class to build.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(Long.getLong("wait", 3000));

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }

    private static Intent intent(String name) throws ClassNotFoundException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        if (name.isEmpty()) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        // A leading dot means the app package: ".myselft.AboutFragment" becomes
        // com.by.yuquan.app.myselft.AboutFragment.
        Class<?> screen = Class.forName(name.startsWith(".") ? "com.by.yuquan.app" + name : name);
        if (Fragment.class.isAssignableFrom(screen)) {
            return FragmentContainerActivity.intent(app, screen.asSubclass(Fragment.class));
        }
        return new Intent(app, screen);
    }

    /** Runs the main looper for a while, so that the server's answers reach the screen. */
    private static void idle(long millis) throws InterruptedException {
        // Even for zero millis the loop runs once with a 50 ms sleep, and the final idle runs work
        // posted during the last sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty edit field prints its hint in brackets instead; a missing hint prints as
            // [null].
            if (text.length() == 0 && view instanceof EditText) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
