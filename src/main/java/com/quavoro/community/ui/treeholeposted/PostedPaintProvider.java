/*
 * Supplies two lazy values, depending on type. Type 0 returns a paging source for posted letters
 * built on the view model; any other type returns the dashed paint that the timeline decoration
 * draws its line with.
 */
package com.quavoro.community.ui.treeholeposted;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class PostedPaintProvider implements Function0 {
    public final int type;
    public final Object target;

    public PostedPaintProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // Type 0 requires the target to be a PostedViewModel; callbacks built with
                    // selector 4 feed the page source.
                    PostedViewModel model = (PostedViewModel) obj;
                    PostedCallbacks callbacks = new PostedCallbacks(model, 4);
                    return new PostedViewModel.LetterPageSource(callbacks);
                }
            default:
                {
                    // Dashed stroke paint for the timeline line
                    Paint paint = new Paint();
                    paint.setColor(-6842473);
                    TimeLineDecoration decoration = (TimeLineDecoration) obj;
                    // Width and dash length are copied from the decoration when the paint is
                    // built, so later changes to those fields do not reach this paint.
                    paint.setStrokeWidth(decoration.lineWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    float dash = decoration.dashLength;
                    // The on and off lengths are equal: with a dashLength of 6, the line draws 6
                    // px, skips 6 px and repeats, and phase 0 starts on a drawn segment.
                    float[] intervals = {dash, dash};
                    paint.setPathEffect(new DashPathEffect(intervals, 0.0f));
                    return paint;
                }
        }
    }
}
