// Stand-in for DanmakuFlameMaster's DanmakuView (no registry serves the library): written from the
// app's callers. A transparent view over the video that scrolls the danmaku its parser gives, and
// those added while it runs, by the clock of its DrawHandler.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    /** The draw handler; made by prepare(), dropped by release(). */
    public DrawHandler OooOO0o;

    /** The resume task OooOO0() posts on the handler; removing it cancels a pending resume. */
    public final Runnable OooOoO0 = () -> {
        if (OooOO0o != null) {
            OooOO0o.resume();
        }
    };

    /** Whether the danmaku are shown. */
    public boolean OooOOo0 = true;

    /** Whether each danmaku keeps its measured text layout between frames. */
    public boolean OooOOO;

    private DrawHandler.Callback callback;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
        if (OooOO0o != null) {
            OooOO0o.setCallback(callback);
        }
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        OooOOO = enable;
    }

    /** Parses the danmaku on the main looper; the callback hears prepared() when done. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        handler().prepare(parser, context);
    }

    public boolean isPrepared() {
        return OooOO0o != null && OooOO0o.isPrepared();
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        handler().start(position);
    }

    /** Same as start(position). */
    public void OooOOO0(long position) {
        start(position);
    }

    public void pause() {
        if (OooOO0o != null) {
            OooOO0o.removeCallbacks(OooOoO0);
            OooOO0o.sendEmptyMessage(DrawHandler.PAUSE);
        }
    }

    /** Resumes the danmaku (starts them if they never ran). */
    public void OooOO0() {
        if (OooOO0o != null && OooOO0o.isPrepared()) {
            OooOO0o.removeCallbacks(OooOoO0);
            OooOO0o.post(OooOoO0);
        }
    }

    public void seekTo(long position) {
        if (OooOO0o != null) {
            OooOO0o.seekTo(position);
        }
    }

    /** Same as seekTo. */
    public void OooOO0O(long position) {
        seekTo(position);
    }

    public void show() {
        OooOO0o();
    }

    /** Shows the danmaku. */
    public void OooOO0o() {
        OooOOo0 = true;
        if (OooOO0o != null) {
            OooOO0o.showDanmakus();
        }
    }

    public void hide() {
        OooOOo0 = false;
        if (OooOO0o != null) {
            OooOO0o.OooO0OO();
        }
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (OooOO0o != null) {
            OooOO0o.addDanmaku(danmaku);
        }
    }

    public long getCurrentTime() {
        return OooOO0o == null ? 0 : OooOO0o.getCurrentTime();
    }

    public IDanmakus getCurrentVisibleDanmakus() {
        return OooOO0o == null ? new Danmakus() : OooOO0o.getVisibleDanmakus();
    }

    public void release() {
        if (OooOO0o != null) {
            OooOO0o.quit();
            OooOO0o = null;
        }
        invalidate();
    }

    /** Shown only while the danmaku are shown, besides the view's own visibility. */
    @Override
    public boolean isShown() {
        return OooOOo0 && super.isShown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (OooOO0o != null) {
            OooOO0o.setDrawingCache(OooOOO);
            OooOO0o.draw(canvas, getWidth(), getHeight());
        }
    }

    private DrawHandler handler() {
        if (OooOO0o == null) {
            OooOO0o = new DrawHandler(Looper.getMainLooper(), this);
            OooOO0o.setCallback(callback);
        }
        return OooOO0o;
    }
}
