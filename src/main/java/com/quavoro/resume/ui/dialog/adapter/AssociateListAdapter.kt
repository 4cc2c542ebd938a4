/*
 * Lists suggestion strings in a RecyclerView, colours the first match of the current keyword in
 * each, and passes the tapped string to onItemSelected. updateItems swaps the keyword and the list
 * together and then redraws every row, so the highlights always match the list being shown. Each
 * row's text view stores its string as a tag, and one shared click listener reads it back.
 */
package com.quavoro.resume.ui.dialog.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemAssociateBinding

class AssociateListAdapter(
    private val onItemSelected: (String?) -> Unit
) : RecyclerView.Adapter<AssociateListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ResumeItemAssociateBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * One listener serves all rows. A tag that is not a String reaches the callback as null.
     */
    private val clickListener: View.OnClickListener =
        View.OnClickListener {
            val tag = it.tag as? String
            onItemSelected(tag)
        }
    var items: List<String> = emptyList()
    private var keyword:String = ""
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(words: String,data: List<String>) {
        keyword = words
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position leaves the holder unchanged instead of throwing.
        val item = items.getOrNull(position) ?: return
        holder.binding.run {
            val color = root.context.getColor(R.color.colorPrimary)
            val highlighted = SpannableString(item)
            // Colour the first occurrence of the keyword; an empty range when it is absent
            val matchIndex = item.indexOf(keyword)
            var start = 0
            var end = 0
            if (matchIndex >= 0) {
                start = matchIndex
                // For example, item "Java developer" with keyword "dev" gives matchIndex 5, so
                // characters 5 to 8 are coloured. An empty keyword matches at 0, which gives an
                // empty span.
                end = matchIndex + keyword.length
            }
            highlighted.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            valueText.text = highlighted
            valueText.tag = item
            valueText.setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder=
        ViewHolder(ResumeItemAssociateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
