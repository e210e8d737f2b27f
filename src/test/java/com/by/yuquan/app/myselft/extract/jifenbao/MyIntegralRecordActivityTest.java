/*
 * Checks the points record list of MyIntegralRecordActivity against the stub server: paging by
 * scrolling, filtering by a month picked in a date dialog, and clearing the filter. The adapter
 * count includes one trailing row, either loading or "no more", so ten records on screen count as
 * 11. The helpers read rows by adapter position and scroll each into view first. ended() reads the
 * last row, which also drives the next page to load.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralRecordActivityTest extends StubServerTest {
    /**
     * Set at the start of the test; every helper reads the list through it.
     */
    private MyIntegralRecordActivity activity;

    /** The row at the position, scrolled into view. */
    private View row(int position) {
        activity.profit_record_listview.scrollToPosition(position);
        // scrollToPosition only schedules a layout. Idling the main looper runs it, so that the
        // holder lookup below finds the row instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.profit_record_listview.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int count() {
        return activity.profit_record_listview.getAdapter().getItemCount();
    }

    /** The list shows its no-more row. */
    private boolean ended() {
        // The last position is the trailing row. Only the end-of-list row is a bare TextView
        // carrying the no-more text.
        View last = row(count() - 1);
        return last instanceof TextView && "没有更多了".equals(((TextView) last).getText().toString());
    }

    /**
     * Always picks year 2026. It opens the dialog, sets both pickers and confirms.
     */
    private void pickMonth(int month) {
        click(activity.tv_date_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.date_year)).setValue(2026);
        ((NumberPicker) dialog.findViewById(R.id.date_month)).setValue(month);
        click(dialog.findViewById(R.id.date_confirm));
    }

    @Test
    public void pagesFilterByMonthAndClear() {
        activity = Robolectric.setupActivity(MyIntegralRecordActivity.class);
        RecyclerView list = activity.profit_record_listview;
        // Ten newest records and the loading row; the next page waits for a scroll.
        waitUntil(() -> count() == 11);
        View first = row(0);
        assertEquals("购物返积分", text(first, R.id.tv_title));
        assertEquals("+12.50", text(first, R.id.tv_price));
        // The first row's price is drawn in #D92121, while the row at position 2 uses #2F2F2F.
        assertEquals(Color.parseColor("#D92121"), ((TextView) first.findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals(Color.parseColor("#2F2F2F"), ((TextView) row(2).findViewById(R.id.tv_price)).getCurrentTextColor());

        // Scrolled to the end: the second page, then an empty third one ends the list.
        waitUntil(this::ended);
        // 16 is fifteen records plus the end row. The divider v_line is hidden only on the last
        // record, at position 14.
        assertEquals(16, count());
        assertEquals(View.VISIBLE, row(13).findViewById(R.id.v_line).getVisibility());
        assertEquals(View.GONE, row(14).findViewById(R.id.v_line).getVisibility());

        // A short month shows no row after its rows.
        pickMonth(5);
        // With five records and no trailing row the count is exactly 5.
        waitUntil(() -> count() == 5);
        // July gets eleven records: picked while the list is short, its first page loads once.
        for (int day = 1; day <= 5; day++) {
            JsonObject record = new JsonObject();
            record.addProperty("kind", "invite");
            record.addProperty("types", "邀请好友");
            record.addProperty("price", "+1.00");
            // created_at is a seconds value offset by day * 3600, so the five added records lie an
            // hour apart.
            record.addProperty("created_at", 1782907200L + day * 3600);
            server.db.getAsJsonObject("points").getAsJsonArray("records").add(record);
        }
        pickMonth(7);
        waitUntil(() -> count() == 11);
        waitUntil(this::ended);
        // The first page gives 10 records plus the loading row (11). The end then leaves eleven
        // records plus the end row, 12 in all.
        assertEquals(12, count());
        assertEquals("2026年7月", activity.tvDate.getText().toString());
        assertEquals(View.VISIBLE, activity.cleardata_layout.getVisibility());
        assertEquals("每日签到", text(row(0), R.id.tv_title));
        assertEquals("邀请好友", text(row(10), R.id.tv_title));

        pickMonth(6);
        // A month with no records shows the empty layout and hides the list.
        waitUntil(() -> activity.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        click(activity.cleardata_layout);
        // Clearing brings back the unfiltered first page of 11 rows, sets the label back to 全部 and
        // hides the clear button.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && count() == 11);
        assertEquals("全部", activity.tvDate.getText().toString());
        assertEquals(View.GONE, activity.cleardata_layout.getVisibility());
    }
}
