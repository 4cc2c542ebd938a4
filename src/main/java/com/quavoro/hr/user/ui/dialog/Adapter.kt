/*
 * Lists the matched internship names, colouring in each the first place where keyword occurs.
 * items and keyword are read at bind time. The click handler is attached once per created holder,
 * so recycled rows keep it.
 */
package com.quavoro.hr.user.ui.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.hr.user.databinding.HrLoginItemFuzzyInternBinding
import com.quavoro.hr.user.model.FuzzyInternListModel
import com.quavoro.ktutils.view.onClick

/**
 * The internship title suggestions of InternInputPopupView, the typed [keyword] highlighted; a tap
 * hands the title to [listener].
 */
class Adapter(val listener: (Any?) -> Unit) : RecyclerView.Adapter<Adapter.VH>() {

    class VH(val binding: HrLoginItemFuzzyInternBinding) : RecyclerView.ViewHolder(binding.root)

    var keyword: String? = null
    /**
     * Public and mutable. The adapter reads it by position in getItemCount and onBindViewHolder.
     */
    val items = ArrayList<FuzzyInternListModel.FuzzyInternModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vh = VH(HrLoginItemFuzzyInternBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        vh.binding.root.onClick(ItemClickHandler(this, vh, 0))
        return vh
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val name = items[position].name
        val text = SpannableString(name)
        val key = keyword
        // indexOf is case-sensitive and finds only the first match. A null or empty keyword, or no
        // match, gives -1 and no span. For the name "Android开发" and the keyword "droid", start is
        // 2 and the span covers indices 2 up to 7, end exclusive.
        val start = if (key.isNullOrEmpty()) -1 else name.indexOf(key)
        if (start >= 0) {
            // key is non-null here, because start is 0 or more only when the keyword was
            // non-empty.
            text.setSpan(ForegroundColorSpan(Color.parseColor("#FF2684FF")), start, start + key!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.binding.rootView.text = text
    }
}
