/*
 * Binds honor entries into the shared title layout: the name goes to contentText and the date to
 * titleText, which is hidden when blank. valueText is hidden once in onHolderCreated and is never
 * filled here.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import androidx.core.view.isVisible
import com.quavoro.resume.model.ResumeDetailResponse2

/**
 * 荣誉 适配器
 */
class AwardsAdapter : ResumeDetailTitleRvAdapter<ResumeDetailResponse2.Info.Honor>() {
    override fun onHolderCreated(holder: TextViewHolder) {
        holder.binding.valueText.apply {
            isVisible = false
        }
    }

    override fun TextViewHolder.bindItem(item: ResumeDetailResponse2.Info.Honor) {
        binding.apply {
            contentText.text = item.name
            titleText.text = item.date
            titleText.isVisible = item.date.isNotBlank()
        }
    }
}
