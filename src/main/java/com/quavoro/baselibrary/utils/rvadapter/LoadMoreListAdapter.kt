/*
 * Extends ListAdapter with hooks that a load-more controller can set. It keeps the RecyclerView it
 * is attached to, forwards each committed list change to listListener, and reports each holder
 * that attaches to the window through onViewAttachedCallback.
 */
package com.quavoro.baselibrary.utils.rvadapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    var recyclerView: RecyclerView? = null
        private set
    var onViewAttachedCallback: ((RecyclerView.ViewHolder) -> Unit)? = null
    var listListener: AsyncListDiffer.ListListener<T>? = null
    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Non-null only between attach and detach.
        this.recyclerView = recyclerView
    }

    final override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        listListener?.onCurrentListChanged(previousList, currentList)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * A subclass overriding this must call super, or the attach callback never fires.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        onViewAttachedCallback?.invoke(holder)
    }

}
