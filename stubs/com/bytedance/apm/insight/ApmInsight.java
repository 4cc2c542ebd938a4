// Stand-in for the ByteDance APM Insight entry (com.bytedance.apm.insight.ApmInsight), not served by any registry. The
// members keep the minified names the app's code uses: the flag b tells whether AppLog was started, a(boolean) sets
// it.
package com.bytedance.apm.insight;

public class ApmInsight {
    public static volatile boolean b;

    public static void a(boolean started) {
        b = started;
    }
}
