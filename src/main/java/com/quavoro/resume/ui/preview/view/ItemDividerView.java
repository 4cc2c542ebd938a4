/*
 * FrameLayout subclass that adds no behaviour of its own beyond the inherited layout.
 */
package com.quavoro.resume.ui.preview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ItemDividerView extends FrameLayout {

    /**
     * Passes a null context to the framework constructor.
     */
    protected ItemDividerView() {
        super(null);
    }

    public ItemDividerView(Context context) {
        super(context);
    }

    public ItemDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
