/*
 * Draws a month grid once in the constructor: a header row of weekday names starting on Sunday,
 * then 42 day cells in 6 rows of 7. Three Calendar fields hold the state. today is fixed when the
 * view is created, month sits on the 1st of the shown month, and selected is the chosen date.
 * refresh repaints every cell from that state after each change. Cell clicks and the month methods
 * then notify listeners with 1-based months.
 */
package com.taltavia.app.widgets.calenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 月历：星期行 + 6 行日期，可切换上/下月、回到今天，点日期回调选中的年月日（月份从 1 开始）
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Day cells only, in row-major order; index 0 is the top-left cell under the header row.
     */
    private final TextView[] cells = new TextView[42];
    private final Calendar today = Calendar.getInstance();
    private final Calendar month = Calendar.getInstance(); // 当前显示月份的 1 号
    /**
     * Starts at the current moment, so the first refresh draws today as the selected cell.
     */
    private final Calendar selected = Calendar.getInstance();
    private OnDateSelectedListener dateListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 7; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, padding, 0, padding);
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (row == 0) {
                    cell.setText(WEEK[col]);
                    cell.setTextColor(0xFF999999);
                } else {
                    int index = (row - 1) * 7 + col;
                    cells[index] = cell;
                    // Only the grid index is captured; the day number is worked out at click time
                    // because it depends on the month shown.
                    cell.setOnClickListener(v -> onCellClick(index));
                }
            }
            addView(line);
        }
        // Staying on day 1 keeps add(MONTH) from clamping the day, for example when moving on from
        // Jan 31, and offset() reads the weekday of this 1st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        refresh();
    }

    private int offset() {
        // Count of blank cells before day 1, since Calendar.SUNDAY is 1 and the grid starts on
        // Sunday. A month whose 1st is a Wednesday (DAY_OF_WEEK 4) gives 3, so cells 0-2 are blank
        // and cell 3 shows 1.
        return month.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private boolean isShown(Calendar c, int day) {
        return c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH)
                && c.get(Calendar.DAY_OF_MONTH) == day;
    }

    private void refresh() {
        int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            // Cells before day 1 or past the last day are drawn blank; a 31-day month starting on
            // Saturday puts day 31 at index 36, within the 42 cells.
            int day = i - offset() + 1;
            boolean inMonth = day >= 1 && day <= max;
            boolean isSelected = inMonth && isShown(selected, day);
            cells[i].setText(inMonth ? String.valueOf(day) : "");
            cells[i].setBackgroundColor(isSelected ? 0xFFFF4A03 : 0);
            // Selection wins over the today highlight.
            cells[i].setTextColor(isSelected ? 0xFFFFFFFF : inMonth && isShown(today, day) ? 0xFFFF4A03 : 0xFF333333);
        }
    }

    private void onCellClick(int index) {
        int day = index - offset() + 1;
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return;
        // Only year, month and day change; the time of day already in selected stays as it was.
        selected.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
        refresh();
        if (dateListener != null) {
            dateListener.onDateSelected(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, day);
        }
    }

    private void moveMonth(int amount) {
        month.add(Calendar.MONTH, amount);
        refresh();
        if (monthListener != null) {
            monthListener.onMonthChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /** 回到本月并选中今天 */
    public void scrollToCurrent() {
        // moveMonth(0) repaints and fires onMonthChange without moving, so listeners get the month
        // change before the date callback.
        month.set(getCurYear(), getCurMonth() - 1, 1);
        selected.setTimeInMillis(today.getTimeInMillis());
        moveMonth(0);
        if (dateListener != null) {
            dateListener.onDateSelected(getCurYear(), getCurMonth(), getCurDay());
        }
    }

    public int getCurYear() {
        return today.get(Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
