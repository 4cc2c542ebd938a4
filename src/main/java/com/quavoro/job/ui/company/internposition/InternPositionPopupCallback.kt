/*
 * Keeps the filter tab's arrow and label in step with the popup: opening flips and highlights
 * them, and closing resets the arrow, keeping the highlight only when keyword differs from "全国".
 */
package com.quavoro.job.ui.company.internposition

import com.lxj.xpopup.interfaces.SimpleCallback

//        当筛选浮窗打开或关闭时，更新筛选条件上次显示状态
class InternPositionPopupCallback(private val fragment: InternPositionFragment) : SimpleCallback() {
    override fun onShow() {
        fragment.binding.secondImage.rotation = 180f
        fragment.binding.secondText.isSelected = true
    }

    override fun onDismiss() {
        fragment.binding.secondImage.rotation = 0f
        fragment.binding.secondText.isSelected = fragment.keyword != "全国"
    }
}
