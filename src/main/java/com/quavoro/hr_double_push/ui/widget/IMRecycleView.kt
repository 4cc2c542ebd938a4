/*
 * RecyclerView whose bottom fading edge always has zero strength, so no fade is drawn at the
 * bottom.
 */
package com.quavoro.hr_double_push.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class IMRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    override fun getBottomFadingEdgeStrength() = 0f
}
