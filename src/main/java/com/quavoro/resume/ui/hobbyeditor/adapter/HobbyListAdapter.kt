/*
 * Shows hobby strings in a RecyclerView and reports taps. Both items and selectedItems must be set
 * before the adapter is counted or bound, because they have no defaults. Hobbies found in
 * selectedItems are shown disabled and bold. A tap looks up the holder's current position in items
 * and passes that string to listener.
 */
package com.quavoro.resume.ui.hobbyeditor.adapter

import com.quavoro.ktutils.view.onClick
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.resume.databinding.ResumeItemHobbyBinding

class HobbyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<String>

    lateinit var selectedItems: List<String>

    var recyclerView: RecyclerView? = null

    var listener: ((String) -> Unit)? = null

    class ItemViewHolder(
        val binding: ResumeItemHobbyBinding
    ) : RecyclerView.ViewHolder(
        binding.firstHobby
    )

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        items.getOrNull(position)?.let {
            itemHolder.binding.apply {
                // A hobby already in selectedItems is disabled; with items [a, b] and selected
                // [b], only row 1 is disabled.
                val enabled = !selectedItems.contains(it)
                secondHobby.text = it
                firstHobby.isEnabled = enabled
                // This reads the flag that was just set, so selected rows turn bold.
                secondHobby.typeface =
                    if (firstHobby.isEnabled) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ResumeItemHobbyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ItemViewHolder(binding)
        // Forward the clicked hobby to the listener
        binding.root.onClick {
            // The position may be NO_POSITION or out of range after data changes; getOrNull then
            // returns null and the click is dropped.
            val item = items.getOrNull(holder.bindingAdapterPosition) ?: return@onClick
            listener?.invoke(item)
        }
        return holder
    }
}
