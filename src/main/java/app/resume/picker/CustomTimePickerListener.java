package app.resume.picker;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.quavoro.resume.R;
import com.quavoro.resume.widget.CustomTimePicker;

/**
 * Connects the custom picker layout's cancel and confirm buttons to TimePickerButtonListener modes
 * 0 and 1, and takes the confirmed year and month.
 */
public final class CustomTimePickerListener implements OnOptionsSelectListener, CustomListener {
    public final CustomTimePicker picker;

    public CustomTimePickerListener(CustomTimePicker customTimePicker) {
        this.picker = customTimePicker;
    }

    /**
     * The inflated layout must contain both button ids, or findViewById returns null and the call
     * fails.
     */
    @Override
    public void customLayout(View view) {
        ((TextView) view.findViewById(R.id.tv_select_cancel)).setOnClickListener(new TimePickerButtonListener(picker, 0));
        ((TextView) view.findViewById(R.id.tv_select_confirm)).setOnClickListener(new TimePickerButtonListener(picker, 1));
    }

    /**
     * The picked year and month as "yyyy/MM" (the form of the entry date), or "至今"; a month before
     * the entry date is refused with a toast.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        String year = picker.getYears().get(options1);
        String time = "至今".equals(year) ? year
                : year.replace("年", "") + "/" + picker.getYearMonths().get(options1).get(options2).replace("月", "");
        if (!"至今".equals(time) && !picker.getMinTime().isEmpty() && time.compareTo(picker.getMinTime()) < 0) {
            Toast.makeText(picker.getContext(), "离职时间需要晚于入职时间", Toast.LENGTH_SHORT).show();
            return;
        }
        picker.setSelectedTime(time);
        if (picker.getCallback() != null) {
            picker.getCallback().invoke(time);
        } else if (picker.getTargetView() != null) {
            picker.getTargetView().setText(time);
        }
    }
}
