// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a sheet along the
// bottom of the screen over a dimmed background. Written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;


public class BottomPopupView extends BasePopupView {

    public FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected ViewGroup contentContainer() {
        return bottomPopupContainer;
    }
}
