// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: where a tab title sits in the navigator, its whole box and its content (text) box.
// Written from the app's callers; OooO0Oo, OooO0o0, OooO0o and OooO0oO are the short names the app
// reads for the content box.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData {
    @JvmField var mLeft = 0
    @JvmField var mTop = 0
    @JvmField var mRight = 0
    @JvmField var mBottom = 0
    @JvmField var mContentLeft = 0
    @JvmField var mContentTop = 0
    @JvmField var mContentRight = 0
    @JvmField var mContentBottom = 0

    val OooO0Oo: Int get() = mContentLeft
    val OooO0o0: Int get() = mContentTop
    val OooO0o: Int get() = mContentRight
    val OooO0oO: Int get() = mContentBottom

    fun width() = mRight - mLeft

    fun horizontalCenter() = mLeft + width() / 2
}
