/*
 * Sets a UIAlphaImageButton's alpha from its pressed and enabled state, using two levels read once
 * from theme attributes when the helper is built. Two flags switch either effect off. Alpha
 * changes only when an apply method or setDisabledAlphaEnabled runs.
 */
package com.quavoro.baselibrary.widget.titlebar.widget;

import android.content.Context;
import android.util.TypedValue;

import com.quavoro.baselibrary.widget.titlebar.R;

class UIAlphaViewHelper {
    public final UIAlphaImageButton button;
    public final float pressedAlpha;
    public final float disabledAlpha;
    public boolean pressedAlphaEnabled = true;
    public boolean disabledAlphaEnabled = true;

    public UIAlphaViewHelper(UIAlphaImageButton button) {
        this.button = button;

        // Alpha values come from theme attributes; 0 (unset) falls back to 0.5
        Context context1 = button.getContext();
        TypedValue typedValue = new TypedValue();
        context1.getTheme().resolveAttribute(R.attr.ui_alpha_pressed, typedValue, true);
        float pressedAlpha = typedValue.getFloat();
        this.pressedAlpha = pressedAlpha != 0 ? pressedAlpha : 0.5f;

        Context context2 = button.getContext();
        TypedValue typedValue2 = new TypedValue();
        context2.getTheme().resolveAttribute(R.attr.ui_alpha_disabled, typedValue2, true);
        float disabledAlpha = typedValue2.getFloat();
        this.disabledAlpha = disabledAlpha != 0 ? disabledAlpha : 0.5f;
    }

    /**
     * Yields disabledAlpha only when the effect is on and enabled is false, and 1 otherwise; with
     * the attribute unset, a disabled button gets 0.5.
     */
    public final void applyDisabledAlpha(UIAlphaImageButton button, boolean enabled) {
        button.setAlpha(disabledAlphaEnabled && !enabled ? disabledAlpha : 1f);
    }

    /**
     * Enabled is read from the stored button and clickability from the argument; a disabled button
     * keeps its current alpha when the disabled effect is off.
     */
    public final void applyPressedAlpha(UIAlphaImageButton button, boolean pressed) {
        UIAlphaImageButton btn = this.button;
        if (btn.isEnabled()) {
            btn.setAlpha(pressedAlphaEnabled && pressed && button.isClickable() ? pressedAlpha : 1f);
        } else {
            if (disabledAlphaEnabled) {
                button.setAlpha(disabledAlpha);
            }
        }
    }

    public final void setDisabledAlphaEnabled(boolean enabled) {
        disabledAlphaEnabled = enabled;
        UIAlphaImageButton btn = button;
        // Reapplies at once, so switching the flag off restores full opacity on a disabled button.
        applyDisabledAlpha(btn, btn.isEnabled());
    }

    public final void setPressedAlphaEnabled(boolean enabled) {
        // Only stored; it takes effect on the next applyPressedAlpha call.
        pressedAlphaEnabled = enabled;
    }
}
