package app.resume.picker;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.quavoro.resume.R;
import com.quavoro.resume.widget.CustomTimePicker;

/**
 * Connects the custom picker layout's cancel and confirm buttons to TimePickerButtonListener modes
 * 0 and 1.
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
}
