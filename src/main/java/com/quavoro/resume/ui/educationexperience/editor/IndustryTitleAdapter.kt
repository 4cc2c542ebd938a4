/*
 * Shows exactly one row holding the title string, as a single-item adapter with view type 2. That
 * type differs from the 1 used by IndustryItemAdapter, so holders of the two layouts stay apart
 * when both adapters feed one RecyclerView.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.databinding.ResumeItemIndustryTitleBinding

class IndustryTitleAdapter(
    private val title: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_TITLE = 2
    }

    class TitleVH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            ResumeItemIndustryTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ).root
        ) {
        val binding = ResumeItemIndustryTitleBinding.bind(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_TITLE
    }

    override fun getItemCount(): Int {
        // The count is always one whatever the title, so an empty title still produces an empty
        // header row.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TitleVH(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleVH -> {
                holder.binding.titleText.text = title
            }
        }
    }
}
