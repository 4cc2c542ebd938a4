package com.quavoro.baselibrary.widget

/**
 * A view that follows the fold of a scrolling header: the owner (the folding list or the pager's
 * behaviour) reports how far the header has moved, as a fraction, with the height it moves over.
 */
interface INotifyProgress {
    fun onProgress(progress: Float, type: Int)
}
