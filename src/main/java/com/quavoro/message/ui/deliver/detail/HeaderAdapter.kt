/*
 * Renders the single header row of a delivery detail screen: the job summary, the resume label and
 * a timeline of feedback entries. The owner sets response and then notifies item 0. Until response
 * is set, a full bind leaves the inflated views untouched. The companion functions need only a
 * binding and a response, so the click listeners built here can rebuild or extend the timeline
 * without the adapter. Partial binds use payloads to show the recommend title or to shift the
 * subtitle margin.
 */
package com.quavoro.message.ui.deliver.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.setMargins
import com.quavoro.message.databinding.MsgItemDeliverHeaderBinding
import com.quavoro.message.model.DeliverDetailResponse
import com.quavoro.message.ui.deliver.formatStatusText
import com.quavoro.message.ui.deliver.joinWithDividersOrNull
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class HeaderAdapter(
    val daPage: DAHelper.DAPage,
    val uuid: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the owner assigns it; each full bind reads the current value.
     */
    var response: DeliverDetailResponse? = null

    /**
     * Collapsed by default. It is read only on a full bind, where it is passed to
     * bindFeedbackItems.
     */
    var showAll = false


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MsgItemDeliverHeaderBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return HeaderHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        holder as HeaderHolder

        val binding = holder.binding
        // With no response the bind returns before touching any view, yet getItemCount still
        // reports one row.
        val response = response ?: return

        // One Calendar is shared by every timestamp in this bind, so all year comparisons use the
        // same moment.
        val now = Calendar.getInstance()
        binding.subtitleText.text = response.lastStatus
        binding.statusText.text = formatTime(response.lastTime, now)

        val internship = response.intern
        val avatar = binding.avatar
        // The avatar's layout size is sent into the image URL, with 0 used when the view has no
        // layout params.
        val width = avatar.layoutParams?.width ?: 0
        val height = avatar.layoutParams?.height ?: 0
        val imageLoader = SingletonImageLoader.get(avatar.context)
        val request = ImageRequest.Builder(avatar.context)
            .data(buildOssUrl(width, height, internship.logo))
            .target(avatar)
            .build()
        imageLoader.enqueue(request)
        binding.salaryText.text = internship.name
        binding.titleText.text = joinWithDividersOrNull(arrayListOf(
            internship.companyName, internship.city))
        binding.countText.text = formatStatusText(
            internship.minsalary, internship.maxsalary, internship.salaryDesc)

        // With no resume, a toast is shown and the bind stops here, so the timeline, the expand
        // button and all three click listeners are left unbound.
        val resume = response.resumes.getOrNull(0) ?: run {
            binding.root.context.showToast("未找到简历"); return
        }
        // Exactly two resumes give "both". Any other count uses the first resume's lanType, so
        // three resumes still take the first one's value.
        val lanType = if (response.resumes.size == 2) "both" else resume.lanType
        // Only stype "online" gets the first label; every other value, null included, gets the
        // second.
        binding.dateText.text = if (resume.stype == "online")
            "在线简历" else "附件简历"

        bindFeedbackItems(binding, response, now, showAll)

        // The listener captures this bind's response and now, so a later response needs a full
        // rebind to reach it.
        binding.tagButton.setOnClickListener(HeaderExpandClickListener(this, binding, response, now))
        // The expand button appears only when the collapsed pair hides an entry.
        binding.tagButton.isVisible = response.feedbackInfo.size > 2

        // The trailing code, 0 or 1, is the only thing that sets the two action listeners apart.
        binding.infoLayout.setOnClickListener(HeaderActionClickListener(binding, response, this, 0))
        binding.actionButton.setOnClickListener(HeaderActionClickListener(binding, response, this, 1))
        binding.dateText.setOnClickListener(HeaderClickListener(binding, this, lanType, 0))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as HeaderHolder
        val binding = holder.binding
        // Only the first payload is examined. A String other than "show_recommend_title", such as
        // " ", goes to super, which in RecyclerView.Adapter calls the full two-argument bind.
        if (payloads.isNotEmpty() && payloads[0] is String) when (payloads[0]) {
            "show_recommend_title" -> binding.locationText.isVisible = true
            else -> super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.isNotEmpty() && payloads[0] is Int) binding.subtitleText.setMargins(
            top = binding.dpToPx(44) + payloads[0] as Int * 2,
        ) else super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Always one row, whether or not response is set.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class HeaderHolder(val binding: MsgItemDeliverHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {

        fun bindFeedbackItems(
            binding: MsgItemDeliverHeaderBinding,
            response: DeliverDetailResponse,
            now: Calendar,
            showAll: Boolean
        ) {

            // Every bind refills the layout: two entries when collapsed, all entries when showAll.
            // Position -1 appends.
            binding.companyLayout.removeAllViews()
            // The index counts the full list, so with five entries the collapsed state adds
            // indexes 0 and 1 and the expanded state adds all five.
            response.feedbackInfo.forEachIndexed { index, item: DeliverDetailResponse.FeedbackInfoBean ->
                if (!showAll && index >= 2) return@forEachIndexed
                addFeedbackItem(binding, item, now, index, response, position = -1)
            }
        }

        /**
         * Builds one GroupView for an entry and places it at position in companyLayout. Position
         * -1 appends; any other value inserts at that child index.
         */
        fun addFeedbackItem(
            binding: MsgItemDeliverHeaderBinding,
            item: DeliverDetailResponse.FeedbackInfoBean,
            now: Calendar,
            index: Int,
            response: DeliverDetailResponse,
            position: Int,
        ) {

            val feedback = GroupView(binding.root.context)
            feedback.setTitle(item.opType)
            feedback.setDate(formatTime(item.buildTime, now))

            // First and last are taken from the full feedbackInfo list, not from the views shown,
            // so a collapsed list of three or more entries has no child flagged as last.
            if (index == 0) feedback.setFirst(true)
            if (index == response.feedbackInfo.size - 1) feedback.setLast(true)

            // Statuses not listed here produce a group with only its title and date.
            when (item.deliverStatus) {
                "written" -> {
                    val writtenTimeItem = ItemView(feedback.context)
                    writtenTimeItem.setContent(
                        "笔试时间：${item.content.writtenTime}",
                    )
                    feedback.addItemView(writtenTimeItem)
                    val writtenTypeItem = ItemView(feedback.context)
                    writtenTypeItem.setContent(
                        "笔试方式：${if (item.content.writtenType == "online") "线上笔试" else "线下笔试"}",
                    )
                    feedback.addItemView(writtenTypeItem)
                    val writtenPlaceItem = ItemView(feedback.context)
                    writtenPlaceItem.setContent(
                        "${if (item.content.writtenType == "online") "笔试链接" else "笔试地点"}：${item.content.writtenPlace}",
                    )
                    feedback.addItemView(writtenPlaceItem)

                    // The contact line appears only for offline tests. It is the last line only
                    // when no non-blank additional text follows.
                    if (item.content.writtenType != "online") {
                        val contactItem = ItemView(feedback.context)
                        contactItem.setContent("联系人：${item.content.contact} ${item.content.contact_tel}")
                        contactItem.setLast(item.content.additional.isNullOrBlank())
                        feedback.addItemView(contactItem)
                    }

                    if (!item.content.additional.isNullOrBlank()) {
                        val additionItem = ItemView(feedback.context)
                        additionItem.setContent("补充内容：${item.content.additional}")
                        additionItem.setLast(true)
                        feedback.addItemView(additionItem)
                    }
                }

                "notify" -> {
                    val interviewTimeItem = ItemView(feedback.context)
                    interviewTimeItem.setContent(
                        "面试时间：${item.content.interview_time}",
                    )
                    feedback.addItemView(interviewTimeItem)
                    val interviewPlaceItem = ItemView(feedback.context)
                    interviewPlaceItem.setContent(
                        "面试地点：${item.content.interview_place}",
                    )
                    feedback.addItemView(interviewPlaceItem)

                    val contactItem = ItemView(feedback.context)
                    contactItem.setContent("联系人：${item.content.contact} ${item.content.contact_tel}")
                    // The contact line is always added here and closes the group unless non-blank
                    // additional text follows.
                    contactItem.setLast(item.content.additional.isNullOrBlank())
                    feedback.addItemView(contactItem)
                    if (!item.content.additional.isNullOrBlank()) {
                        val additionItem = ItemView(feedback.context)
                        additionItem.setContent("补充内容：${item.content.additional}")
                        additionItem.setLast(true)
                        feedback.addItemView(additionItem)
                    }
                }

                "reject" -> {
                    // The item is skipped only when both content and moreinfo are blank.
                    if (!(item.content.content.isNullOrBlank() && item.content.moreinfo.isNullOrBlank())) {
                        val rejectItem = ItemView(feedback.context)
                        var text = if (item.content.content.isNullOrBlank()) "" else item.content.content
                        // When both are present they are joined with a full-width colon, so "A"
                        // and "B" give "A：B". When only moreinfo is present, "B" is shown alone.
                        if (!item.content.content.isNullOrBlank() && !item.content.moreinfo.isNullOrBlank()) text += "："
                        rejectItem.setContent(if (item.content.moreinfo.isNullOrBlank()) text else text + item.content.moreinfo)
                        rejectItem.setLast(true)
                        feedback.addItemView(rejectItem)
                    }
                }

                "employed" -> {
                    // A blank or null message leaves the group with just its title and date.
                    if (!item.content.message.isNullOrBlank()) {
                        val employedItem = ItemView(feedback.context)
                        employedItem.setContent(item.content.message)
                        employedItem.setLast(true)
                        feedback.addItemView(employedItem)
                    }
                }
            }

            binding.companyLayout.addView(feedback, position)
        }

        /**
         * Turns a seconds timestamp into text in the default time zone. The year is included only
         * when it differs from now's year: a time of 0 falls in 1970 and gets the long pattern.
         */
        fun formatTime(time: Long, now: Calendar): String {
            val calendar = Calendar.getInstance().apply {
                // Multiplying by 1000 turns seconds into the milliseconds that Date expects.
                this.time = Date(time * 1000)
            }
            return if (calendar.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                // Locale.CHINA is fixed for both patterns, and a new formatter is built on each
                // call.
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.time)
            } else {
                SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(calendar.time)
            }
        }
    }
}
