/*
 * Lists internship positions from MajorDeliveryModel.Intern items with a company logo, title,
 * tags, date, job, salary text, a location or schedule line and a company-info subtitle.
 * ListAdapter diffs submitted lists, matching rows by uuid and redrawing a row only when the whole
 * item differs. Each holder stores its bound item so the click handler set up once in init reports
 * the current row to the MajorDeliverObserver.
 */
package com.quavoro.alumni.ui.alumni.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.alumni.model.MajorDeliveryModel
import com.quavoro.alumni.ui.alumni.fragment.MajorDeliverObserver
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.baselibrary.utils.buildTagText
import com.quavoro.baselibrary.utils.joinWithLimit
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.databinding.ItemNewPositionListBinding

class MajorPositionAdapter(private val clickListener: MajorDeliverObserver) :
    ListAdapter<MajorDeliveryModel.Intern, MajorPositionAdapter.MajorPositionVH>(OwnerDiffer()) {

    class MajorPositionVH(
        private val parent: ViewGroup,
        private val clickListener: MajorDeliverObserver,
        val binding: ItemNewPositionListBinding = ItemNewPositionListBinding.inflate(
            LayoutInflater.from(parent.context), parent
        ),
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so a tap before any bind reaches no callback.
         */
        var item: MajorDeliveryModel.Intern? = null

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

    class OwnerDiffer : DiffUtil.ItemCallback<MajorDeliveryModel.Intern>() {

        override fun areItemsTheSame(oldItem: MajorDeliveryModel.Intern, newItem: MajorDeliveryModel.Intern): Boolean {
            // Rows with the same uuid are updated in place instead of being removed and
            // reinserted.
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: MajorDeliveryModel.Intern, newItem: MajorDeliveryModel.Intern): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: MajorPositionVH, position: Int) {
        val data = getItem(position)
        holder.item = data
        holder.binding.run {
            avatarImage.run {
                // A missing layoutParams gives 0 for the size, and that 0 is passed to buildOssUrl
                // as the size.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                val imgUrl = buildOssUrl(width, height, data.logo)
                load(imgUrl)
            }

            titleText.text = data.company

            tagView.run {
                tagsList = data.cTags
                // The tag row is hidden when the list is empty, so a row without tags takes up no
                // space for it.
                visibility = if (data.cTags.isEmpty()) View.GONE else View.VISIBLE
            }

            infoText.run {
                // infoText shows the date and dateText shows the job, whatever their names
                // suggest.
                text = data.date
            }

            dateText.run {
                text = data.job
                // Removes the compound drawables on all four sides of this view on every bind.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            companyText.text = data.salaryDesc

            locationText.run {
                val dayPerWeek = data.dayPerWeek
                // weekNum holds data.monthNum, and the two checks below use it as the second
                // schedule value.
                val weekNum = data.monthNum
                // With both values 0, the line shows the city and the hopeYou entries with blank
                // entries dropped. For example, city "A" and hopeYou ["", "B"] give the list ["A",
                // "", "B"], which is filtered to ["A", "B"] before joinWithLimit(0, 30) joins it.
                // If either value is non-zero, buildTagText receives the two numbers and the city
                // instead.
                text = if (dayPerWeek == 0 && weekNum == 0) {
                    val list = mutableListOf<String>()
                    list.add(data.city)
                    list.addAll(data.hopeYou)
                    list.filterNot {
                        it.isBlank()
                    }.joinWithLimit(0, 30)
                } else {
                    buildTagText(
                        content1 = dayPerWeek,
                        content2 = weekNum,
                        content3 = data.city,
                        content4 = null,
                        content5 = null
                    )
                }
            }
            // The subtitle is built from the ipo, industry and scale fields, passed to
            // buildSpannedInfo together with the value 56.
            subtitleText.text = buildSpannedInfo(
                56,
                data.ipo,
                data.industry,
                data.scale
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MajorPositionVH = MajorPositionVH(
        parent, clickListener
    )

}
