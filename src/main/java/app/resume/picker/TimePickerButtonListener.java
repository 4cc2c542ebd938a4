package app.resume.picker;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavoro.resume.widget.CustomTimePicker;

/**
 * Mode 0 (cancel) only calls dismiss on the picker view. Any other mode (confirm) calls returnData
 * first and then dismiss.
 */
public final class TimePickerButtonListener implements View.OnClickListener {
    public final int index;
    public final CustomTimePicker picker;

    public TimePickerButtonListener(CustomTimePicker customTimePicker, int index) {
        this.index = index;
        this.picker = customTimePicker;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // pickerView may not exist yet, so each call is guarded against null.
                BasePickerView basePickerView = picker.pickerView;
                if (basePickerView != null) {
                    basePickerView.dismiss();
                    return;
                }
                return;
            default:
                CustomTimePicker customTimePicker = picker;
                OptionsPickerView optionsPickerView = customTimePicker.pickerView;
                if (optionsPickerView != null) {
                    // This has to run before dismiss, which the cancel path also calls.
                    optionsPickerView.returnData();
                }
                BasePickerView basePickerView2 = customTimePicker.pickerView;
                if (basePickerView2 != null) {
                    basePickerView2.dismiss();
                    return;
                }
                return;
        }
    }
}
