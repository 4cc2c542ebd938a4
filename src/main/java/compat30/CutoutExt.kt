package compat30

import android.view.WindowManager

/** Lets the window always draw into the display cutout (API 30+). */
fun WindowManager.LayoutParams.setCutoutModeAlways() {
    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
}
