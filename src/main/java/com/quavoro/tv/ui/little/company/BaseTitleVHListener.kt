/*
 * Adapts one callback shape to a title view holder, and index picks what happens. Indexes 0 and 1
 * forward a filter action that carries that index. Index 2 and any other index take a chosen
 * string instead.
 */
package com.quavoro.tv.ui.little.company

import android.view.View

class BaseTitleVHListener(
    private val titleVH: BaseTitleVH,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Index 2 sets the area title and passes true to listener. Any index above 2 sets the
        // category title and passes false. Each cast throws ClassCastException if the argument has
        // the wrong type.
        when(index){
            0 -> {
                p1 as View
                titleVH.filterBtnClickedListener.invoke(CompanyFilterAction(titleVH, 0))
            }
            1 -> {
                p1 as View
                titleVH.filterBtnClickedListener.invoke(CompanyFilterAction(titleVH, 1))
            }
            2 -> {
                p1 as String
                titleVH.updateAreaTitle(p1)
                titleVH.listener?.invoke(p1, true)
            }
            else -> {
                p1 as String
                titleVH.updateCategoryTitle(p1)
                titleVH.listener?.invoke(p1, false)
            }
        }
    }
}
