// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a single tap on a
// photo view, with the tap's position.
package com.lxj.xpopup.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
