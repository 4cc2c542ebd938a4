/*
 * Shows a list of strings in a RecyclerView, coloring the first match of a stored search key in
 * each row and passing the tapped row's string to a listener. updateItems swaps the whole list and
 * rebinds every row. setSearchKey only stores the key, and rows use it when they are next bound.
 * Each bound row's TextView carries its string as its tag, and one shared click listener reads
 * that tag back, so a click never looks up a position.
 */
package com.quavoro.resume.ui.educationexperience.editor.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.R
import com.quavoro.resume.databinding.ResumeItemAssociateBinding

class AssociateListAdapter(
    private var mValues: List<String>,
    private val mListener: OnItemClickListener
) : RecyclerView.Adapter<AssociateListAdapter.ViewHolder>() {

    private var searchKey: String = ""

    inner class ViewHolder(val binding: ResumeItemAssociateBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    fun updateItems(data: List<String>) {
        mValues = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ResumeItemAssociateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setSearchKey(words : String){
        this.searchKey = words
    }

    // Colors the first occurrence of searchKey; nothing is colored when it is absent
    private fun highlightKeyword(context: Context, searchKey: String, originString: String) : SpannableString{
    val highlightColor = context.getColor(R.color.search_highlight)
        val str = SpannableString(originString)
        // With an empty key, indexOf returns 0 and end is 0 + 0, so the span covers nothing, just
        // as for a missing key.
        val found = originString.indexOf(searchKey)
        val start = if (found >= 0) found else 0
        val end = if (found >= 0) found + searchKey.length else 0
        str.setSpan(ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.binding.tvContent.text = highlightKeyword(holder.itemView.context, searchKey, item)
        // dispatchItemClick casts this tag back to String and hands it to the listener.
        holder.binding.tvContent.tag = item
        holder.binding.tvContent.setOnClickListener(viewClickListener)

    }

    override fun getItemCount(): Int = mValues.size

    /**
     * This listener is created once per adapter and shared by every row.
     */
    private val viewClickListener = View.OnClickListener { dispatchItemClick(it) }

    private fun dispatchItemClick(view: View) {
        val tag = view.tag as String
        mListener.onItemClick(tag)
    }
}
