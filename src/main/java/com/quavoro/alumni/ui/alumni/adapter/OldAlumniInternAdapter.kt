/*
 * Shows a RecyclerView list of AlumniDeliveryModel.Job items in the same row layout as the
 * industry list: rank badge, job name, the interns joined with " · " and a colored position count.
 * OwnerDiffer lets ListAdapter diff each new list. onCreateViewHolder creates an InternVH, and
 * onBindViewHolder gives it the item and its position. The holder remembers the last job bound to
 * it, so the row listener set at creation passes the current job to the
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

class OldAlumniInternAdapter(
    val listener: AlumniDeliverItemClickHandler,
) : ListAdapter<AlumniDeliveryModel.Job, RecyclerView.ViewHolder>(OwnerDiffer()) {
    private class InternVH(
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
            2131230918,
            2131230919,
            2131230920
        )
        /**
         * Position doubles as the index into iconResIds, so at most three jobs are expected. The
         * span on nums has an exclusive end, so the appended suffix is not colored.
         */
        val bind: (AlumniDeliveryModel.Job, Int) -> Unit = { job, position ->
            this.job = job
            binding.ivTypeTag.setImageResource(iconResIds[position])

            binding.tvBankuan.text = job.jobName
            binding.tvCompanyName.text = job.interns.joinToString(" · ")
            binding.tvFamiliar.text = SpannableStringBuilder()
                .append("等")
                .append("${job.nums}",
                    ForegroundColorSpan(0xff3577ff.toInt()),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("个职位")

        }

        /**
         * Null until the first bind. The click listener reads it at tap time, so rebinding
         * retargets the row without adding a new listener.
         */
        var job: AlumniDeliveryModel.Job? = null

        init {
            binding.root.onClick {
                job?.let {
                    clickListener.invoke(it)
                }
            }
        }
    }

    private class OwnerDiffer : DiffUtil.ItemCallback<AlumniDeliveryModel.Job>() {
        override fun areItemsTheSame(
            oldItem: AlumniDeliveryModel.Job,
            newItem: AlumniDeliveryModel.Job,
        ): Boolean {
            // Rows match by jobName alone, so jobs with equal names are treated as the same item.
            return oldItem.jobName == newItem.jobName
        }

        override fun areContentsTheSame(
            oldItem: AlumniDeliveryModel.Job,
            newItem: AlumniDeliveryModel.Job,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return InternVH(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as InternVH
        view.bind.invoke(getItem(position), position)
    }
}
