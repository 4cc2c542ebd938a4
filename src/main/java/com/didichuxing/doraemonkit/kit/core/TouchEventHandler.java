/*
 * Declares a listener for move, resize and bounds changes; the handler keeps no state, and its
 * onTouch returns true for every event, marking each one as consumed.
 */
package com.didichuxing.doraemonkit.kit.core;

import android.view.MotionEvent;
import android.view.View;

public class TouchEventHandler {

    public TouchEventHandler(PositionListener eventListener) {

    }

    public void setEventListener(PositionListener eventListener) {

    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    public interface PositionListener {

        void onMove(int x, int y);

        void onResize(int width, int height);

        void onBoundsChange(int x, int y, int width, int height);

    }
}
