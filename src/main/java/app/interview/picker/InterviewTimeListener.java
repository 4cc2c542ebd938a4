/*
 * Writes the chosen hour and minute, with the stored year, month and day, into the shared
 * Calendar, then passes that same Calendar object to the callback.
 */
package app.interview.picker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dramevan.im.DispatchCallback;

import java.util.Calendar;

public final class InterviewTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final int year;
    public final int month;
    public final int day;
    public final DispatchCallback callback;

    public InterviewTimeListener(Calendar calendar, int year, int month, int day, DispatchCallback callback) {
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.callback = callback;
    }

    @Override
    public final void onTimeSet(TimePicker timePickerView, int hourOfDay, int minute) {

        // The month is zero-based as the date picker gives it, matching Calendar's numbering.
        // Seconds and milliseconds keep what the Calendar held.
        calendar.set(year, month, day, hourOfDay, minute);
        callback.invoke(calendar);
    }
}
