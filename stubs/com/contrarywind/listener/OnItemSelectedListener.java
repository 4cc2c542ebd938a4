// Stand-in for the WheelView library (com.contrarywind), which no registry serves: told the index
// a wheel has come to rest on after the user scrolled it.
package com.contrarywind.listener;

import com.contrarywind.view.WheelView;

public interface OnItemSelectedListener {
    void onItemSelected(WheelView view, int index);
}
