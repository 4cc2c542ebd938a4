// Stand-in for DanmakuFlameMaster's Danmakus (no registry serves the library): written from the
// app's callers. A list of danmaku kept in time order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    /** Adds a danmaku after the ones with the same or an earlier time. */
    public boolean addItem(BaseDanmaku danmaku) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).getTime() > danmaku.getTime()) {
            i--;
        }
        items.add(i, danmaku);
        return true;
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
