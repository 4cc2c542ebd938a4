// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: an attached popup
// drawn as a speech bubble whose arrow points at the middle of its anchor view. Written from the
// app's callers.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;


import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends AttachPopupView {

    public BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
        removeView(attachPopupContainer);
        bubbleContainer = new BubbleLayout(context);
        bubbleContainer.setClickable(true);
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup contentContainer() {
        return bubbleContainer;
    }

    @Override
    protected ViewGroup placedView() {
        return bubbleContainer;
    }

    @Override
    protected int horizontalStart(int[] anchor, int contentWidth) {
        return (anchor[0] + anchor[2]) / 2 - contentWidth / 2;
    }

    @Override
    protected void onPlaced(int[] anchor, int x, boolean up) {
        bubbleContainer.setLook(up ? BubbleLayout.Look.BOTTOM : BubbleLayout.Look.TOP);
        bubbleContainer.setArrowOffset((anchor[0] + anchor[2]) / 2 - x);
    }
}
