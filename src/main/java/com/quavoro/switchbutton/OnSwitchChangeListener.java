/*
 * Callback interface whose single method receives the switch's isOn boolean.
 */
package com.quavoro.switchbutton;

public interface OnSwitchChangeListener {
    void onSwitchChanged(boolean isOn);
}
