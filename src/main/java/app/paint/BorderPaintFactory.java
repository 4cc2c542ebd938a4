/*
 * Lazy factory for a BorderLinearLayout's drawing objects. Type 0 yields an antialiased stroke
 * paint with the layout's stroke width. Any other type yields a horizontal gradient from
 * startColor to endColor.
 */
package app.paint;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout;

import kotlin.jvm.functions.Function0;

public final class BorderPaintFactory implements Function0 {
    public final int type;
    public final BorderLinearLayout layout;

    public BorderPaintFactory(BorderLinearLayout borderLinearLayout, int type) {
        this.type = type;
        this.layout = borderLinearLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BorderLinearLayout borderLinearLayout = this.layout;
        switch (this.type) {
            case 0:
                Paint paint = new Paint();
                paint.setStrokeWidth(borderLinearLayout.strokeWidth);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                return paint;
            default:
                // Width is read when invoke runs, so calling it before layout gives a zero-length
                // gradient. CLAMP repeats the end colors past both ends.
                return new LinearGradient(0.0f, 0.0f, borderLinearLayout.getWidth(), 0.0f, borderLinearLayout.startColor, borderLinearLayout.endColor, Shader.TileMode.CLAMP);
        }
    }
}
