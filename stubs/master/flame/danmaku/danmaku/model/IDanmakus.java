// Stand-in for DanmakuFlameMaster's IDanmakus (no registry serves the library): written from the
// app's callers. A set of danmaku ordered by time.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    Collection<BaseDanmaku> getCollection();
}
