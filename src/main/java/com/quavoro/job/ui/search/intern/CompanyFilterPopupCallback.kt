/*
 * Ties the third filter text's highlight to the company filter popup; after dismissal it stays
 * selected only while pageSize in SearchInternVM is greater than zero, and zero clears it.
 */
package com.quavoro.job.ui.search.intern

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.dalibrary.DAHelper

/**
 * 公司筛选弹窗可见性回调
 *
 * 弹窗显示时高亮 third 文字，消失时根据 [SearchInternVM.pageSize] 更新高亮。
 */
class CompanyFilterPopupCallback(private val fragment: SearchInternFragment) : SimpleCallback() {
    override fun onShow() = with(fragment.binding) {
        thirdText.isSelected = true
        DAHelper.addEvent("ssjgy", "Search", "sxs_1000154")
    }

    override fun onDismiss() = with(fragment.binding) {
        thirdText.isSelected = fragment.internViewModel.pageSize > 0
    }
}
