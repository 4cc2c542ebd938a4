// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: where a tab title sits in the navigator, its whole box and its content (text) box.
// Written from the app's callers; contentLeft, contentTop, contentRight and contentBottom are the
// names the app reads for the content box.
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

    val contentLeft: Int get() = mContentLeft
    val contentTop: Int get() = mContentTop
    val contentRight: Int get() = mContentRight
    val contentBottom: Int get() = mContentBottom

    fun width() = mRight - mLeft

    fun horizontalCenter() = mLeft + width() / 2
}
