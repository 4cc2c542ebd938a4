/*
 * Handles a tap on an industry row by toggling its flag and keeping activity.selectedIndustries in
 * step with the flags. Choosing "不限" clears every other choice, and choosing anything else first
 * drops "不限". The submit button and the list are refreshed after each tap.
 */
package com.quavoro.resume.ui.chooseindustry

import com.quavoro.base.adapter.BinderClickListener
import com.quavoro.bean.IndustryBean
import com.quavoro.ktutils.core.showToast

class IndustryItemClickOperation(
    private val activity: ChooseIndustryActivity,
    private val binder: ChooseIndustryActivity.IndustryBinder
) : BinderClickListener.Operation<Any> {

    override fun accept(data: Any) {
        data as IndustryBean
        val industryName = data.name
        // Deselecting removes the first list entry with an equal name, which need not be the same
        // object.
        if (data.selected) {
            data.selected = false
            activity.selectedIndustries.find {
                industryName == it.name
            }?.let {
                activity.selectedIndustries.remove(it)
            }
        } else {
            if (industryName != "不限") { //点击不是不限
                activity.selectedIndustries.find {
                    it.name == "不限" //看一下有没有不限
                }?.let {
                    it.selected = false  //点击其他了，取消掉不限
                    activity.selectedIndustries.clear()
                }
                //可以选择的范围
                if (activity.selectedIndustries.size < activity.maxSelectable) {
                    data.selected = true
                    activity.selectedIndustries.add(data)
                } else {
                    // At the limit, a single-choice screen swaps the choice instead of refusing:
                    // with maxSelectable 1 and A chosen, tapping B leaves only B.
                    if (activity.maxSelectable == 1) {
                        binder.adapter.items.forEach {
                            if (it is IndustryBean) {
                                it.selected = false
                            }
                        }
                        activity.selectedIndustries.clear()
                        data.selected = true
                        activity.selectedIndustries.add(data)
                    } else {
                        activity.showToast("最多只能选${activity.maxSelectable}个期望的行业")
                    }
                }
            } else { //点击的是不限了
                // Flags are reset before the list is cleared, so the previously chosen rows redraw
                // unchecked.
                activity.selectedIndustries.forEach {
                    it.selected = false
                }
                activity.selectedIndustries.clear()
                data.selected = true
                activity.selectedIndustries.add(data)
            }
        }
        // Submit is enabled only while at least one industry is chosen. The whole list is redrawn
        // because one tap can change several flags.
        activity.viewBinding.submitButton.isEnabled = activity.selectedIndustries.size > 0
        binder.adapter.notifyDataSetChanged()
    }

}
