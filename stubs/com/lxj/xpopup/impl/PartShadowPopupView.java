// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a drop-down that
// opens full width right below (or above) its anchor view and shades the rest of the screen on
// that side. Written from the app's callers; its content area is attachPopupContainer.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Splits the screen at the anchor: below its bottom edge by default, above its top edge when
 * position() is Top, or the whole screen with no anchor. A shade fills that side, and the
 * full-width container is capped at that space, or fills it when its height is MATCH_PARENT.
 */
public class PartShadowPopupView extends BasePopupView {

    public FrameLayout attachPopupContainer;
    private final View shadow;

    public PartShadowPopupView(Context context) {
        super(context);
        shadow = new View(context);
        shadow.setBackgroundColor(0x66000000);
        addView(shadow);
        FrameLayout container = new FrameLayout(context);
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        attachPopupContainer = container;
    }

    @Override
    protected ViewGroup contentContainer() {
        return attachPopupContainer;
    }

    private boolean opensUp() {
        return info().position() == PopupPosition.Top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int[] anchor = anchorBounds();
        int space = anchor == null ? height : opensUp() ? anchor[1] : height - anchor[3];
        space = Math.max(0, space);
        shadow.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(space, MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams lp = attachPopupContainer.getLayoutParams();
        int heightSpec = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(space, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(space, MeasureSpec.AT_MOST);
        attachPopupContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int[] anchor = anchorBounds();
        int contentHeight = attachPopupContainer.getMeasuredHeight();
        if (anchor == null) {
            shadow.layout(0, 0, width, height);
            attachPopupContainer.layout(0, 0, width, contentHeight);
        } else if (opensUp()) {
            shadow.layout(0, 0, width, anchor[1]);
            attachPopupContainer.layout(0, anchor[1] - contentHeight, width, anchor[1]);
        } else {
            shadow.layout(0, anchor[3], width, height);
            attachPopupContainer.layout(0, anchor[3], width, anchor[3] + contentHeight);
        }
    }
}
