// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// a date/time picker with up to six wheels (year, month, day, hour, minute, second: the views with
// ids year, month, day, hour, min, second inside the view with id timepicker of its layout), kept
// within a date range; each change is reported to the change listener, confirm (the button with
// id btnSubmit of the default layout) to the select listener. Written from the app's callers;
// cancelableOnTouchOutside is whether a tap outside closes it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.quavoro.activity.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public boolean cancelableOnTouchOutside = true;
    private final PickerOptions options;
    private final WheelView[] wheels = new WheelView[6];
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private Calendar start;
    private Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options.getContext());
        this.options = options;
        initViews();
        cancelableOnTouchOutside = options.cancelable;
        build();
    }

    @Override
    protected PickerOptions options() {
        return options;
    }

    @Override
    protected boolean isOutsideCancelable() {
        return cancelableOnTouchOutside && super.isOutsideCancelable();
    }

    @Override
    public void setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        cancelableOnTouchOutside = cancelable;
    }

    private void build() {
        View layout = LayoutInflater.from(context).inflate(
                options.customListener != null ? options.layoutRes : R.layout.pickerview_time, contentContainer);
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        } else {
            View submit = layout.findViewById(R.id.btnSubmit);
            View cancel = layout.findViewById(R.id.btnCancel);
            if (submit != null) {
                submit.setOnClickListener(v -> {
                    returnData(v);
                    dismiss();
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(v -> dismiss());
            }
            TextView title = layout.findViewById(R.id.tvTitle);
            if (title != null) {
                title.setTextSize(options.textSizeTitle);
            }
        }
        View picker = layout.findViewById(R.id.timepicker);
        if (picker != null) {
            picker.setBackgroundColor(options.bgColorWheel);
        }
        start = options.startDate;
        end = options.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            WheelView wheel = layout.findViewById(IDS[i]);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setOutTextSize(options.textSizeOut);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.getDividerType());
            wheel.setTypeface(options.getFont());
            wheel.setLoop(options.cyclic);
            wheel.setGravity(options.contentGravity);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel = options.centerLabel;
            final int field = i;
            wheel.setOnItemSelectedListener((view, index) -> onWheelChanged(field));
        }
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        show(clamp(date));
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) {
            return (Calendar) start.clone();
        }
        if (date.after(end)) {
            return (Calendar) end.clone();
        }
        return date;
    }

    /** The smallest and largest value field i can take, given the fields before it in date. */
    private int[] range(int i, Calendar date) {
        if (i == 0) {
            return new int[] {start.get(Calendar.YEAR), end.get(Calendar.YEAR)};
        }
        int min = date.getActualMinimum(FIELDS[i]);
        int max = date.getActualMaximum(FIELDS[i]);
        if (samePrefix(date, start, i)) {
            min = Math.max(min, start.get(FIELDS[i]));
        }
        if (samePrefix(date, end, i)) {
            max = Math.min(max, end.get(FIELDS[i]));
        }
        return new int[] {min, max};
    }

    /** Whether a and b agree in the fields before field i. */
    private static boolean samePrefix(Calendar a, Calendar b, int i) {
        for (int k = 0; k < i; k++) {
            if (a.get(FIELDS[k]) != b.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    /** Months show as 1..12; the other fields as they are. */
    private static int shown(int i, int value) {
        return i == 1 ? value + 1 : value;
    }

    private void show(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int[] r = range(i, date);
            wheels[i].setAdapter(new NumericWheelAdapter(shown(i, r[0]), shown(i, r[1])));
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - r[0]);
        }
    }

    /** The date the wheels show; a hidden wheel's field takes its smallest allowed value. */
    private Calendar current() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(start.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        for (int i = 0; i < 6; i++) {
            int[] r = range(i, date);
            int value = r[0];
            if (wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE) {
                value = Math.max(r[0], Math.min(r[1], r[0] + wheels[i].getCurrentItem()));
            }
            date.set(FIELDS[i], value);
        }
        return date;
    }

    private void onWheelChanged(int field) {
        Calendar date = clamp(current());
        show(date);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    /** Tells the select listener the date the wheels show. */
    public void returnData(View view) {
        if (options.timeSelectListener != null) {
            Date date = clamp(current()).getTime();
            options.timeSelectListener.onTimeSelect(date, view);
        }
    }
}
