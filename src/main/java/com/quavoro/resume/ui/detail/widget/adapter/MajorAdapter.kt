/*
 * Shows Prac, Experience and Academic entries in one list, each as a bold name, a date line and a
 * role plus a category label in Chinese or English. The displayed items list is rebuilt from
 * leadingItems, trailingItems and placeholderItems whenever one of them is set. Taps are routed by
 * item type to one of three ExperienceEditHandler listeners, together with a flag saying whether
 * the tapped entry is a placeholder. experienceListener and academicListener are lateinit and must
 * be set before a row of their type is tapped.
 */
package com.quavoro.resume.ui.detail.widget.adapter

import android.graphics.Typeface
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeItemDetailContentBinding
import com.quavoro.resume.model.ExperienceDateSort
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.detail.fragment.ExperienceEditHandler

/**
 * 主要信息 适配器（经历等）
 */
class MajorAdapter(
    val chinese: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this rebuilds items as leading followed by trailing, dropping any placeholders
     * appended earlier, so placeholderItems must be set after this for them to stay visible.
     */
    var leadingItems: List<ExperienceDateSort> = emptyList<ExperienceDateSort>()
        set(value) {
            field = value
            items.clear()
            items.addAll(value)
            items.addAll(trailingItems)
        }

    /**
     * Setting this rebuilds items as leading followed by trailing and drops placeholders. Once it
     * is non-empty, later placeholder assignments leave items unchanged.
     */
    var trailingItems: List<ExperienceDateSort> = emptyList<ExperienceDateSort>()
        set(value) {
            field = value
            items.clear()
            items.addAll(leadingItems)
            items.addAll(value)
        }

    /**
     * Because this listener is nullable, a tap on a Prac row is silently ignored when it is unset,
     * unlike the two lateinit listeners.
     */
    var practiceListener: ExperienceEditHandler? = null
    lateinit var  experienceListener: ExperienceEditHandler

    /**
     * This is the list that counting, binding and taps read. None of the setters calls a notify
     * method, so the caller must refresh the adapter after changing any source list.
     */
    val items = arrayListOf<ExperienceDateSort>()
    /**
     * Placeholders are appended after the leading and trailing items only while trailingItems is
     * empty. The field is stored in every case and is still used to flag taps.
     */
    var placeholderItems: List<ExperienceDateSort> = emptyList()
        set(value) {
            field = value
            if (trailingItems.isEmpty()) {
                items.clear()
                items.addAll(leadingItems)
                items.addAll(trailingItems)
                items.addAll(value)
            }
        }

    lateinit var academicListener: ExperienceEditHandler

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = TextViewHolder(ResumeItemDetailContentBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.itemView.onClick { v ->
            val item = items.getOrNull(holder.absoluteAdapterPosition) ?: return@onClick
            // The flag is true only when the tapped object is the same instance (===) as one in
            // placeholderItems, so an equal but separate copy counts as a real entry. Item types
            // other than the three below do nothing.
            when {
                item is ResumeDetailResponse2.Info.Prac -> {
                    practiceListener?.onExperienceClick(
                        v,
                        item,
                        placeholderItems.any { it === item }
                    )
                }
                item is ResumeDetailResponse2.Info.Experience -> {
                    experienceListener.onExperienceClick(
                        v,
                        item,
                        placeholderItems.any { it === item }
                    )
                }
                item is ResumeDetailResponse2.Info.Academic->{
                    academicListener.onExperienceClick(
                        v,
                        item,
                        placeholderItems.any { it === item }
                    )
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TextViewHolder
        holder.binding.apply {
            // Bold is reapplied on every bind before the null check, so even an out-of-range
            // position leaves the recycled view bold.
            contentText.typeface = Typeface.DEFAULT_BOLD
        }
        // An out-of-range position returns here, leaving the previous texts on the recycled view.
        val item = items.getOrNull(position) ?: return
        holder.binding.apply {
            val contentText = contentText
            val titleText = titleText
            val labelMidText = valueText
            val labelText = labelText
            val chinese = chinese

            // All three branches fill the same slots. The name goes to contentText and the role to
            // labelText; valueText adds " · " and the category word, and both labels are hidden
            // when the role is empty. For example, an Experience with post "Engineer" and chinese
            // false shows "Engineer" and " · Work". Any other type leaves the old texts in place.
            when(item){
                is ResumeDetailResponse2.Info.Prac -> {
                    contentText.text = item.project
                    labelText.text = item.job
                    labelText.isVisible = item.job.isNotEmpty()
                    labelMidText.isVisible = labelText.isVisible
                    labelMidText.text = SpannedString(buildSpannedString {
                        if( item.job.isNotEmpty() ) {
                            append(" · ")
                        }
                        append(
                            if( chinese ) {
                                "校园"
                            } else {
                                "Campus"
                            }
                        )
                    })
                    // Date parts are joined with "-", so ["2021.09", "2022.06"] gives
                    // "2021.09-2022.06". An empty list hides the line, but a list of blank parts
                    // still shows the dashes.
                    titleText.isVisible = item.date.isNotEmpty()
                    titleText.text = item.date.joinToString("-")
                }
                is ResumeDetailResponse2.Info.Experience -> {
                    contentText.text = item.company
                    labelText.text = item.post
                    labelText.isVisible = item.post.isNotEmpty()
                    labelMidText.isVisible = labelText.isVisible
                    labelMidText.text = SpannedString(buildSpannedString {
                        if( item.post.isNotEmpty() ) {
                            append(" · ")
                        }
                        append(
                            if( chinese ) {
                                "实习"
                            } else {
                                "Work"
                            }
                        )
                    })
                    titleText.isVisible = item.date.isNotEmpty()
                    titleText.text = item.date.joinToString("-")
                }
                is ResumeDetailResponse2.Info.Academic -> {
                    contentText.text = item.project
                    labelText.text = item.job
                    labelText.isVisible = item.job.isNotEmpty()
                    labelMidText.isVisible = labelText.isVisible
                    labelMidText.text = SpannedString(buildSpannedString {
                        if( item.job.isNotEmpty() ) {
                            append(" · ")
                        }
                        append(
                            if( chinese ) {
                                "学术"
                            } else {
                                "Academic"
                            }
                        )
                    })
                    titleText.isVisible = item.date.isNotEmpty()
                    titleText.text = item.date.joinToString("-")
                }
            }
        }
    }
}
