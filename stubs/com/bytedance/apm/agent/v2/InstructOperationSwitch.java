// Stand-in for the ByteDance APM UI tracing switch (com.bytedance.apm.agent.v2.InstructOperationSwitch), not served by
// any registry: off.
package com.bytedance.apm.agent.v2;

public final class InstructOperationSwitch {
    public static boolean sUiSwitch = false;

    private InstructOperationSwitch() {
    }
}
