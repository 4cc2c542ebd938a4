/*
 * Receives out-of-memory crash callbacks and forwards the crash time to the module registry,
 * unless the memory widget storage reports a festival heap.
 */
package cc.dd.hh.ff;

import cc.dd.hh.memory.MemoryWidgetStorage;
import cc.dd.hh.memory.ModuleRegistry;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.IOOMCallback;

public class OomCrashCallback implements IOOMCallback {

    @Override
    public final void onCrash(CrashType type, Throwable throwable, Thread thread, long time) {
        try {
            if (!MemoryWidgetStorage.getInstance().hasFestivalHeap()) {
                ModuleRegistry.getInstance().onOomCrash(time);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
