/*
 * Shows industry names as a ranked list and diffs updates through ListAdapter using string
 * equality. Each row shows the name and its 1-based rank. The first three ranks get a gradient
 * badge and a colour set on the root layout helper, while later rows fall back to plain grey text.
 * Because holders are recycled, the branch for lower ranks must undo every property the top-three
 * branch sets, or badge styling would leak onto recycled rows.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlItemAlumniIndustryBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.getDrawable

/**
 * The caller supplies the diff callback, for example OwnerDiffer.
 */
class AlumniIndustryAdapter(
    differCallback: DiffUtil.ItemCallback<String>,
) : ListAdapter<String,RecyclerView.ViewHolder>(differCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return IndustryVH(parent)
    }
    class IndustryVH(@JvmField val parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.al_item_alumni_industry, parent, false)
    ){
        val binding = AlItemAlumniIndustryBinding.bind(itemView)
    }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IndustryVH
        holder.binding.apply {
            doudong.text = getItem(position)
            // The rank is the position plus one, so position 0 shows "1".
            tvRank.text = "${position+1}"
            val contentText = tvRank
            val rootLayout = rootView
            // The first three ranks get a highlighted badge
            if(position < 3){
                // Smaller text and asymmetric padding fit the number inside the badge.
                contentText.textSize = 13f
                contentText.setPadding(0, dpToPx(4), 0, dpToPx(2))
                contentText.setTextColor(Color.WHITE)
                when(position){
                    0 -> {
                        // Each top rank pairs its own gradient drawable with its own colour array
                        // for the root layout.
                        contentText.background = (holder as RecyclerView.ViewHolder).getDrawable(R.drawable.al_shape_gradient_top_position1)
                        rootLayout.helper.setNormalColors(rootLayout.context.resources.getIntArray(R.array.top_number_color_position1))
                    }
                    1 -> {
                        contentText.background = (holder as RecyclerView.ViewHolder).getDrawable(R.drawable.al_shape_gradient_top_position2)
                        rootLayout.helper.setNormalColors(rootLayout.context.resources.getIntArray(R.array.top_number_color_position2))
                    }
                    2 -> {
                        contentText.background = (holder as RecyclerView.ViewHolder).getDrawable(R.drawable.al_shape_gradient_top_position3)
                        rootLayout.helper.setNormalColors(rootLayout.context.resources.getIntArray(R.array.top_number_color_position3))
                    }
                }
            }else{
                // This resets size, background, helper colours, padding and text colour, since
                // this holder may have last shown a top-three rank.
                contentText.textSize = 18f
                contentText.background = null
                rootLayout.helper.setNormalColors(null)
                contentText.setPadding(0, 0, 0, 0)
                contentText.setTextColor(Color.parseColor("#ff999999"))
            }

        }
    }

    /**
     * Identity and contents both use string equality, so a renamed industry is seen as a removal
     * plus an insertion rather than a change in place.
     */
    class OwnerDiffer : DiffUtil.ItemCallback<String>(){
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean{
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean{
            return oldItem == newItem
        }

    }
}
