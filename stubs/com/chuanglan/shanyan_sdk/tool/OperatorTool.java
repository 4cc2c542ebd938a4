// Stand-in for the Shanyan carrier lookup (com.chuanglan.shanyan_sdk.tool.OperatorTool), not served by any registry.
// No carrier's one-tap gateway is reachable here, so the carrier is unknown.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

public final class OperatorTool {
    private static final OperatorTool INSTANCE = new OperatorTool();

    private OperatorTool() {
    }

    public static OperatorTool getInstance() {
        return INSTANCE;
    }

    public String getOperatorType(Context context) {
        return "Unknown_Operator";
    }
}
