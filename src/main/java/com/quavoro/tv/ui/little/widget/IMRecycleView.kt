/*
 * A RecyclerView whose bottom fading edge strength is always zero, so no fade is drawn at its
 * bottom.
 */
package com.quavoro.tv.ui.little.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class IMRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
