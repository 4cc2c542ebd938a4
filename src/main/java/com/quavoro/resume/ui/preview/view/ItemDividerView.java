package com.quavoro.resume.ui.preview.view;

import android.widget.FrameLayout;

/**
 * FrameLayout subclass with no behaviour of its own.
 */
public class ItemDividerView extends FrameLayout {

    protected ItemDividerView() {
        super(null);
    }
}
