/*
 * Shows skills in the shared row layout: the name in bold and an optional value beside it.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.graphics.Typeface
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quavoro.resume.model.ResumeDetailResponse2

class SkillsAdapter(val showLevel: Boolean) : ResumeDetailTitleRvAdapter<ResumeDetailResponse2.Info.Skill>() {
    override fun TextViewHolder.bindItem(item: ResumeDetailResponse2.Info.Skill) {
        binding.contentText.text = item.name
        binding.valueText.text = item.formatValue(showLevel)
        // Hides the value view whenever formatValue returns empty or null. This overrides the
        // visible default set in onHolderCreated.
        binding.valueText.isVisible = !binding.valueText.text.isNullOrEmpty()
    }

    override fun onHolderCreated(holder: TextViewHolder) {
        holder.binding.valueText.isVisible = true
        // The title view is hidden once per holder because skill rows use only the content and
        // value views.
        holder.binding.titleText.isGone = true
        holder.binding.contentText.setTypeface(Typeface.DEFAULT_BOLD)
    }
}
