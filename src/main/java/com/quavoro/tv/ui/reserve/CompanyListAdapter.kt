/*
 * Shows companies as a list of logo covers and passes the tapped company to the injected handler.
 * onCreateViewHolder inflates one cover layout per row. onBindViewHolder loads each logo through
 * buildOssUrl, sized from the image's layout params, and wires the click. Differ decides which
 * rows change when a new list is submitted.
 */
package com.quavoro.tv.ui.reserve

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.dispose
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemCompanyCoverBinding
import com.quavoro.tv.model.ReserveDetail

class CompanyListAdapter(val clickHandler: ReserveDetailHandler) : ListAdapter<ReserveDetail.Company, RecyclerView.ViewHolder>(Differ()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CompanyVH(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates CompanyVH.
        val vh = holder as CompanyVH
        val logoUrl = getItem(position).logoUrl

        vh.binding.apply {
            // With an empty logoUrl the image and click listener are cleared on this bind.
            if (logoUrl.isEmpty()) {
                // Disposing first keeps a load started for this recycled holder's earlier item
                // from filling the image after it is cleared.
                coverImage.dispose()
                coverImage.setImageDrawable(null)
                coverImage.setOnClickListener(null)
                return@apply
            }

            // When the image has no layout params, width and height are passed to buildOssUrl as
            // 0.
            coverImage.load(
                buildOssUrl(
                    coverImage.layoutParams?.width ?: 0,
                    coverImage.layoutParams?.height ?: 0,
                    logoUrl
                )
            )

            // The item is looked up when clicked, using the holder's current adapter position.
            coverImage.onClick {
                // The position is read at click time, so a row shifted by a later diff still
                // reports its current company; a click during removal (NO_POSITION) is dropped.
                val pos = vh.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickHandler(getItem(pos))
            }
        }
    }

    class CompanyVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.tv_item_company_cover, parent, false)
    ) {

        val binding = TvItemCompanyCoverBinding.bind(itemView)
    }

    class Differ : DiffUtil.ItemCallback<ReserveDetail.Company>() {

        override fun areItemsTheSame(
            oldItem: ReserveDetail.Company,
            newItem: ReserveDetail.Company
        ): Boolean {
            // Rows are matched by uuid, so a company whose uuid is unchanged is treated as the
            // same row even if its other fields differ.
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: ReserveDetail.Company,
            newItem: ReserveDetail.Company
        ): Boolean {
            // Equality as defined by Company decides whether a matched row is rebound.
            return oldItem == newItem
        }
    }
}
