// Stand-in for the ByteDance APM core (com.bytedance.apm.internal.ApmDelegate), not served by any registry. The
// members keep the minified names the app's code reads: the instance (g.OooO00o), whether it has started (OooO0o0),
// its config manager (OooO0Oo), its delegate service (OooO0OO) and its page tracker (OooO00o). The APM is not started
// here: it has no service and no tracker, and its config manager has every switch off.
package com.bytedance.apm.internal;

import com.bytedance.apm.config.SlardarConfigManagerImpl;

public class ApmDelegate {
    public volatile boolean OooO0o0;
    public final SlardarConfigManagerImpl OooO0Oo = new SlardarConfigManagerImpl();
    public Object OooO0OO;
    public Object OooO00o;

    private ApmDelegate() {
    }

    public static final class g {
        public static final ApmDelegate OooO00o = new ApmDelegate();

        private g() {
        }
    }
}
