/*
 * Supplies a base RecyclerView adapter that shows a list of items in one shared row layout and
 * leaves the per-item filling to subclasses. Every row holder is a TextViewHolder made in
 * onCreateViewHolder, which runs the onHolderCreated hook once and wires the row click.
 * onBindViewHolder then calls bindItem for the item at that position. A click looks up the current
 * item and hands it to itemClickHandler.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemDetailContentBinding

abstract class ResumeDetailTitleRvAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list sends no change notification, so the caller must notify the adapter
     * itself.
     */
    var items = listOf<T>()
    var itemClickHandler: (TextViewHolder.(Int, T) -> Unit)? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns TextViewHolder instances.
        holder as TextViewHolder
        items.getOrNull(position)?.let {
            holder.bindItem(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ResumeItemDetailContentBinding.inflate(LayoutInflater.from(parent.context),parent)
        return TextViewHolder(binding).also {
            onHolderCreated(it)
            it.itemView.setOnClickListener { _ ->
                val position = it.absoluteAdapterPosition.takeIf { i -> i != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                // getOrNull guards against a list that was replaced without a notify, where a row
                // can point past the end of the list.
                val item = items.getOrNull(position) ?: return@setOnClickListener
                itemClickHandler?.invoke(it, position, item)
            }
        }
    }

    abstract fun TextViewHolder.bindItem(item :T)
    /**
     * Runs once per new holder before any bind, so it suits view setup that is the same for every
     * item.
     */
    open fun onHolderCreated(holder: TextViewHolder) {

    }
}
