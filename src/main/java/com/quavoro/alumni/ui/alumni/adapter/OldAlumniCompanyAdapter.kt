/*
 * Shows a RecyclerView list of AlumniDeliveryModel.Company items, each row with a rank badge,
 * logo, name, info line, open-position count and a collect icon. ListAdapter keeps the list and
 * diffs each new one with OwnerDiffer. onCreateViewHolder builds a CompanyVH for each row, and
 * onBindViewHolder hands it the item and its position. Each holder remembers the last company
 * bound to it, so its two click listeners, set once at creation, report that company to the
 * AlumniFragmentCallback: false for a row tap and true for a tap on the collect icon.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.alumni.databinding.AlItemAlumniCompanyBinding
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.ui.alumni.fragment.AlumniFragmentCallback
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.ktutils.view.onClick

class OldAlumniCompanyAdapter(
    val listener: AlumniFragmentCallback,
) : ListAdapter<AlumniDeliveryModel.Company, RecyclerView.ViewHolder>(OwnerDiffer()) {
    private class CompanyVH(
        val parent: ViewGroup,
        val clickListener: AlumniFragmentCallback,
        val binding: AlItemAlumniCompanyBinding =
            AlItemAlumniCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }

        // Rank badges for the first three positions
        val iconResIds = listOf(
            2131230903,
            2131230904,
            2131230905
        )

        /**
         * Position is also the index into iconResIds, so the list is expected to hold at most
         * three companies. The logo size is read from ivLogo's layout params as they are set: null
         * params give 0, and MATCH_PARENT or WRAP_CONTENT pass their negative constants on.
         */
        val bind: (AlumniDeliveryModel.Company, Int) -> Unit = { job, position ->
            this.company = job
            binding.ivTypeTag.setImageResource(iconResIds[position])
            val w = binding.ivLogo.layoutParams?.width ?: 0
            val h = binding.ivLogo.layoutParams?.height ?: 0
            binding.ivLogo.load(buildOssUrl(w, h, job.logo))
            binding.tvName.text = job.name
            binding.tvBankuan.text =
                buildSpannedInfo(20, job.city, job.industry, job.scale)
            binding.tvNum.text = "在招职位 ${job.nums}"
            binding.ivZfbz.setImageResource(if (job.isCollected) 2131230900 else 2131230899)
        }

        /**
         * Stays null until the first bind, so taps before then do nothing. Each bind replaces it,
         * so the listeners in init act on the row's current company.
         */
        var company: AlumniDeliveryModel.Company? = null

        init {
            binding.root.onClick {
                company?.let {
                    clickListener.invoke(it, false)
                }
            }

            binding.ivZfbz.onClick {
                company?.let {
                    clickListener.invoke(it, true)
                }
            }
        }
    }

    private class OwnerDiffer : DiffUtil.ItemCallback<AlumniDeliveryModel.Company>() {
        override fun areItemsTheSame(
            oldItem: AlumniDeliveryModel.Company,
            newItem: AlumniDeliveryModel.Company,
        ): Boolean {
            // Rows are matched by companyUuid alone, so a name or logo change under the same uuid
            // counts as an update of the same row.
            return oldItem.companyUuid == newItem.companyUuid
        }

        override fun areContentsTheSame(
            oldItem: AlumniDeliveryModel.Company,
            newItem: AlumniDeliveryModel.Company,
        ): Boolean {
            return oldItem == newItem
        }

        // A non-null payload when only the collected state changed
        override fun getChangePayload(
            oldItem: AlumniDeliveryModel.Company,
            newItem: AlumniDeliveryModel.Company,
        ): Any? {
            // Any isCollected change yields a payload, even if other fields changed too; otherwise
            // the default null is returned. Only the two-argument onBindViewHolder is overridden,
            // so the whole row is rebound either way.
            return if (newItem.isCollected != oldItem.isCollected) {
                ""
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return CompanyVH(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as CompanyVH
        view.bind.invoke(getItem(position), position)
    }
}
