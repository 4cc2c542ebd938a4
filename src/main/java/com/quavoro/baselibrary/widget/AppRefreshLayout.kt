package com.quavoro.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The app's pull-to-refresh layout: a [SwipeRefreshLayout] whose refresh listener is wrapped in
 * [VibratingRefreshListener], so each pull gives haptic feedback before refreshing.
 */
open class AppRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener?.let { VibratingRefreshListener(this, it) })
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
