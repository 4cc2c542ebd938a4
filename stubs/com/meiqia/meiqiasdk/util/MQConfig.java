// Stand-in for the Meiqia chat screen's theme settings (com.meiqia.meiqiasdk.util.MQConfig), not served by any
// registry.
package com.meiqia.meiqiasdk.util;

public final class MQConfig {
    private MQConfig() {
    }

    public static final class ui {
        public static int backArrowIconResId;
        public static int rightChatBubbleColorResId;
        public static int robotMenuItemTextColorResId;

        private ui() {
        }
    }
}
