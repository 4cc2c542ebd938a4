// Stand-in for the WheelView library (com.contrarywind), which no registry serves: told the index
// a wheel has come to rest on after the user scrolled it (OooO00o is the name the app implements).
package com.contrarywind.listener;

import com.contrarywind.view.WheelView;

public interface OnItemSelectedListener {
    void OooO00o(WheelView view, int index);
}
