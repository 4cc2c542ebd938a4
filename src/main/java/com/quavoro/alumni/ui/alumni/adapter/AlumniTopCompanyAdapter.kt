/*
 * Shows a ranked list of companies from AlumniStatModel.StatType.Zdqy items, each row with a rank
 * number, a logo loaded through Coil and a company name. ListAdapter diffs submitted lists on a
 * background thread, matching rows by companyUuid and redrawing only when the whole item differs.
 * Each view holder keeps the item it last bound, so the click handler set up once in init always
 * reports the row's current item to the AlumniStatCallback.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.alumni.databinding.AlItemAlumniTopCompanyBinding
import com.quavoro.alumni.model.AlumniStatModel
import com.quavoro.alumni.ui.alumni.fragment.AlumniStatCallback
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick

class AlumniTopCompanyAdapter(private val clickListener: AlumniStatCallback) :
    ListAdapter<AlumniStatModel.StatType.Zdqy, AlumniTopCompanyAdapter.CompanyVH>(OwnerDiffer()) {

    class CompanyVH(
        private val parent: ViewGroup,
        private val clickListener: AlumniStatCallback,
        val binding: AlItemAlumniTopCompanyBinding = AlItemAlumniTopCompanyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so a tap before any bind reaches no callback.
         */
        var item: AlumniStatModel.StatType.Zdqy? = null

        init {
            binding.root.onClick {
                item?.let {
                    clickListener.invoke(it)
                }
            }
        }

        companion object {
            const val defaultPosition: Int = 0
        }
    }

    class OwnerDiffer : DiffUtil.ItemCallback<AlumniStatModel.StatType.Zdqy>() {

        override fun areItemsTheSame(oldItem: AlumniStatModel.StatType.Zdqy, newItem: AlumniStatModel.StatType.Zdqy): Boolean {
            // Two entries with the same companyUuid count as one row, so its view is updated in
            // place rather than removed and reinserted.
            return oldItem.companyUuid == newItem.companyUuid
        }

        override fun areContentsTheSame(oldItem: AlumniStatModel.StatType.Zdqy, newItem: AlumniStatModel.StatType.Zdqy): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CompanyVH, position: Int) {
        val data = getItem(position)
        holder.item = data
        holder.binding.run {
            // ranks in this list start at 4
            tvRank.text = (position + 4).toString()
            tvLogo.run {
                // A missing layoutParams gives 0 for the size, and that 0 is passed to buildOssUrl
                // as the size.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                val imgUrl = buildOssUrl(width, height, data.companyLogo)
                load(imgUrl)
            }
            tvCompanyName.text = data.companyName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyVH = CompanyVH(
        parent, clickListener
    )

}
