/*
 * Callback interface taking the switch's isOn boolean and returning a boolean result.
 */
package com.quavoro.switchbutton;

public interface OnSwitchTouchListener {
    boolean onSwitchTouch(boolean isOn);
}
