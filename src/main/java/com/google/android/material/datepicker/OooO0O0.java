/*
 * A Runnable that shows a three-line error on the watcher's TextInputLayout: an invalid-format
 * message, the expected pattern and an example date in that pattern. It then hands control back to
 * the watcher by calling its OooO00o method.
 */
package com.google.android.material.datepicker;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

public final class OooO0O0 implements Runnable {

    public final DateFormatTextWatcher OooOO0;
    public final String OooOO0O;

    public OooO0O0(DateFormatTextWatcher dateFormatTextWatcher, String str) {
        this.OooOO0 = dateFormatTextWatcher;
        this.OooOO0O = str;
    }

    @Override
    public final void run() {
        DateFormatTextWatcher dateFormatTextWatcher = this.OooOO0;
        TextInputLayout textInputLayout = dateFormatTextWatcher.OooOO0;
        Context context = textInputLayout.getContext();
        String string = context.getString(R.string.mtrl_picker_invalid_format);
        String str = this.OooOO0O;
        // Spaces in the pattern and in the example are replaced with char 160, the no-break space,
        // so neither line wraps in the middle of a date. The example date comes from
        // UtcDates.OooO0oo() and is formatted with the watcher's OooOO0o format.
        textInputLayout.setError(string + "\n" + String.format(context.getString(R.string.mtrl_picker_invalid_format_use), str.replace(' ', (char) 160)) + "\n" + String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateFormatTextWatcher.OooOO0o.format(new Date(UtcDates.OooO0oo().getTimeInMillis())).replace(' ', (char) 160)));
        // Runs only after the error text has been set.
        dateFormatTextWatcher.OooO00o();
    }
}
