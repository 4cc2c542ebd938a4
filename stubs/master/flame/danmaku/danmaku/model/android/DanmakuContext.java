// Stand-in for DanmakuFlameMaster's DanmakuContext (no registry serves the library): written from
// the app's callers. The settings a danmaku view draws with.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    /** Time between two frames, in ms; 0 or less means 16. */
    public int refreshRateMS;

    /** Flag values stamped into every danmaku the factory makes. */
    public int mGlobalFlagValues;

    private int danmakuStyle;
    private float danmakuStyleValue;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private SpannedCacheStuffer cacheStuffer = new SpannedCacheStuffer();
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> overlappingPrevented = new HashMap<>();
    private int danmakuMargin;

    /** Style 2 outlines the text with the given width; any other style shadows it. */
    public DanmakuContext setDanmakuStyle(int style, float value) {
        danmakuStyle = style;
        danmakuStyleValue = value;
        return this;
    }

    /** Scales the time a scrolling danmaku takes to cross the view: above 1 is slower. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** The proxy is not used here. */
    public DanmakuContext setCacheStuffer(SpannedCacheStuffer stuffer, Object proxy) {
        cacheStuffer = stuffer;
        return this;
    }

    /** Most rows each type may use; a missing or null entry leaves the type unlimited. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) {
            maximumLines.putAll(lines);
        }
        return this;
    }

    /** Types whose danmaku never overlap: one that finds no free row is dropped. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevented) {
        overlappingPrevented.clear();
        if (prevented != null) {
            overlappingPrevented.putAll(prevented);
        }
        return this;
    }

    /** Vertical gap between two rows, in px. */
    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }

    public int getDanmakuStyle() {
        return danmakuStyle;
    }

    public float getDanmakuStyleValue() {
        return danmakuStyleValue;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public SpannedCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? Integer.MAX_VALUE : lines;
    }

    public boolean isOverlappingPrevented(int type) {
        return Boolean.TRUE.equals(overlappingPrevented.get(type));
    }

    public int getDanmakuMargin() {
        return danmakuMargin;
    }
}
