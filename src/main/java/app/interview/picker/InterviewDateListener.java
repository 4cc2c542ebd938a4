/*
 * Chains the interview date and time pickers. Once a date is chosen, it opens a 24-hour time
 * dialog on the operation dialog's context. It hands the date, the shared Calendar and the
 * callback to an InterviewTimeListener, which fills the Calendar and reports it.
 */
package app.interview.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.quavoro.message.ui.dialog.InterviewOperationDialog;
import com.dramevan.im.DispatchCallback;

import java.util.Calendar;

public final class InterviewDateListener implements DatePickerDialog.OnDateSetListener {
    public final InterviewOperationDialog dialog;
    public final Calendar calendar;
    public final DispatchCallback callback;

    public InterviewDateListener(InterviewOperationDialog dialog, Calendar calendar, DispatchCallback callback) {
        this.dialog = dialog;
        this.calendar = calendar;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        Context context = dialog.getContext();
        // The picked date rides in the time listener's fields, and the Calendar is changed only
        // when a time is also set.
        InterviewTimeListener interviewTimeListener = new InterviewTimeListener(calendar, year, month, dayOfMonth, callback);
        Calendar calendar = this.calendar;
        // The time dialog starts at the Calendar's current hour and minute.
        new TimePickerDialog(
                context,
                interviewTimeListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
        ).show();
    }
}
