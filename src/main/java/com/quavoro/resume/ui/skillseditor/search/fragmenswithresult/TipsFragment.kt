/*
 * Builds its whole view in code as one centred TextView with a fixed message, with no layout file,
 * arguments or view model.
 */
package com.quavoro.resume.ui.skillseditor.search.fragmenswithresult

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Shown when the keyword finds no skill.
 */
class TipsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = "暂无相关技能"
        }
}
