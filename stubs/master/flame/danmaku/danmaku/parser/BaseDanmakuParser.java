// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (no registry serves the library): written
// from the app's callers, which override parse() to build the danmaku of a view.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {

    /** The view's clock, set before parse() runs. */
    protected DanmakuTimer mTimer;
    protected DanmakuContext mContext;

    protected abstract IDanmakus parse();

    /** Runs parse() against the given clock and context. */
    public IDanmakus getDanmakus(DanmakuTimer timer, DanmakuContext context) {
        mTimer = timer;
        mContext = context;
        return parse();
    }
}
