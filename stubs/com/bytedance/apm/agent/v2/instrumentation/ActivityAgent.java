// Stand-in for the ByteDance APM instrumentation hook (com.bytedance.apm.agent.v2.instrumentation.ActivityAgent),
// not served by any registry. The app's activities call it around their lifecycle methods; no trace is recorded.
package com.bytedance.apm.agent.v2.instrumentation;

public final class ActivityAgent {
    private ActivityAgent() {
    }

    public static void onTrace(String className, String methodName, boolean enter) {
    }
}
