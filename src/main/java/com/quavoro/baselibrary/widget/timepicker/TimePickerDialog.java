/*
 * Bottom-anchored dialog that lets the user pick a date and time on up to six scroll wheels, then
 * hands the chosen Date to a callback. Callers fill the public fields (mode, year or date range,
 * initial selection, styling, listener) before the dialog is first created. onCreate reads them
 * once: it picks which wheels are active, validates the range and applies it through
 * updateDateRange, sets the initial position and styles every wheel alike. Scrolling stores the
 * latest date in a one-slot array shared with the submit handler, which delivers it and closes the
 * dialog, while cancel only closes.
 */
package com.quavoro.baselibrary.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.quavoro.baselibrary.R;
import com.quavoro.baselibrary.widget.timepicker.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog to select time.
 */
public class TimePickerDialog extends Dialog {

    /**
     * Chooses which wheels are live, in order year, month, day, hour, minute, second. For example,
     * YM enables only the first two wheels.
     */
    public enum Mode {
        YMDHMS,
        YMDHM,
        YMDH,
        YMD,
        YM,
        Y
    }

    /**
     * Zero marks minYear or maxYear as unset. Because int fields start at 0, a caller who sets
     * neither leaves the wheel's own year bounds untouched.
     */
    public static final int DEFAULT_VALUE = 0;

    public String title;
    public Mode type;
    public boolean labelCenter;
    public boolean showLabel;
    public WheelTime wheelTime;
    public OnTimePickerListener listener;
    public WheelView.DividerType dividerType;
    /**
     * This field and the styling fields after it are copied to all six wheels once in onCreate, so
     * changing them later does not reach wheels that are already built.
     */
    public float lineSpacing;
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Initial wheel position; when null, the current time is used. updateDateRange may replace
     * this reference with startDate or endDate itself.
     */
    public Calendar selectedDate;
    public int minYear;
    public int maxYear;
    public Typeface typeface;
    public int textSize;
    public int itemsVisibleCount;
    public boolean alphaGradient;

    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnTimePickerListener {
        void onTimeSelected(Date date, View v);
    }

