/*
 * Tests the share screen for one jd goods item: choosing pictures, building and copying the share
 * text, saving the pictures, sending to a chat app once its package is installed, and the refusal
 * when no picture is chosen. open() starts whatever class screen() returns, so a subclass can
 * rerun these same steps on another screen.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivity_2Test extends StubServerTest {
    /** The screen under test; ShareActivityV3_2Test runs these tests on its own. */
    Class<? extends ShareActivity_2> screen() {
        return ShareActivity_2.class;
    }

    ShareActivity_2 open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen())
                .putExtra("type", "jd").putExtra("goods_id", "100012043978");
        ShareActivity_2 activity = Robolectric.buildActivity(screen(), intent).setup().get();
        // A filled title is the sign that the goods data has loaded.
        waitUntil(() -> activity.title.getText().length() > 0);
        return activity;
    }

    /**
     * Returns the text of the primary clip's first item. It throws if nothing was ever copied,
     * because there is no clip to read.
     */
    private static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void chosenPicturesAndLinesAreCopiedSavedAndSent() {
        ShareActivity_2 a = open();
        assertEquals("【券后价】¥29.9", a.tv_after_price.getText().toString());
        // One of the three pictures starts selected.
        assertEquals("已选1/3张图片", a.selectImg_txt.getText().toString());
        click(a.quanxuan_box);
        // Select-all raises the count to 3/3. Tapping row 1 then deselects that picture, giving
        // 2/3, and the select-all box unchecks because not every picture is chosen.
        click(a.listView.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("已选2/3张图片", a.selectImg_txt.getText().toString());
        assertFalse(a.quanxuan_box.isChecked());

        // These two boxes change which lines go into the copied text. The expected text below is
        // what results after both taps.
        click(a.findViewById(R.id.show_shouyi_box));
        click(a.findViewById(R.id.show_tjwa_box));
        click(a.findViewById(R.id.copy_wenan_button));
        String text = "京东京造 纯棉毛巾 3条装\n【在售价】¥39.9\n【券后价】¥29.9\n【下载地址】" + server.url()
                + "/dist/#/download?invite=YQ10001\n【领券链接】https://u.jd.com/YQ10001-100012043978\n复制本条信息，打开京东App领券下单";
        assertEquals(text, clip(a));
        // cope_tkl copies only the coupon link.
        click(a.cope_tkl);
        assertEquals("https://u.jd.com/YQ10001-100012043978", clip(a));

        click(a.findViewById(R.id.bc_layout));
        waitUntil(() -> "已保存2张图片到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Each saved picture is one insert into the content resolver, so two chosen pictures give
        // two inserts.
        assertEquals(2, shadowOf(a.getContentResolver()).getInsertStatements().size());

        // Sending is refused with a toast until a package named com.tencent.mm is installed.
        click(a.findViewById(R.id.weinxin_layout));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(wechat);
        click(a.findViewById(R.id.weinxin_layout));
        // The send starts asynchronously, so the test waits for the intent. It must carry the two
        // chosen pictures and the same text that was copied.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));

        // From 2/3, the first tap selects every picture and the second clears them all, so pyq
        // finds nothing to send.
        click(a.quanxuan_box);
        click(a.quanxuan_box);
        click(a.findViewById(R.id.pyq_layout));
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
    }
}
