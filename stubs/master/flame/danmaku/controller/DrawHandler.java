// Stand-in for DanmakuFlameMaster's DrawHandler (no registry serves the library): written from the
// app's callers. Runs a danmaku view's clock frame by frame on the main looper, places each danmaku
// in a row when its time comes, and draws the ones on screen.
package master.flame.danmaku.controller;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DrawHandler extends Handler {

    /** What the view's owner hears about the drawing. */
    public interface Callback {

        /** The danmaku are parsed; the view can start. */
        default void prepared() {
        }

        /** Called right after prepared(). */
        default void afterPrepared() {
        }

        /**
         * Called on each frame with the clock and, in frameStep, the step it is about to take. A
         * callback that calls timer.add(step) takes the step itself; otherwise the clock
         * advances by frameStep.
         */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has come on screen. */
        default void danmakuShown(BaseDanmaku danmaku) {
        }

        /** Every danmaku has gone by and none is on screen. */
        default void drawingFinished() {
        }
    }

    public static final int START = 1;
    public static final int UPDATE = 3;
    public static final int RESUME = 4;
    public static final int SEEK_POS = 5;
    public static final int PREPARE = 6;
    public static final int PAUSE = 7;
    public static final int SHOW_DANMAKUS = 8;
    public static final int HIDE_DANMAKUS = 9;

    private static final int DEFAULT_FRAME_MS = 16;

    /** True while the clock runs: started and not paused. */
    public boolean clockRunning;

    private final View view;
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus danmakus = new Danmakus();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> scrollRows = new ArrayList<>();
    private final List<BaseDanmaku> fixedRows = new ArrayList<>();
    private final List<BaseDanmaku> onScreen = new ArrayList<>();
    private Callback callback;
    private DanmakuContext context;
    private BaseDanmakuParser parser;
    private boolean prepared;
    private boolean started;
    private boolean visible = true;
    private boolean drawingCache;
    private boolean finishedReported;
    private long lastTick;
    private float rowHeight;

    public DrawHandler(Looper looper, View view) {
        super(looper);
        this.view = view;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDrawingCache(boolean enabled) {
        drawingCache = enabled;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.parser = parser;
        this.context = context;
        context.mDanmakuFactory.sLastConfig = context;
        sendEmptyMessage(PREPARE);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public long getCurrentTime() {
        return timer.currMillisecond;
    }

    /** Moves the clock to the given elapsed-realtime, taking the step since the last frame. */
    public void syncTimer(long elapsedRealtime) {
        long step = elapsedRealtime - lastTick;
        lastTick = elapsedRealtime;
        if (step <= 0) {
            return;
        }
        timer.frameStep = step;
        timer.stepTaken = false;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        if (!timer.stepTaken) {
            timer.add(step);
        }
    }

    /** Hides the danmaku; the clock keeps running. */
    public void hideDanmakus() {
        sendEmptyMessage(HIDE_DANMAKUS);
    }

    public void showDanmakus() {
        sendEmptyMessage(SHOW_DANMAKUS);
    }

    public void start(long position) {
        obtainMessage(START, position).sendToTarget();
    }

    public void seekTo(long position) {
        obtainMessage(SEEK_POS, position).sendToTarget();
    }

    /** Resumes a paused clock, or starts it from its current time if it never ran. */
    public void resume() {
        sendEmptyMessage(RESUME);
    }

    /** Adds a danmaku on the handler's thread, so it may be called from any thread. */
    public void addDanmaku(BaseDanmaku danmaku) {
        post(() -> {
            danmakus.addItem(danmaku);
            finishedReported = false;
            view.invalidate();
        });
    }

    /** The danmaku on screen at the current time. */
    public IDanmakus getVisibleDanmakus() {
        Danmakus visibleNow = new Danmakus();
        for (BaseDanmaku danmaku : onScreen) {
            visibleNow.addItem(danmaku);
        }
        return visibleNow;
    }

    public void quit() {
        removeCallbacksAndMessages(null);
        clockRunning = false;
        started = false;
        prepared = false;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PREPARE:
                if (parser == null) {
                    return;
                }
                IDanmakus parsed = parser.getDanmakus(timer, context);
                danmakus.getCollection().clear();
                if (parsed != null) {
                    for (BaseDanmaku danmaku : parsed.getCollection()) {
                        danmakus.addItem(danmaku);
                    }
                }
                resetLayout();
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                    callback.afterPrepared();
                }
                break;
            case START:
                timer.update((Long) msg.obj);
                resetLayout();
                started = true;
                run();
                break;
            case RESUME:
                if (!started) {
                    started = true;
                    resetLayout();
                }
                if (!clockRunning) {
                    run();
                }
                break;
            case SEEK_POS:
                timer.update((Long) msg.obj);
                resetLayout();
                if (!started) {
                    started = true;
                    run();
                }
                view.invalidate();
                break;
            case UPDATE:
                if (!clockRunning) {
                    return;
                }
                syncTimer(SystemClock.elapsedRealtime());
                view.invalidate();
                sendEmptyMessageDelayed(UPDATE, frameTime());
                break;
            case PAUSE:
                clockRunning = false;
                removeMessages(UPDATE);
                break;
            case SHOW_DANMAKUS:
                visible = true;
                view.invalidate();
                break;
            case HIDE_DANMAKUS:
                visible = false;
                view.invalidate();
                break;
            default:
                break;
        }
    }

    private void run() {
        clockRunning = true;
        lastTick = SystemClock.elapsedRealtime();
        removeMessages(UPDATE);
        sendEmptyMessage(UPDATE);
    }

    private int frameTime() {
        return context != null && context.refreshRateMS > 0 ? context.refreshRateMS : DEFAULT_FRAME_MS;
    }

    private void resetLayout() {
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            danmaku.line = -1;
        }
        scrollRows.clear();
        fixedRows.clear();
        onScreen.clear();
        finishedReported = false;
    }

    /** Places the danmaku whose time has come and draws those on screen. */
    public void draw(Canvas canvas, int width, int height) {
        onScreen.clear();
        if (!prepared || context == null || width <= 0 || height <= 0) {
            return;
        }
        long now = timer.currMillisecond;
        boolean pending = false;
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            long time = danmaku.getTime();
            if (time > now) {
                pending = true;
                break;
            }
            if (now >= time + danmaku.duration || danmaku.line == -2) {
                continue;
            }
            if (danmaku.line == -1) {
                measure(danmaku);
                place(danmaku, now, width, height);
                if (danmaku.line < 0) {
                    continue;
                }
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            onScreen.add(danmaku);
            if (visible) {
                paint.setTextSize(danmaku.textSize * context.getScaleTextSize());
                context.getCacheStuffer().draw(danmaku, canvas, left(danmaku, now, width),
                        danmaku.line * rowHeight, paint, context.getDanmakuStyle(),
                        context.getDanmakuStyleValue());
            }
        }
        if (started && !pending && onScreen.isEmpty() && !danmakus.getCollection().isEmpty()
                && !finishedReported) {
            finishedReported = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
    }

    private void measure(BaseDanmaku danmaku) {
        paint.setTextSize(danmaku.textSize * context.getScaleTextSize());
        context.getCacheStuffer().measure(danmaku, paint, drawingCache);
        if (rowHeight <= 0) {
            rowHeight = danmaku.paintHeight + context.getDanmakuMargin();
        }
    }

    private static float left(BaseDanmaku danmaku, long now, int width) {
        if (danmaku.type == BaseDanmaku.TYPE_FIX_TOP) {
            return (width - danmaku.paintWidth) / 2f;
        }
        return width - (now - danmaku.getTime()) * (width + danmaku.paintWidth) / danmaku.duration;
    }

    /** Gives the danmaku the first free row, or -2 when none is free and overlapping is prevented. */
    private void place(BaseDanmaku danmaku, long now, int width, int height) {
        boolean fixed = danmaku.type == BaseDanmaku.TYPE_FIX_TOP;
        List<BaseDanmaku> rows = fixed ? fixedRows : scrollRows;
        int count = (int) Math.max(1, Math.min(context.getMaximumLines(danmaku.type),
                Math.floor(height / rowHeight)));
        while (rows.size() < count) {
            rows.add(null);
        }
        for (int row = 0; row < count; row++) {
            BaseDanmaku last = rows.get(row);
            boolean free = fixed ? last == null || now >= last.getTime() + last.duration
                    : last == null || !catchesUp(last, danmaku, now, width);
            if (free) {
                rows.set(row, danmaku);
                danmaku.line = row;
                return;
            }
        }
        if (context.isOverlappingPrevented(danmaku.type)) {
            danmaku.line = -2;
        } else {
            int row = (int) (danmaku.getTime() / 1000 % count);
            rows.set(row, danmaku);
            danmaku.line = row;
        }
    }

    /** Whether a scrolling danmaku following the last one of its row would touch it. */
    private static boolean catchesUp(BaseDanmaku last, BaseDanmaku next, long now, int width) {
        long lastEnd = last.getTime() + last.duration;
        if (now >= lastEnd) {
            return false;
        }
        // Both move in straight lines, so a gap at the start and at the end holds in between.
        if (left(last, now, width) + last.paintWidth > left(next, now, width)) {
            return true;
        }
        return left(next, lastEnd, width) < 0;
    }
}
