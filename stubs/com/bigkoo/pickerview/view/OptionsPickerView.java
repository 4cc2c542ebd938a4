// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// a picker of linked options. The app builds it itself: it sets the settings (OooOOO), calls
// OooO0O0, puts the layout into the panel, makes the WheelOptions (OooOo0o), then gives the
// lists (OooO0oO) and shows it (OooO0o0). Confirm (OooO0o, or the button tagged "submit") tells
// the settings' OnOptionsSelectListener the picked indexes. Written from the app's callers.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public PickerOptions OooOOO = new PickerOptions();
    public WheelOptions<T> OooOo0o;

    public OptionsPickerView(Context context) {
        super(context);
        OooOOO.setContext(context);
    }

    @Override
    protected PickerOptions options() {
        return OooOOO;
    }

    /** The lists of the first wheel and, per first item, of the second; then the first selection. */
    @SuppressWarnings("unchecked")
    public void OooO0oO(List<?> first, List<? extends List<?>> second) {
        if (OooOo0o == null) {
            return;
        }
        OooOo0o.setPicker((List<T>) first, (List<List<T>>) second, null);
        OooOo0o.setCurrentItems(OooOOO.OooO0Oo, OooOOO.OooO0o0, 0);
    }

    /** Tells the listener the picked indexes. */
    public void OooO0o() {
        if (OooOOO.OooO00o != null && OooOo0o != null) {
            int[] picked = OooOo0o.getCurrentItems();
            OooOOO.OooO00o.onOptionsSelect(picked[0], picked[1], picked[2], null);
        }
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) {
            OooO0o();
        }
        OooO00o();
    }
}
