/*
 * Binds education entries into the shared title layout: the school name in bold, degree and major
 * joined by " · ", and the date parts joined by "-".
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.graphics.Typeface
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import com.quavoro.resume.model.ResumeDetailResponse2

/**
 * 教育经历 适配器
 */
class EducationAdapter : ResumeDetailTitleRvAdapter<ResumeDetailResponse2.Info.Education>() {

    override fun onHolderCreated(holder: TextViewHolder) {
        holder.binding.apply {
            contentText.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun TextViewHolder.bindItem(item: ResumeDetailResponse2.Info.Education) {
        binding.apply {
            contentText.text = item.school
            valueText.isVisible = item.major.isNotBlank() || item.degree.isNotBlank()
            titleText.isVisible = item.date.isNotEmpty()
            // For example, degree "Bachelor" and major "CS" give "Bachelor · CS". The dot appears
            // only when both are non-empty, so a single value shows alone.
            valueText.text = SpannedString(buildSpannedString {
                append(item.degree)
                if( item.degree.isNotEmpty() && item.major.isNotEmpty() ) {
                    append(" · ")
                }
                append(item.major)
            })

            // This overrides the visibility set above. Two blank leading parts hide the date;
            // otherwise the parts are joined, so ["2018", "2022"] shows "2018-2022". An empty list
            // also reaches the else branch and shows an empty line.
            if (item.date.size >= 2 && item.date[0].isBlank() && item.date[1].isBlank()) {
                titleText.isVisible = false
            } else {
                titleText.isVisible = true
                titleText.text = item.date.joinToString("-")
            }
        }
    }
}
