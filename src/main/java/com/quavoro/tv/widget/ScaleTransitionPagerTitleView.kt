/*
 * Tab title that grows its text from 16sp to 20sp in proportion to swipe progress. It sets colours
 * for two indices only on selection changes. It reports content edges based on the measured width
 * of its longest text line, so the indicator fits the text rather than the view.
 */
package com.quavoro.tv.widget

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import com.quavoro.ktutils.core.dpToPx
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
  private val normalTextSize = 16.0f
  private val selectedTextSize = 20.0f
  /**
   * The size difference is 4sp, which onEnter and onLeave scale by the swipe fraction.
   */
  private val textSizeDelta = selectedTextSize - normalTextSize

  private val normalColor = 0x99FFFFFF.toInt()
  private val selectedColor = 0xFFFFFFFF.toInt()

  override fun onDeselected(index: Int, totalCount: Int) {
    super.onDeselected(index, totalCount)
    // Normal colour is applied here only for index 0. Other indices keep whatever
    // super.onDeselected sets.
    if (index == 0) {
      setTextColor(normalColor)
    }
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    // For example, an enterPercent of 0.5 gives 16 + 4 × 0.5 = 18sp. abs makes swipe direction
    // irrelevant.
    val size = normalTextSize + textSizeDelta * abs(enterPercent)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
  }

  override fun onSelected(index: Int, totalCount: Int) {
    super.onSelected(index, totalCount)
    // Selected colour is applied here only for index 1.
    if (index == 1) {
      setTextColor(selectedColor)
    }
  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    // For example, a leavePercent of 0.25 gives 20 − 4 × 0.25 = 19sp.
    val size = selectedTextSize - textSizeDelta * abs(leavePercent)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
  }

  override fun getContentLeft(): Int {
    val bound = Rect()
    // Multi-line titles are measured by their longest line by character count. Trailing empty
    // lines are dropped, and ties keep the earlier line.
    val text = if(this.text.toString().contains("\n")){
      var maxStr = ""
      this.text.toString().split(Regex("\\n")).dropLastWhile { it.isEmpty() }
        .toTypedArray().forEach { item ->
        if(item.length > maxStr.length){
          maxStr = item
        }
      }
      maxStr
    }else{
      this.text.toString()
    }
    getPaint().getTextBounds(text, 0, text.length, bound)
    // This centres the text bounds in the view and then widens them by 2dp. For example, left 100,
    // width 80 and text width 40 give 100 + 40 − 20 − 2dp.
    return left + width / 2 - bound.width() / 2 - 2.dpToPx(this)
  }

  override fun getContentRight(): Int {
    // 取文本中字数最多的一行
    val bound = Rect()
    val text = if(this.text.toString().contains("\n")){
      var maxStr = ""
      this.text.toString().split(Regex("\\n")).dropLastWhile { it.isEmpty() }
        .toTypedArray().forEach { item ->
        if(item.length > maxStr.length){
          maxStr = item
        }
      }
      maxStr
    }else{
      this.text.toString()
    }
    getPaint().getTextBounds(text, 0, text.length, bound)
    // This mirrors getContentLeft: the same example gives 100 + 40 + 20 + 2dp.
    return left + width / 2 + bound.width() / 2 + 2.dpToPx(this)
  }
}
