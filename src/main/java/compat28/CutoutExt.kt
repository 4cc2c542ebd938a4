package compat28

import android.view.WindowManager

/** Lets the window draw into the display cutout on the short edges (API 28+). */
fun WindowManager.LayoutParams.setCutoutModeShortEdges() {
    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
}
