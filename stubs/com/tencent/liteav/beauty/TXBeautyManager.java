// Stand-in for the Tencent LiteAV SDK's TXBeautyManager (com.tencent.liteav.beauty). The served AAR
// needs native code, so the camera and its filters are a device here: a plain stand-in that keeps
// the levels it is given.
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }
}
