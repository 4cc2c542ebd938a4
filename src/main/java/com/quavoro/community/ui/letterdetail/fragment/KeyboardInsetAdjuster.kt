/*
 * Reacts to a keyboard inset by raising the list's bottom margin by that many pixels and, when
 * there is a target item, posting a task that scrolls it back into view.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.view.ViewGroup
import android.widget.LinearLayout
import com.quavoro.ktutils.view.setMargins

class KeyboardInsetAdjuster(private val fragment: LetterDetailFragment, private val position: Int) :
    Function2<Int, Float,Unit> {
    override fun invoke(pos: Int, adjust: Float) {
        val param = fragment.binding.run {
            return@run (recyclerView.layoutParams as LinearLayout.LayoutParams).also {
                // Offset and baseHeight are taken before the margin changes. For example, pos 600
                // and adjust 2 give an offset of 300, and a 1000 px list with no margin then gives
                // a baseHeight of 700.
                val offset = pos / adjust
                val baseHeight =
                    recyclerView.height + ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) - offset
                // Reserve the inset below the list, then bring the target item back into view
                recyclerView.setMargins(bottom = pos)
                if (position >= 0 && pos > 0) {
                    recyclerView.post(
                        ScrollToPositionTask(
                            fragment,
                            position,
                            offset,
                            baseHeight,
                            adjust
                        )
                    )
                }
            }
        }
        // Reassigning the params makes the view lay out again with the new margin.
        fragment.binding.recyclerView.layoutParams = param
    }

}
