package com.by.yuquan.app.base.date;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.by.yuquan.app.R;

import java.util.Calendar;

/**
 * A dialog picking a date (year, month and, unless hidden, day) between two bounds; confirming
 * hands the picked date's milliseconds (start of that day, or of the month without the day) to the
 * callback.
 */
public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private Dialog dialog;
    private Callback callback;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private boolean canShowDay = true;
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        yearPicker = dialog.findViewById(R.id.date_year);
        monthPicker = dialog.findViewById(R.id.date_month);
        dayPicker = dialog.findViewById(R.id.date_day);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dialog.findViewById(R.id.date_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.date_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, canShowDay ? dayPicker.getValue() : 1);
            long time = Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), picked.getTimeInMillis()));
            this.callback.onTimeSelected(time);
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowDay(boolean canShowDay) {
        this.canShowDay = canShowDay;
        dialog.findViewById(R.id.date_day_layout).setVisibility(canShowDay ? View.VISIBLE : View.GONE);
    }

    /** Whether scrolling past the last value wraps around to the first. */
    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
        updateRanges();
    }

    public void setCanShowAnim(boolean canShowAnim) {
        dialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_Dialog : 0);
    }

    /** Opens on the given time, kept within the bounds. */
    public void show(long timestamp) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), timestamp)));
        setRange(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR));
        yearPicker.setValue(at.get(Calendar.YEAR));
        updateRanges();
        monthPicker.setValue(at.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(at.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /** Limits month and day to the bounds at the picked year and month. */
    private void updateRanges() {
        int year = yearPicker.getValue();
        boolean firstYear = year == begin.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        setRange(monthPicker, firstYear ? begin.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        setRange(dayPicker, firstYear && month == begin.get(Calendar.MONTH) + 1 ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                lastYear && month == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        yearPicker.setWrapSelectorWheel(scrollLoop);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        // Widened first, then narrowed, so that min never passes max; the value is kept in range.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Setting the bounds resets wrapping.
        picker.setWrapSelectorWheel(scrollLoop);
    }

    /** Closes the dialog and lets go of it and the callback. */
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        callback = null;
    }
}