    /**
     * Takes effect only if called before onCreate, which reads minYear and maxYear once. A
     * startDate or endDate set by the caller still overrides these years.
     */
    public final void setDefaultYearRange() {
        // Default Time View visible range is 2022-2030
        this.minYear = 2022;
        this.maxYear = 2030;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickerview_time);
        // When title is null, the title view keeps whatever text the layout gives it.
        if (title != null) {
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
        View btnSubmit = findViewById(R.id.btn_submit);
        // A one-slot array lets the submit handler and the scroll listener share and replace the
        // same Date, since a captured local variable must stay effectively final.
        final Date[] pending = new Date[1];
        // Submit delivers the current selection to the listener, then dismisses. Scrolling only
        // records it.
        btnSubmit.setOnClickListener(v -> {
            // The listener receives the submit button as its view. The dialog is dismissed whether
            // or not a listener is set.
            if (listener != null && pending[0] != null) {
                listener.onTimeSelected(pending[0], v);
            }
            dismiss();
        });
        TextView btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        LinearLayout timePickerView = findViewById(R.id.timepicker);
        //Time Picker initialize type, default all can click type: "xxxx-xx-xx xx:xx:xx"
        boolean[] activeType = new boolean[]{true, true, true, true, true, true};
        // type must be set before the dialog is created, because a switch on a null enum throws
        // NullPointerException. Each flag enables one wheel, in the same order as the Mode
        // letters.
        switch (type) {
            case YMD: // "xxxx-xx-xx"
                activeType = new boolean[]{true, true, true, false, false, false};
                break;
            case YMDH: // "xxxx-xx-xx xx"
                activeType = new boolean[]{true, true, true, true, false, false};
                break;
            case YMDHM: // "xxxx-xx-xx xx:xx"
                activeType = new boolean[]{true, true, true, true, true, false};
                break;
            case YMDHMS:
                activeType = new boolean[]{true, true, true, true, true, true};
                break;
            case YM: // "xxxx-xx"
                activeType = new boolean[]{true, true, false, false, false, false};
                break;
            case Y: // "xxxx"
                activeType = new boolean[]{true, false, false, false, false, false};
                break;
        }


        wheelTime = new WheelTime(timePickerView, activeType, textSize);
        // Record the selection when it is changed, for delivery on submit.
        wheelTime.onTimeScrollListener = (time, view) -> pending[0] = WheelTime.getDate(time);
        wheelTime.isCenterLabel = labelCenter;
        // Time Picker initialize visible time range
        if (minYear != DEFAULT_VALUE && maxYear != DEFAULT_VALUE && minYear <= maxYear) {
            wheelTime.startYear = minYear;
            wheelTime.endYear = maxYear;
        }
        // Range priority [startDate,endDate] > [minYear,maxYear]

        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                updateDateRange();
            }
        } else if (startDate != null) {
            if (startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                updateDateRange();
            }
        } else if (endDate != null) {
            if (endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                updateDateRange();
            }
        } else {
            updateDateRange();
        }

        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        // Without a selection, the wheels start at the current time, down to the second.
        if (selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            hours = selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = selectedDate.get(Calendar.MINUTE);
            seconds = selectedDate.get(Calendar.SECOND);
        }
        // Rebuilding the date from the six values and zeroing milliseconds means a submit without
        // any scrolling still delivers exactly the date the wheels start on.
        calendar.set(year, month, day, hours, minute, seconds);
        calendar.set(Calendar.MILLISECOND, 0);
        pending[0] = calendar.getTime();
        // Runs after the range fields are set, so the initial position is laid out within those
        // bounds.
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
        // Unit labels for year through second are set only when labels are not drawn centered.
        if (showLabel && !wheelTime.isCenterLabel) {
            wheelTime.yearWheel.setLabel("年");
            wheelTime.monthWheel.setLabel("月");
            wheelTime.dayWheel.setLabel("日");
            wheelTime.hourWheel.setLabel("时");
            wheelTime.minuteWheel.setLabel("分");
            wheelTime.secondWheel.setLabel("秒");
        }
        wheelTime.dayWheel.setItemsVisibleCount(itemsVisibleCount);
        wheelTime.monthWheel.setItemsVisibleCount(itemsVisibleCount);
        wheelTime.yearWheel.setItemsVisibleCount(itemsVisibleCount);
        wheelTime.hourWheel.setItemsVisibleCount(itemsVisibleCount);
        wheelTime.minuteWheel.setItemsVisibleCount(itemsVisibleCount);
        wheelTime.secondWheel.setItemsVisibleCount(itemsVisibleCount);
        // Looping is turned off on every wheel, so each one stops at its first and last item
        // instead of wrapping around.
        wheelTime.yearWheel.setLoop(false);
        wheelTime.monthWheel.setLoop(false);
        wheelTime.dayWheel.setLoop(false);
        wheelTime.hourWheel.setLoop(false);
        wheelTime.minuteWheel.setLoop(false);
        wheelTime.secondWheel.setLoop(false);
        wheelTime.dayWheel.setDividerColor(dividerColor);
        wheelTime.monthWheel.setDividerColor(dividerColor);
        wheelTime.yearWheel.setDividerColor(dividerColor);
        wheelTime.hourWheel.setDividerColor(dividerColor);
        wheelTime.minuteWheel.setDividerColor(dividerColor);
        wheelTime.secondWheel.setDividerColor(dividerColor);
        wheelTime.dayWheel.setDividerType(dividerType);
        wheelTime.monthWheel.setDividerType(dividerType);
        wheelTime.yearWheel.setDividerType(dividerType);
        wheelTime.hourWheel.setDividerType(dividerType);
        wheelTime.minuteWheel.setDividerType(dividerType);
        wheelTime.secondWheel.setDividerType(dividerType);
        wheelTime.dayWheel.setLineSpacingMultiplier(lineSpacing);
        wheelTime.monthWheel.setLineSpacingMultiplier(lineSpacing);
        wheelTime.yearWheel.setLineSpacingMultiplier(lineSpacing);
        wheelTime.hourWheel.setLineSpacingMultiplier(lineSpacing);
        wheelTime.minuteWheel.setLineSpacingMultiplier(lineSpacing);
        wheelTime.secondWheel.setLineSpacingMultiplier(lineSpacing);
        wheelTime.dayWheel.setTextColorOut(textColorOut);
        wheelTime.monthWheel.setTextColorOut(textColorOut);
        wheelTime.yearWheel.setTextColorOut(textColorOut);
        wheelTime.hourWheel.setTextColorOut(textColorOut);
        wheelTime.minuteWheel.setTextColorOut(textColorOut);
        wheelTime.secondWheel.setTextColorOut(textColorOut);
        wheelTime.dayWheel.setTextColorCenter(textColorCenter);
        wheelTime.monthWheel.setTextColorCenter(textColorCenter);
        wheelTime.yearWheel.setTextColorCenter(textColorCenter);
        wheelTime.hourWheel.setTextColorCenter(textColorCenter);
        wheelTime.minuteWheel.setTextColorCenter(textColorCenter);
        wheelTime.secondWheel.setTextColorCenter(textColorCenter);
        wheelTime.dayWheel.labelOnCenterOnly = false;
        wheelTime.monthWheel.labelOnCenterOnly = false;
        wheelTime.yearWheel.labelOnCenterOnly = false;
        wheelTime.hourWheel.labelOnCenterOnly = false;
        wheelTime.minuteWheel.labelOnCenterOnly = false;
        wheelTime.secondWheel.labelOnCenterOnly = false;
        wheelTime.dayWheel.setTypeface(typeface);
        wheelTime.monthWheel.setTypeface(typeface);
        wheelTime.yearWheel.setTypeface(typeface);
        wheelTime.hourWheel.setTypeface(typeface);
        wheelTime.minuteWheel.setTypeface(typeface);
        wheelTime.secondWheel.setTypeface(typeface);
        wheelTime.dayWheel.setAlphaGradient(alphaGradient);
        wheelTime.monthWheel.setAlphaGradient(alphaGradient);
        wheelTime.yearWheel.setAlphaGradient(alphaGradient);
        wheelTime.hourWheel.setAlphaGradient(alphaGradient);
        wheelTime.minuteWheel.setAlphaGradient(alphaGradient);
        wheelTime.secondWheel.setAlphaGradient(alphaGradient);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window;
        // getWindow can return null, hence the check. Bottom gravity is reapplied each time the
        // dialog starts.
        if ((window = getWindow()) != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }


    /**
     * Applies [startDate, endDate] to the wheels and keeps the selected date inside that range.
     */
    public final void updateDateRange() {
        // With only an end given, it is adopted only if strictly after the wheel's current start,
        // compared by year, then month, then day. For example, with a start of 2022-06-15, an end
        // of 2022-06-15 is ignored and 2022-06-16 is taken. Months move from Calendar's zero-based
        // value to one-based, so June (5) is stored as 6.
        if (startDate == null && endDate != null) {
            int year = endDate.get(Calendar.YEAR);
            int month = endDate.get(Calendar.MONTH) + 1;
            int day = endDate.get(Calendar.DAY_OF_MONTH);
            // Only take the end date if it is after the current start
            if (year > wheelTime.startYear) {
                wheelTime.endYear = year;
                wheelTime.endMonth = month;
                wheelTime.endDay = day;
            } else if (year == wheelTime.startYear) {
                if (month > wheelTime.startMonth) {
                    wheelTime.endYear = year;
                    wheelTime.endMonth = month;
                    wheelTime.endDay = day;
                } else if (month == wheelTime.startMonth && day > wheelTime.startDay) {
                    wheelTime.endYear = year;
                    wheelTime.endMonth = month;
                    wheelTime.endDay = day;
                }
            }
        } else if (startDate != null && endDate == null) {
            // Mirror case: a lone start is adopted only if strictly before the wheel's current
            // end, using the same year, month, day order and one-based month.
            int year = startDate.get(Calendar.YEAR);
            int month = startDate.get(Calendar.MONTH) + 1;
            int day = startDate.get(Calendar.DAY_OF_MONTH);
            // Only take the start date if it is before the current end
            if (year < wheelTime.endYear) {
                wheelTime.startMonth = month;
                wheelTime.startDay = day;
                wheelTime.startYear = year;
            } else if (year == wheelTime.endYear) {
                if (month < wheelTime.endMonth) {
                    wheelTime.startMonth = month;
                    wheelTime.startDay = day;
                    wheelTime.startYear = year;
                } else if (month == wheelTime.endMonth && day < wheelTime.endDay) {
                    wheelTime.startMonth = month;
                    wheelTime.startDay = day;
                    wheelTime.startYear = year;
                }
            }
        } else if (startDate != null) {
            // With both ends given, they are copied as they are. onCreate has already rejected a
            // start later than the end.
            wheelTime.startYear = startDate.get(Calendar.YEAR);
            wheelTime.endYear = endDate.get(Calendar.YEAR);
            wheelTime.startMonth = startDate.get(Calendar.MONTH) + 1;
            wheelTime.endMonth = endDate.get(Calendar.MONTH) + 1;
            wheelTime.startDay = startDate.get(Calendar.DAY_OF_MONTH);
            wheelTime.endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        // With both ends, a null or out-of-range selection moves to the start. For example, a
        // range of 2023-01-10 to 2023-12-31 with a selection of 2024-05-01 becomes 2023-01-10.
        // With a single end, the selection is replaced by that end every time, even when the bound
        // itself was not adopted above.
        if (startDate != null && endDate != null) {
            if (selectedDate == null || selectedDate.getTimeInMillis() < startDate.getTimeInMillis() || selectedDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                selectedDate = startDate;
            }
        } else if (startDate != null) {
            selectedDate = startDate;
        } else if (endDate != null) {
            selectedDate = endDate;
        }
    }

}
