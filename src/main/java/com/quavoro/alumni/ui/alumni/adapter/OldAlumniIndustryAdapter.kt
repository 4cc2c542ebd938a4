/*
 * Shows a RecyclerView list of AlumniDeliveryModel.Industry items, each row with a rank badge, the
 * industry name, the interns joined with " · " and a count of positions. ListAdapter diffs each
 * submitted list with OwnerDiffer. onCreateViewHolder makes an IndustryVH for each row, and
 * onBindViewHolder passes it the item and its position. The holder keeps the last industry bound
 * to it, so its single row listener, set once at creation, passes that item to the
 * AlumniDeliverItemClickHandler.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.databinding.AlItemAlumniPositionBinding
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.ui.alumni.fragment.AlumniDeliverItemClickHandler
import com.quavoro.ktutils.view.onClick

class OldAlumniIndustryAdapter(
    val listener: AlumniDeliverItemClickHandler,
) : ListAdapter<AlumniDeliveryModel.Industry, RecyclerView.ViewHolder>(OwnerDiffer()) {
    private class IndustryVH(
        val parent: ViewGroup,
        val clickListener: AlumniDeliverItemClickHandler,
        val binding: AlItemAlumniPositionBinding =
            AlItemAlumniPositionBinding.inflate(LayoutInflater.from(parent.context), parent),
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }

        // Rank badges for the first three positions
        val iconResIds = listOf(
            2131230906,
            2131230907,
            2131230908
            )
        /**
         * The badge is picked by position, so the list is expected to hold at most three
         * industries. Only the digits of nums get the color span, and its end is exclusive, so the
         * text appended after it stays uncolored. For nums 12, the text is the prefix, then 12 in
         * color, then the suffix.
         */
        val bind: (AlumniDeliveryModel.Industry, Int) -> Unit = { job,position ->
            this.industry = job
            binding.ivTypeTag.setImageResource(iconResIds[position])
            binding.tvBankuan.text = job.industryName
            binding.tvCompanyName.text = job.interns.joinToString(" · ")
            binding.tvFamiliar.text = SpannableStringBuilder()
                .append("等")
                .append("${job.nums}", ForegroundColorSpan(0xff3577ff.toInt()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("个职位")
        }

        /**
         * Stays null until the first bind, so taps before then are ignored.
         */
        var industry: AlumniDeliveryModel.Industry? = null


        init {
            binding.root.onClick {
                industry?.let {
                    clickListener.invoke(it)
                }
            }
        }
    }

    private class OwnerDiffer : DiffUtil.ItemCallback<AlumniDeliveryModel.Industry>() {
        override fun areItemsTheSame(
            oldItem: AlumniDeliveryModel.Industry,
            newItem: AlumniDeliveryModel.Industry,
        ): Boolean {
            // Identity is the industry name, so two entries with the same name are treated as one
            // row across updates.
            return oldItem.industryName == newItem.industryName
        }

        override fun areContentsTheSame(
            oldItem: AlumniDeliveryModel.Industry,
            newItem: AlumniDeliveryModel.Industry,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return IndustryVH(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as IndustryVH
        view.bind.invoke(getItem(position), position)
    }
}
