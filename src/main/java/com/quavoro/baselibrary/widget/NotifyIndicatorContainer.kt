package com.quavoro.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of a tab page's floating notices that follows the fold of the header above it: each
 * progress its owner reports goes to [onProgressListener] (fraction, height moved over).
 */
class NotifyIndicatorContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), INotifyProgress {

    @set:JvmName("assignOnProgressListener")
    var onProgressListener: ((Float, Int) -> Unit)? = null

    fun setOnProgressListener(listener: ((Float, Int) -> Unit)?) {
        onProgressListener = listener
    }

    /**
     * The owner finds the INotifyProgress children of its layout itself; the container only has to
     * be in the hierarchy with its listener set, so this just makes sure the next layout pass runs.
     */
    fun registerWithOwner() {
        requestLayout()
    }

    /** The notices step aside while the list under them scrolls, and come back when it rests. */
    fun updateCurrentFlag(scrolling: Boolean) {
        animate().alpha(if (scrolling) 0f else 1f).start()
    }

    override fun onProgress(progress: Float, type: Int) {
        onProgressListener?.invoke(progress, type)
    }
}
