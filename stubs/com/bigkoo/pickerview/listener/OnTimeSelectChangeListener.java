// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// told the date each time a time picker's wheels come to rest.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
