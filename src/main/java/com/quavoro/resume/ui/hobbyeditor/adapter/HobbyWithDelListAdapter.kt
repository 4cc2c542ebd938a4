/*
 * Lists hobbies as clickable rows and adds one extra add row while fewer than maxCount are held.
 * Row types are told apart by layout resource ids: getItemViewType returns an id, and
 * onCreateViewHolder matches it to inflate the right binding. Clicking a hobby row passes its
 * string to itemCallback, while clicking the add row invokes deleteListener with no argument.
 * submitList replaces all contents, hands the new list to onListChanged, then redraws every row.
 */
package com.quavoro.resume.ui.hobbyeditor.adapter

import com.quavoro.ktutils.view.onClick
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemAddHobbyBinding
import com.quavoro.resume.databinding.ResumeItemHobbyWithDelBinding
import com.quavoro.resume.ui.hobbyeditor.HobbyEditorProvider
import com.quavoro.resume.ui.hobbyeditor.HobbyEditorActionHandler

class HobbyWithDelListAdapter(
    private val maxCount: Int,
    private val itemCallback: HobbyEditorActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var deleteListener: HobbyEditorProvider? = null

    @JvmField
    var onListChanged: HobbyEditorActionHandler? = null

    /**
     * Changed here only through submitList, so the row count and click lookups read the same
     * contents.
     */
    val items = arrayListOf<String>()

    /**
     * This is the text bound into the add row; a change shows only when that row is next bound.
     */
    var addLabel = "\u81ea\u5b9a\u4e49"

    internal class ItemViewHolder(
        internal val binding: ResumeItemHobbyWithDelBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    internal class AddViewHolder(
        val binding: ResumeItemAddHobbyBinding
    ) : RecyclerView.ViewHolder(binding.hobbyText)

    /**
     * With maxCount 5, three hobbies give four rows, the last being the add row; five hobbies give
     * five rows and no add row.
     */
    override fun getItemCount() = if (items.size < maxCount) items.size + 1 else items.size

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the add row, and only while below maxCount; with maxCount
        // 3 and two items, position 2 is the add row.
        return if (items.size < maxCount && position == itemCount - 1) {
            R.layout.resume_item_add_hobby
        } else {
            R.layout.resume_item_hobby_with_del
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            items.getOrNull(position)?.let { hobby ->
                holder.binding.apply {
                    hobbyText.text = hobby
                }
            }
        } else if (holder is AddViewHolder) {
            holder.binding.hobbyText.text = addLabel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.resume_item_hobby_with_del) {
            val binding = ResumeItemHobbyWithDelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = ItemViewHolder(binding)
            // Report the hobby whose row (with its delete icon) was clicked
            binding.rootLayout.onClick {
                // The position is read at click time, so a row that has moved still reports its
                // current hobby; an invalid position yields null and nothing is sent.
                items.getOrNull(holder.bindingAdapterPosition)?.let { hobby ->
                    itemCallback.invoke(hobby)
                }
            }
            holder
        } else {
            val binding = ResumeItemAddHobbyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = AddViewHolder(binding)
            // The add row opens the input for a hobby of one's own.
            val index: (View) -> Unit = {
                deleteListener?.invoke()
            }
            binding.root.onClick(index)
            holder
        }
    }

    fun submitList(list: List<String>) {
        items.clear()
        // The elements are copied in, so later edits to the caller's list do not reach items.
        items.addAll(list)
        onListChanged?.invoke(list)
        // A full refresh is used because the add row appears or disappears as the count crosses
        // maxCount.
        notifyDataSetChanged()
    }

    companion object
}
