// Stand-in for DanmakuFlameMaster's DanmakuFactory (no registry serves the library): written from
// the app's callers, which reach it as DanmakuContext.mDanmakuFactory.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** Time a scrolling danmaku takes to cross the view at speed factor 1, and a fixed one stays. */
    public static final long BASE_DURATION = 4000;

    /** The context the factory makes danmaku for; bound by the view's prepare(). */
    public DanmakuContext sLastConfig;

    /** Duration given to the last scrolling danmaku made, in ms. */
    public long lastScrollDuration = BASE_DURATION;

    /** Makes a danmaku for the bound context; null when none is bound or the type is unknown. */
    public BaseDanmaku createDanmaku(int type) {
        return sLastConfig == null ? null : createDanmaku(type, sLastConfig);
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_TOP) {
            return null;
        }
        BaseDanmaku danmaku = new BaseDanmaku(type);
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            lastScrollDuration = (long) (BASE_DURATION * context.getScrollSpeedFactor());
            danmaku.duration = lastScrollDuration;
        } else {
            danmaku.duration = BASE_DURATION;
        }
        danmaku.flags = context.mGlobalFlagValues;
        return danmaku;
    }
}
