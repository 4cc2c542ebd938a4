// Stand-in for DanmakuFlameMaster's BaseDanmaku (no registry serves the library): written from the
// app's callers, which set the text, its look and its time; the draw handler lays it out.
package master.flame.danmaku.danmaku.model;

import android.graphics.Color;

public class BaseDanmaku {

    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stands still, centred, in the rows from the top. */
    public static final int TYPE_FIX_TOP = 5;

    public final int type;

    public CharSequence text;
    public float textSize;
    public int textColor = Color.WHITE;
    /** Colour of the outline or shadow round the text; 0 draws none. */
    public int textShadowColor = Color.BLACK;
    /** Colour of a border round the danmaku; 0 draws none. */
    public int borderColor;

    /** Padding left, top, right and bottom, in px. */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /** The clock the danmaku was made against. */
    public DanmakuTimer mTimer;
    /** The flag values of the context that made it. */
    public int flags;

    /** How long it stays on screen, in ms (set by the factory). */
    public long duration;

    private long time;

    // Filled in by the draw handler.
    /** Measured size in px, padding included; negative until measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    /** Row it was given: -1 not yet placed, -2 dropped for want of a free row. */
    public int line = -1;
    /** Cached text layout, when the view caches drawing. */
    public Object cache;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
