/*
 * Shows the user's paged delivery records, one row per DeliverListResponse, with PagingDataAdapter
 * loading pages and Differ matching rows by uuid. onCreateViewHolder builds a VH, whose views are
 * found by hand in its companion binding function, and routes row clicks to the
 * DeliverListObserver with the clicked item. onBindViewHolder passes each position's item, which
 * may be null, to VH.bind, which derives the expired flag, title line, salary, date label,
 * highlight colors, notice line and appointment tag from the item and its intern.
 */
package com.quavoro.message.ui.deliver.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemDeliverListBinding
import com.quavoro.message.model.DeliverListResponse
import com.quavoro.message.ui.deliver.DeliverListObserver
import com.quavoro.message.ui.deliver.formatStatusText
import com.quavoro.message.ui.deliver.joinWithDividersOrNull
import com.quavoro.message.ui.deliver.truncate
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.shape.widget.ShapeTextView
import java.util.Calendar
import java.util.Date

class DeliverListAdapter(private val callback: DeliverListObserver) : PagingDataAdapter<DeliverListResponse, RecyclerView.ViewHolder>(Differ()) {
    class Differ: DiffUtil.ItemCallback<DeliverListResponse>() {
        override fun areItemsTheSame(
            old: DeliverListResponse,
            new: DeliverListResponse
        ): Boolean {
            return old.uuid == new.uuid
        }

