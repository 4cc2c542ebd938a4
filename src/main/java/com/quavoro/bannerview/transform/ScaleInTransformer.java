/*
 * Scales ViewPager2 pages so that the centred page is full size and pages one or more widths away
 * shrink to 93%. The pivot slides toward the side that faces the centre.
 */
package com.quavoro.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {

    @Override
    public final void transformPage(@NonNull View item, float nextItemVisibility) {
        int itemWidth = item.getWidth();
        item.setPivotY(item.getHeight() / 2f);
        item.setPivotX(itemWidth / 2f);

        // Pages more than one width to the left stay at the minimum scale, pinned at their right
        // edge.
        if (nextItemVisibility < -1) {
            item.setScaleX(0.93f);
            item.setScaleY(0.93f);
            item.setPivotX(itemWidth);
        } else if (nextItemVisibility <= 1) {
            if (nextItemVisibility < 0) {
                // Example: at -0.5 the scale is 0.07 * 0.5 + 0.93 = 0.965 and pivotX is 0.75 of
                // the width. At 0 both formulas give scale 1 with the pivot at the centre.
                item.setScaleX((1 - 0.93f) * (1 + nextItemVisibility) + 0.93f);
                item.setScaleY((1 - 0.93f) * (1 + nextItemVisibility) + 0.93f);
                item.setPivotX(itemWidth * (0.5f * -nextItemVisibility + 0.5f));
            } else {
                item.setScaleX((1 - 0.93f) * (1 - nextItemVisibility) + 0.93f);
                item.setScaleY((1 - 0.93f) * (1 - nextItemVisibility) + 0.93f);
                // Mirror of the left case: at 0.5 the scale is 0.965 and pivotX is 0.25 of the
                // width.
                item.setPivotX(itemWidth * ((1 - nextItemVisibility) * 0.5f));
            }
        } else {
            item.setPivotX(0f);
            item.setScaleX(0.93f);
            item.setScaleY(0.93f);
        }
    }
}
