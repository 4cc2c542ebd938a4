package com.quavoro.seekbar;

import android.content.Context;

/**
 * dp to px for the seek bar's indicator views.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** Rounds to the nearest pixel: 7dp at density 2.75 gives 19. */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
