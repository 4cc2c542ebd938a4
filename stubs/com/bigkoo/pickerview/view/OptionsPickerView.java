// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// a picker of linked options. The app builds it itself: it sets the settings (mPickerOptions),
// calls initViews, puts the layout into the panel, makes the WheelOptions (wheelOptions), then
// gives the lists (setPicker) and shows it (show). Confirm (returnData, or the button tagged
// "submit") tells the settings' OnOptionsSelectListener the picked indexes. Written from the
// app's callers.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public PickerOptions mPickerOptions = new PickerOptions();
    public WheelOptions<T> wheelOptions;

    public OptionsPickerView(Context context) {
        super(context);
        mPickerOptions.setContext(context);
    }

    @Override
    protected PickerOptions options() {
        return mPickerOptions;
    }

    /** The lists of the first wheel and, per first item, of the second; then the first selection. */
    @SuppressWarnings("unchecked")
    public void setPicker(List<?> first, List<? extends List<?>> second) {
        if (wheelOptions == null) {
            return;
        }
        wheelOptions.setPicker((List<T>) first, (List<List<T>>) second, null);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, 0);
    }

    /** Tells the listener the picked indexes. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && wheelOptions != null) {
            int[] picked = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], null);
        }
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) {
            returnData();
        }
        dismiss();
    }
}
