/*
 * Lists industry categories from items, with one highlighted row at selectedPosition. The
 * highlighted row is drawn bold with its divider shown, and one corner is rounded on each
 * neighbouring row. Each label gets a count of the selected detail strings that fall under that
 * category. The exception is the first row when expanded is set, which shows an icon instead of a
 * count. Taps pass the row position to listener; in single-select mode the adapter then moves the
 * highlight itself by rebinding the old and new rows. The attached RecyclerView is held in
 * recyclerView between attach and detach.
 */
package com.quavoro.job.ui.search.category.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobItemChooseExpectIndustryBinding
import com.quavoro.job.ui.search.category.ChooseIndustryClickHandler
import com.quavoro.job_export.model.IndustryModel
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick

/**
 * 职位分类行业列表
 */
@SuppressLint("NotifyDataSetChanged")
class IndustryAdapter(private val multiSelect: Boolean) :
    RecyclerView.Adapter<IndustryAdapter.VH>() {

    var industries: MutableList<IndustryModel.InternClas>? = null
    var listener: ChooseIndustryClickHandler? = null
    var expanded: Boolean = false

    /**
     * Starts at 0, so the first row is highlighted until a tap moves it.
     */
    var selectedPosition = 0
    var recyclerView: RecyclerView? = null
    val items = ArrayList<IndustryModel.InternClas>()
    /**
     * Detail strings counted against each category's sub-entries when a row is bound.
     */
    var selectedDetails = linkedSetOf<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = items[position]
        // The divider and bold typeface follow this flag, and both are reset on every bind because
        // holders are recycled.
        val isSelected = selectedPosition == position

        holder.binding.let { binding ->
            binding.root.isSelected = isSelected
            binding.divider.visibility =  if (isSelected) View.VISIBLE else View.GONE

            binding.rootView.let {
                // Example: with selectedPosition 3, row 2 gets a 12dp bottom-left radius, row 4 a
                // 12dp top-right radius, and every other row, the selected one included, gets
                // zero. With selectedPosition 0, no row matches the first branch.
                when (position) {
                    selectedPosition - 1 -> {
                        it.helper.setBottomLeftRadius(binding.dpToPxFloat(12))
                    }

                    selectedPosition + 1 -> {
                        it.helper.setTopRightRadius(binding.dpToPxFloat(12))
                    }

                    else -> {
                        it.helper.setCornerRadius(.0f)
                    }
                }
            }

            val label = SpannableStringBuilder(bean.category)
            if (expanded && position == 0) {
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.INVISIBLE
                // Sums, over the category's sub-entries, how many of each entry's detail strings
                // are in selectedDetails. For entries {A, B} and {C} with A and C selected, the
                // label ends in " (2)".
                val selectedSize = bean.detail.sumOf {
                    it.detail.intersect(selectedDetails).size
                }

                if (selectedSize > 0) {
                    label.append(" ($selectedSize)", ForegroundColorSpan(0xff2684ff.toInt()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            binding.label.text = label

            if (isSelected) {
                binding.label.paint.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.label.paint.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = JobItemChooseExpectIndustryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = VH(binding)
        holder.itemView.onClick {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@onClick
            // The listener runs before selectedPosition changes, so it still sees the previous
            // highlight.
            listener?.invoke(position)

            // In multi-select mode the highlight does not move here.
            if (!multiSelect) {
                val previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            }
        }

        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    class VH(val binding: JobItemChooseExpectIndustryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
