/*
 * Lazy factory for a FanChart's paints. Type 0 builds an antialiased stroke paint, and any other
 * type builds a filled text paint in a fixed color; both are sized from fixed dp values.
 */
package app.paint;

import android.graphics.Paint;

import com.quavoro.alumni.ui.alumni.weiget.FanChart;
import com.quavoro.ktutils.core.ScreenExtKt;

import kotlin.jvm.functions.Function0;

public final class FanChartPaintFactory implements Function0 {
    public final FanChart chart;
    public final int type;

    public FanChartPaintFactory(FanChart fanChart, int type) {
        this.chart = fanChart;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FanChart fanChart = this.chart;
        switch (this.type) {
            case 0:
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                // The 28 dp value is converted to pixels and then passed through the chart's
                // scaleToWidth before use. The 13 dp text size goes the same way.
                paint.setStrokeWidth(fanChart.scaleToWidth(ScreenExtKt.dpToPxFloat(28, fanChart)));
                return paint;
            default:
                Paint textPaint = new Paint();
                textPaint.setAntiAlias(true);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(fanChart.scaleToWidth(ScreenExtKt.dpToPxFloat(13, fanChart)));
                textPaint.setColor(-10066330);
                return textPaint;
        }
    }
}
