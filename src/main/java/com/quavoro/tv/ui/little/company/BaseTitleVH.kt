/*
 * Drives the area and category filter header. A tap on either filter label reports "area" or
 * "category" through the constructor callback. The update methods restyle a label once a choice is
 * made. setOptions rebuilds both option sets, each led by "全部".
 */
package com.quavoro.tv.ui.little.company

import android.content.Context

import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvMergeFilterContainerBinding

class BaseTitleVH(
    private val binding: TvMergeFilterContainerBinding,
    private val filterBtnClickedListener: (String) -> Unit,
    private val context: Context
) {
    var listener: ((filter: String, isArea: Boolean) -> Unit)? = null
    /**
     * This set keeps insertion order, so "全部" stays first and repeated names collapse.
     */
    private val areas = mutableSetOf<String>().apply { add("全部") }
    private val categories = mutableSetOf<String>().apply { add("全部") }

    init {
        binding.thirdText.onClick {
            filterBtnClickedListener("area")
        }
        binding.fourthText.onClick {
            filterBtnClickedListener("category")
        }
    }

    /**
     * Clearing and then re-adding "全部" before the new names keeps it first; the second argument
     * fills categories.
     */
    fun setOptions(areas: Set<String>,interns: Set<String>) {
        this.areas.clear()
        categories.clear()
        this.areas.add("全部")
        categories.add("全部")
        this.areas.addAll(areas)
        categories.addAll(interns)

    }

    /**
     * Any title other than "全部" activates the label and selects firstText. For example, a
     * 5-character name shows its first 2 characters plus "...", and "全部" restores "区域".
     */
    fun updateAreaTitle(title: String) {
        binding.thirdText.apply {
            isActivated = title != "全部"
            binding.firstText.isSelected = isActivated
            text = if (isActivated) {
                if (title.length > 2) title.substring(0, 2) + "..." else title
            } else "区域"
        }
    }

    fun updateCategoryTitle(title: String) {
        binding.fourthText.apply {
            isActivated = title != "全部"
            binding.secondText.isSelected = isActivated
            text = if (isActivated) {
                if (title.length > 2) title.substring(0, 2) + "..." else title
            } else "类别"
        }
    }
}
