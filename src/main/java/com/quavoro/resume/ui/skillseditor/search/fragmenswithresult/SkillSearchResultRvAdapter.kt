/*
 * Shows search results as one text row each and colours the first case-insensitive match of
 * keyword inside the result name. A tapped result is passed to the callback. SearchResultCallback
 * fills data and keyword from outside; setting keyword alone does not rebind rows already shown.
 */
package com.quavoro.resume.ui.skillseditor.search.fragmenswithresult

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemSkillSearchResultBinding
import com.quavoro.resume.model.ResumeSearchResultItemResponse
import java.util.Locale

class SkillSearchResultRvAdapter(
    private val callback: SearchResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data = listOf<ResumeSearchResultItemResponse>()
    var keyword: String = ""
    inner class ViewHolder(val binding: ResumeItemSkillSearchResultBinding) : RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as ViewHolder).apply {
            data[i].apply {
                binding.levelText.apply {
                    text = setSpan(name, keyword, context.getColor(R.color.mainTextColor))
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return ResumeItemSkillSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ViewHolder(it).apply {
                itemView.onClick {
                   val position = absoluteAdapterPosition
                   // The position is read at click time rather than captured at creation, because
                   // holders are reused; NO_POSITION means the holder no longer maps to an item.
                   if (position != RecyclerView.NO_POSITION) {
                       val response  = data[position]
                       callback(response)
                   }
                }
            }
        }
    }
    private fun setSpan(raw:String, keyword: String,@ColorInt color:Int): SpannableString {
        val spannableString = SpannableString(raw)
        // Both strings are lower-cased before searching, so matching ignores case while the span
        // is set on the original text. Example: raw "JavaScript" and keyword "script" give index
        // 4, so the span covers 4 to 10 and colours "Script".
        raw.lowercase(Locale.getDefault()).indexOf(keyword.lowercase(Locale.getDefault()))
            .let {
                val len = keyword.length
                var start = 0
                var end = 0
                // With no match, start and end stay 0 and the span is empty, so nothing is
                // coloured; an empty keyword also matches at 0 with length 0.
                if (it >= 0) {
                    start = it
                    end = it + len
                }
                spannableString.setSpan(ForegroundColorSpan(color),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        return spannableString
    }

}
