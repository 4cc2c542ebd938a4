// Stand-in for DanmakuFlameMaster's DanmakuTimer (no registry serves the library): written from the
// app's callers. The clock of a danmaku view, in milliseconds of the video or live stream.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    /** Current time of the clock. */
    public long currMillisecond;

    /** The step (ms) the clock takes on this frame; set before DrawHandler.Callback.updateTimer. */
    public long frameStep;

    /** Set by add, so the draw handler knows a callback has advanced the clock itself. */
    public boolean stepTaken;

    /** Advances the clock by the given step and returns the new time. */
    public long add(long step) {
        currMillisecond += step;
        stepTaken = true;
        return currMillisecond;
    }

    /** Moves the clock to the given time (start and seek). */
    public void update(long millisecond) {
        currMillisecond = millisecond;
    }
}