        override fun areContentsTheSame(
            old: DeliverListResponse,
            new: DeliverListResponse
        ): Boolean {
            return old == new
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = VH(parent)
        viewHolder.itemView.onClick {
            // The position is read at click time; NO_POSITION means the holder is no longer tied
            // to an adapter row, and getItem returns null for a placeholder that is not loaded
            // yet, so in both cases the callback is skipped.
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position)
                if (item != null) {
                    callback(item)
                }
            }
        }
        return viewHolder
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bind(getItem(position))
    }
    class VH private constructor(val binding: MsgItemDeliverListBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(binding(group))

        fun bind(item: DeliverListResponse?) {
            // A null item, as getItem gives for a paging placeholder, leaves every view as it was
            // last bound.
            item?.let {
                with(binding) {
                    val intern = item.intern
                    // Expired means intern status overdue or offline; a null intern counts as not
                    // expired, and the flag drives both the arrow icon and the colors chosen
                    // below.
                    val isExpired = intern?.status =="overdue" || intern?.status =="offline"
                    arrowIcon.isVisible = isExpired
                    // A missing logo becomes an empty string, and without layout params the image
                    // URL is sized 0 by 0.
                    avatar.load(buildOssUrl(avatar.layoutParams?.width?:0, avatar.layoutParams?.height?:0, intern?.logo?:""))
                    logoImage.isVisible = item.isUnread
                    val companyName = truncate(8, intern?.companyName)
                    val city = truncate(3, intern?.city)
                    // Company name and city are shortened separately, then joined with dividers
                    // into the title.
                    val company = joinWithDividersOrNull(arrayListOf(companyName, city))
                    titleText.text = company
                    subtitleText.text = intern?.internName
                    val salary = formatStatusText(intern?.minsalary?:0, intern?.maxsalary?:0, intern?.salaryDesc)
                    salaryText.text = salary
                    val time = item.time
                    // item.time is in seconds. A null time gives an empty label; otherwise a time
                    // on today's calendar date (year, month and day all equal) shows HH:mm, any
                    // other positive time shows MM-dd even from an earlier year, and 0 or a
                    // negative time gives an empty label. Example: yesterday afternoon gives
                    // MM-dd, while time 0 is neither today nor positive and gives an empty label.
                    val timeText = if (time != null) {
                        val cal = Calendar.getInstance()
                        val then = Calendar.getInstance()
                        then.setTime(Date(time * 1000))
                        when {
                            cal.get(Calendar.YEAR) == then.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == then.get(Calendar.MONTH) && cal.get(Calendar.DATE) == then.get(Calendar.DATE) -> (time * 1000).formatMillis("HH:mm")
                            time > 0 -> (time * 1000).formatMillis("MM-dd")
                            else -> ""
                        }
                    } else ""
                    dateText.text = timeText
                    // Unread and still open deliveries are highlighted, the rest are greyed out
                    if (!isExpired && item.isUnread) {
                        // The title gets the same color in both branches, so only the subtitle and
                        // salary change with the highlight.
                        subtitleText.setTextColor(0xFF333333.toInt())
                        titleText.setTextColor(0xFF999999.toInt())
                        salaryText.setTextColor(0xFF3577FF.toInt())
                    } else {
                        subtitleText.setTextColor(0xFF999999.toInt())
                        titleText.setTextColor(0xFF999999.toInt())
                        salaryText.setTextColor(0xFF999999.toInt())
                    }
                    val deliverStatus = item.deliverStatus
                    // The notice line shows only when the status and the matching intern flag
                    // agree: written with isWrittenInfo true, or notify with isInterviewInfo true;
                    // a null intern hides it.
                    companyText.isVisible = (deliverStatus == "written" && intern?.isWrittenInfo == true) ||
                        (deliverStatus == "notify" && intern?.isInterviewInfo == true)
                    // The text is set even while the line is hidden: a written-test notice prompt
                    // for written, an interview notice prompt for notify, and null for any other
                    // status.
                    companyText.text = when (deliverStatus) {
                        "written" -> "你有一条笔试通知，点击查看详情"
                        "notify" -> "你有一条面试通知，点击查看详情"
                        else -> null
                    }
                    // Only appointment rows show the tag. appointmentDeliverStatus 1 shows the
                    // action button and the scheduled time; any other value hides the button and
                    // shows a message that the scheduled delivery failed and must be made by hand.
                    if(deliverStatus == "appointment"){
                        tagLayout.isVisible = true
                        if(item.appointmentDeliverStatus == 1){
                            actionButton.isVisible = true
                            statusText.apply {
                                text = item.appointmentDeliverTime
                                // Only the left padding changes, 4dp here and 6dp in the failure
                                // branch; the other sides are read back from the view and kept.
                                setPadding(dpToPx(4), paddingTop, paddingRight, paddingBottom)
                                setTextColor(0xFF2684FF.toInt())
                            }
                            // The selected state separates the two cases: false for a scheduled
                            // delivery, true for a failed one.
                            tagLayout.isSelected = false
                        } else{
                            actionButton.isVisible = false
                            statusText.apply {
                                text = "预约投递失败，请手动投递"
                                setPadding(dpToPx(6), paddingTop, paddingRight, paddingBottom)
                                setTextColor(0xFFFF325F.toInt())
                            }
                            tagLayout.isSelected = true
                        }
                    } else {
                        // On rows of other statuses, actionButton and statusText keep whatever an
                        // earlier bind set.
                        tagLayout.isVisible = false
                    }
                }
            }
        }
        companion object {
            // Inflates the item layout and binds its views, failing on the first missing one
            private fun binding(group: ViewGroup): MsgItemDeliverListBinding {
                // attachToParent is false because RecyclerView attaches item views itself; passing
                // the parent still lets the root's layout params be resolved.
                val view = LayoutInflater.from(group.context).inflate(R.layout.msg_item_deliver_list, group, false)
                // Each lookup either finds its view or calls missingId, so a layout lacking any of
                // these ids fails when the holder is created rather than during bind.
                val id_avatar_image = view.findViewById<RoundImageView>(R.id.avatar) ?: missingId(view, R.id.avatar)
                val id_logo_image = view.findViewById<ImageView>(R.id.logo_image) ?: missingId(view, R.id.logo_image)
                val id_arrow_icon = view.findViewById<AppCompatImageView>(R.id.arrow_icon) ?: missingId(view, R.id.arrow_icon)
                val id_tag_layout = view.findViewById<ShapeLinearLayout>(R.id.tag_layout) ?: missingId(view, R.id.tag_layout)
                val id_title_text = view.findViewById<TextView>(R.id.title_text) ?: missingId(view, R.id.title_text)
                val id_subtitle_text = view.findViewById<TextView>(R.id.subtitle_text) ?: missingId(view, R.id.subtitle_text)
                val id_company_text = view.findViewById<TextView>(R.id.company_text) ?: missingId(view, R.id.company_text)
                val id_salary_text = view.findViewById<TextView>(R.id.salary_text) ?: missingId(view, R.id.salary_text)
                val id_action_button = view.findViewById<ShapeTextView>(R.id.action_button) ?: missingId(view, R.id.action_button)
                val id_date_text = view.findViewById<TextView>(R.id.date_text) ?: missingId(view, R.id.date_text)
                val id_status_text = view.findViewById<AppCompatTextView>(R.id.status_text) ?: missingId(view, R.id.status_text)
                return MsgItemDeliverListBinding(
                    view as ConstraintLayout,
                    id_avatar_image,
                    id_logo_image,
                    id_arrow_icon,
                    id_tag_layout,
                    id_title_text,
                    id_subtitle_text,
                    id_company_text,
                    id_salary_text,
                    id_action_button,
                    id_date_text,
                    id_status_text
                )
            }
            /**
             * Returning Nothing lets this sit on the right of ?: and keeps each lookup non-null;
             * the message carries the resource name of the missing id.
             */
            private fun missingId(view: View, id: Int): Nothing {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }
        }
    }
}
