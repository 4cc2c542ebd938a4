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
    public DrawHandler drawHandler;

    /** The resume task resume() posts on the handler; removing it cancels a pending resume. */
    public final Runnable mResumeRunnable = () -> {
        if (drawHandler != null) {
            drawHandler.resume();
        }
    };

    /** Whether the danmaku are shown. */
    public boolean mDanmakuVisible = true;

    /** Whether each danmaku keeps its measured text layout between frames. */
    public boolean mEnableDanmakuDrawingCache;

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
        if (drawHandler != null) {
            drawHandler.setCallback(callback);
        }
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        mEnableDanmakuDrawingCache = enable;
    }

    /** Parses the danmaku on the main looper; the callback hears prepared() when done. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        handler().prepare(parser, context);
    }

    public boolean isPrepared() {
        return drawHandler != null && drawHandler.isPrepared();
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        handler().start(position);
    }

    public void pause() {
        if (drawHandler != null) {
            drawHandler.removeCallbacks(mResumeRunnable);
            drawHandler.sendEmptyMessage(DrawHandler.PAUSE);
        }
    }

    /** Resumes the danmaku (starts them if they never ran). */
    public void resume() {
        if (drawHandler != null && drawHandler.isPrepared()) {
            drawHandler.removeCallbacks(mResumeRunnable);
            drawHandler.post(mResumeRunnable);
        }
    }

    public void seekTo(long position) {
        if (drawHandler != null) {
            drawHandler.seekTo(position);
        }
    }

    /** Shows the danmaku. */
    public void show() {
        mDanmakuVisible = true;
        if (drawHandler != null) {
            drawHandler.showDanmakus();
        }
    }

    public void hide() {
        mDanmakuVisible = false;
        if (drawHandler != null) {
            drawHandler.hideDanmakus();
        }
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (drawHandler != null) {
            drawHandler.addDanmaku(danmaku);
        }
    }

    public long getCurrentTime() {
        return drawHandler == null ? 0 : drawHandler.getCurrentTime();
    }

    public IDanmakus getCurrentVisibleDanmakus() {
        return drawHandler == null ? new Danmakus() : drawHandler.getVisibleDanmakus();
    }

    public void release() {
        if (drawHandler != null) {
            drawHandler.quit();
            drawHandler = null;
        }
        invalidate();
    }

    /** Shown only while the danmaku are shown, besides the view's own visibility. */
    @Override
    public boolean isShown() {
        return mDanmakuVisible && super.isShown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawHandler != null) {
            drawHandler.setDrawingCache(mEnableDanmakuDrawingCache);
            drawHandler.draw(canvas, getWidth(), getHeight());
        }
    }

    private DrawHandler handler() {
        if (drawHandler == null) {
            drawHandler = new DrawHandler(Looper.getMainLooper(), this);
            drawHandler.setCallback(callback);
        }
        return drawHandler;
    }
}
