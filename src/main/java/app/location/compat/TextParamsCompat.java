/*
 * Two static helpers for newer platform APIs: one lets a window draw into the display cutout on
 * the short edges, and the other starts a PrecomputedText parameter builder from a paint.
 */
package app.location.compat;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class TextParamsCompat {

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
