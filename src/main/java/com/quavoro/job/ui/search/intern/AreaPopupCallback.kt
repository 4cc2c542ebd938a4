/*
 * Keeps the first filter button's highlight in step with the area popup; on dismiss it reads
 * loadedKeys, the same set that buildSearchParams sends as the area parameter.
 */
package com.quavoro.job.ui.search.intern

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.dalibrary.DAHelper

/**
 * 区域弹窗可见性回调
 *
 * 弹窗显示时高亮第一个筛选文字，消失时根据已选区域更新第一个筛选按钮的选中状态。
 */
class AreaPopupCallback(private val fragment: SearchInternFragment) : SimpleCallback() {
    override fun onShow() = with(fragment.binding) {
        firstText.isSelected = true
        DAHelper.addEvent("ssjgy", "Search", "sxs_1000148")
    }

    override fun onDismiss() = with(fragment.binding) {
        firstFrame.isSelected = fragment.internViewModel.loadedKeys.isNotEmpty()
    }
}
