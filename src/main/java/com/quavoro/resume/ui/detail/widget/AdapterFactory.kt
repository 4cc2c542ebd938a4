/*
 * Builds a new list adapter on each invoke. Type 0 gives a MajorAdapter and any other type gives a
 * SkillsAdapter; each is told whether the scroll view's language equals "chinese".
 */
package com.quavoro.resume.ui.detail.widget

import com.quavoro.resume.ui.detail.widget.adapter.MajorAdapter
import com.quavoro.resume.ui.detail.widget.adapter.SkillsAdapter

class AdapterFactory(private val scrollView: ResumeDetailScrollView, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                MajorAdapter(scrollView.language == "chinese")
            }
            else -> {
                SkillsAdapter(scrollView.language == "chinese")
            }
        }
    }
}
