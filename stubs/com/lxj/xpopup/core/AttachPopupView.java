// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup that opens
// right below (or above) its anchor view, lined up with the anchor's left edge and kept on screen.
// Written from the app's callers; its content area is attachPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        FrameLayout container = new FrameLayout(context);
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        attachPopupContainer = container;
    }

    @Override
    protected ViewGroup contentContainer() {
        return attachPopupContainer;
    }

    /** The view placed next to the anchor. */
    protected ViewGroup placedView() {
        return attachPopupContainer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int contentWidth = info().popupWidth;
        placedView().measure(contentWidth > 0
                        ? MeasureSpec.makeMeasureSpec(Math.min(contentWidth, width), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewGroup view = placedView();
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int width = right - left;
        int height = bottom - top;
        int[] anchor = anchorBounds();
        if (anchor == null) {
            int x = (width - w) / 2;
            int y = (height - h) / 2;
            view.layout(x, y, x + w, y + h);
            return;
        }
        boolean up = opensUp(anchor, h, height);
        int x = Math.max(0, Math.min(horizontalStart(anchor, w) + info().offsetX, width - w));
        int y = (up ? anchor[1] - h : anchor[3]) + info().offsetY;
        view.layout(x, y, x + w, y + h);
        onPlaced(anchor, x, up);
    }

    /** Above the anchor when asked for, or when it does not fit below but fits above. */
    protected boolean opensUp(int[] anchor, int contentHeight, int height) {
        PopupPosition position = info().position();
        if (position != null) {
            return position == PopupPosition.Top;
        }
        return anchor[3] + contentHeight > height && anchor[1] - contentHeight >= 0;
    }

    protected int horizontalStart(int[] anchor, int contentWidth) {
        return anchor[0];
    }

    /** Called once the content is placed at x, above (up) or below the anchor. */
    protected void onPlaced(int[] anchor, int x, boolean up) {
    }
}
