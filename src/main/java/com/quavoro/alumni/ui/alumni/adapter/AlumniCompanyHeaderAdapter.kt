/*
 * Shows a single header row with up to three companies, filled from the shared items list. The
 * adapter reports one item and hands the whole list to its one view holder, which fills the slots
 * by index. Taps on the three frames go through MajorDeliverClickAction to clickListener. The
 * adapter then looks the reported position up in items and forwards the element, or null when no
 * element exists there, to the fragment callback.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlItemTopCompanyHeaderBinding
import com.quavoro.alumni.model.AlumniStatModel
import com.quavoro.alumni.ui.alumni.fragment.AlumniStatCallback
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

class AlumniCompanyHeaderAdapter(
    private val fragment: AlumniStatCallback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing here calls a notify method, so edits to this list appear only after the caller
     * notifies the adapter.
     */
    val items = ArrayList<AlumniStatModel.StatType.Zdqy>()

    /**
     * The cast holds because onCreateViewHolder only ever creates MajorDeliverVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MajorDeliverVH).bind(items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Click positions start at 1, items start at 0
        return MajorDeliverVH(parent){ position ->
            fragment.invoke(items.getOrNull(position - 1))
        }
    }

    override fun getItemCount(): Int {
        // There is always one header row, even when items is empty.
        return 1
    }

    class MajorDeliverVH(@JvmField val parent: ViewGroup, @JvmField val clickListener: (Int)->Unit): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.al_item_top_company_header, parent, false)
    ) {

        val binding = AlItemTopCompanyHeaderBinding.bind(itemView)

        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            binding.firstFrameLayout.onClick(MajorDeliverClickAction(this, 0))
            binding.secondFrameLayout.onClick(MajorDeliverClickAction(this, 1))
            binding.thirdFrameLayout.onClick(MajorDeliverClickAction(this, 2))
        }

        fun bind(list: List<AlumniStatModel.StatType.Zdqy>) {
            // A missing company leaves that slot's text and image unchanged, so a shorter list
            // does not clear values bound earlier.
            list.getOrNull(0)?.let { company ->
                binding.firstTextView.text = company.companyName
                loadLogo(binding.firstImageView, company.companyLogo)
            }
            list.getOrNull(1)?.let { company ->
                binding.secondTextView.text = company.companyName
                loadLogo(binding.secondImageView, company.companyLogo)
            }
            list.getOrNull(2)?.let { company ->
                binding.thirdTextView.text = company.companyName
                loadLogo(binding.thirdImageView, company.companyLogo)
            }
        }

        // Requests the image scaled to the view's layout size
        private fun loadLogo(view: RoundImageView, url: String?) {
            // Missing layout params give 0, and MATCH_PARENT or WRAP_CONTENT give negative values;
            // either way the number goes to buildOssUrl unchanged.
            val width = view.layoutParams?.width ?: 0
            val height = view.layoutParams?.height ?: 0
            view.load(buildOssUrl(width, height, url))
        }
    }

}
