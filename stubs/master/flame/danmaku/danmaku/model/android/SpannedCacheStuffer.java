// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (no registry serves the library): written
// from the app's callers. Measures and draws a danmaku's text, spans (emoji images) included.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer {

    public SpannedCacheStuffer() {
    }

    /** Sets the danmaku's paint size (text plus padding) and, when caching, keeps the layout. */
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean cache) {
        StaticLayout layout = layout(danmaku, paint);
        danmaku.paintWidth = layout.getWidth() + danmaku.paddingLeft + danmaku.paddingRight;
        danmaku.paintHeight = layout.getHeight() + danmaku.paddingTop + danmaku.paddingBottom;
        danmaku.cache = cache ? layout : null;
    }

    /**
     * Draws the danmaku with its top left corner at (left, top). Style 2 outlines the text with
     * the given width in its shadow colour; other styles draw a shadow of that radius.
     */
    public void draw(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint,
                     int style, float styleValue) {
        StaticLayout layout = danmaku.cache instanceof StaticLayout
                ? (StaticLayout) danmaku.cache : layout(danmaku, paint);
        TextPaint textPaint = layout.getPaint();
        if (danmaku.borderColor != 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(1);
            textPaint.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, textPaint);
        }
        canvas.save();
        canvas.translate(left + danmaku.paddingLeft, top + danmaku.paddingTop);
        textPaint.clearShadowLayer();
        if (danmaku.textShadowColor != 0 && style == 2 && styleValue > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(styleValue);
            textPaint.setColor(danmaku.textShadowColor);
            layout.draw(canvas);
        } else if (danmaku.textShadowColor != 0 && styleValue > 0) {
            textPaint.setShadowLayer(styleValue, 0, 0, danmaku.textShadowColor);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(danmaku.textColor);
        layout.draw(canvas);
        canvas.restore();
    }

    private static StaticLayout layout(BaseDanmaku danmaku, TextPaint paint) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        TextPaint own = new TextPaint(paint);
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, own));
        return StaticLayout.Builder.obtain(text, 0, text.length(), own, Math.max(width, 1))
                .setIncludePad(false)
                .build();
    }
}
