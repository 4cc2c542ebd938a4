/*
 * Wraps one of two deferred actions as a Runnable, chosen by kind. Kind 0 treats the target as a
 * MaterialTimePicker; any other kind treats it as a RadialViewGroup and calls its OooOO0o.
 */
package com.google.android.material.timepicker;

public final class OooO0O0 implements Runnable {
    public final Object OooOO0O;
    // Selects which action this instance runs.
    public final int OooOO0;

    public OooO0O0(Object target, int kind) {
        this.OooOO0 = kind;
        this.OooOO0O = target;
    }

    @Override
    public final void run() {
        switch (this.OooOO0) {
            case 0:
                MaterialTimePicker materialTimePicker = (MaterialTimePicker) this.OooOO0O;
                Object listener = materialTimePicker.OooOOo;
                // If the picker's OooOOo field is not a TimePickerTextInputPresenter, null
                // included, the run does nothing.
                if (listener instanceof TimePickerTextInputPresenter) {
                    ((TimePickerTextInputPresenter) listener).OooO0Oo();
                    return;
                }
                return;
            default:
                ((RadialViewGroup) this.OooOO0O).OooOO0o();
                return;
        }
    }
}
