/*
 * Shows a company's recruiting schedule as a single expandable card. All content is built once in
 * onCreateViewHolder: each schedule gets a section with its title, and each group in its info gets
 * a vertical block of key/value rows whose icons load through Coil. The expanded flag decides
 * which parts start visible. toggleExpand flips that flag, animates the visibility change across
 * the attached RecyclerView and rotates the arrow. The RecyclerView is held only as a weak
 * reference that is set on attach and cleared on detach, so the animated toggle of rows happens
 * only while the adapter is attached.
 */
package com.quavoro.job.ui.company.campusrecruiting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemCampusRecruitingScheduleBinding
import com.quavoro.job.databinding.JobItemCampusRecruitingScheduleContentBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import java.lang.ref.WeakReference

class ScheduleAdapter(
    private val scheduleList: List<CompanyInfoResponse.Xiaozhao.Schedule>,
    companyUuid: String,
    var expanded: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Animates the view to 180 degrees when expanded and back to 0 otherwise, over 300 ms with
         * a decelerating curve. It reads the flag at call time, so toggleExpand must flip the flag
         * before calling it.
         */
        fun rotateArrow(adapter: ScheduleAdapter, view: View) = if (adapter.expanded) ViewCompat.animate(view)
            .setDuration(300L)
            .setInterpolator(
                DecelerateInterpolator(1.2f)
            ).rotation(180f).start() else ViewCompat.animate(view).setDuration(300L)
            .setInterpolator(DecelerateInterpolator(1.2f)).rotation(0f).start()

    }

    class ScheduleHolder(val binding: JobItemCampusRecruitingScheduleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Kept weak so the adapter does not hold the list alive. When it is null or cleared,
     * toggleExpand skips the transition and leaves all row visibility unchanged.
     */
    var recyclerViewRef: WeakReference<RecyclerView>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clearing and then nulling means a later toggle finds no RecyclerView and only flips the
        // flag and the arrow.
        recyclerViewRef?.clear()
        recyclerViewRef = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the item layout and look up its views, failing on a missing one
        val view = LayoutInflater.from(parent.context).inflate(2131558784, parent, false)
        val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131363165)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363165))
        val containerView = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363991)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363991))
        ViewBindings.findChildViewById<TextView>(view, 2131365053)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131365053))
        return with(
            ScheduleHolder(JobItemCampusRecruitingScheduleBinding(view as LinearLayout, iconView, containerView))
        ) {
            val binding = binding
            with(binding) {
                // The listener passes this holder's binding and the tapped icon, which is also the
                // view that rotateArrow turns.
                icon.onClick { toggleExpand(this, it) }
            }
            // Sets the arrow's starting angle to match the initial expanded value; with expanded
            // true, it animates from 0 to 180 as soon as it is created.
            rotateArrow(this@ScheduleAdapter, binding.icon)
            // Runs for each created holder, so every holder builds its own full copy of the
            // schedule. bindex is the schedule's position, and it decides visibility below.
            scheduleList.forEachIndexed { bindex, bitem ->
                val contentView = LayoutInflater.from(binding.container.context).inflate(2131558785, null, false)
                val contentContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(contentView, 2131362567)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + contentView.resources.getResourceName(2131362567)
                    )
                val titleView = ViewBindings.findChildViewById<TextView>(contentView, 2131365053)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + contentView.resources.getResourceName(2131365053)
                    )
                JobItemCampusRecruitingScheduleContentBinding(contentView as LinearLayout, contentContainer, titleView)
                    .apply {
                        title.text = bitem.title
                        // Each info entry is a group indexed by cindex, and each group is a list
                        // of items that each have an icon, a key and a value.
                        bitem.info.forEachIndexed { cindex, citem ->
                            val chain =
                                LinearLayoutCompat(
                                    binding.container.context,
                                    null
                                ).apply {
                                    // Full width with wrapped height. SHOW_DIVIDER_MIDDLE draws
                                    // the divider drawable only between rows, never before the
                                    // first or after the last.
                                    layoutParams = LinearLayoutCompat.LayoutParams(
                                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                    )
                                    setBaselineAligned(false)
                                    orientation = LinearLayoutCompat.VERTICAL
                                    showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
                                    dividerDrawable =
                                        KtUtilCode.getApplication().getDrawable(R.drawable.job_divider_horizontal_16dp)
                                }
                            citem.forEach { ditem ->
                                val itemLayout = LayoutInflater.from(chain.context).inflate(2131558786, null, false)
                                val icon = ViewBindings.findChildViewById<ImageView>(itemLayout, 2131362978)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + itemLayout.resources.getResourceName(2131362978)
                                    )
                                val label = ViewBindings.findChildViewById<TextView>(itemLayout, 2131363255)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + itemLayout.resources.getResourceName(2131363255)
                                    )
                                val text = ViewBindings.findChildViewById<TextView>(itemLayout, 2131365136)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + itemLayout.resources.getResourceName(2131365136)
                                    )
                                // Sizes come from the icon's layout parameters and fall back to 0
                                // when there are none. Note that WRAP_CONTENT and MATCH_PARENT are
                                // the negative constants -2 and -1. Both values are passed to
                                // buildOssUrl along with the item's icon path.
                                val width = icon.layoutParams?.width ?: 0
                                val height = icon.layoutParams?.height ?: 0
                                val imageLoader = SingletonImageLoader.get(icon.context)
                                val request = ImageRequest.Builder(icon.context)
                                    .data(buildOssUrl(width, height, ditem.icon))
                                    .target(icon)
                                    .build()
                                // enqueue loads asynchronously and places the result into icon
                                // when it finishes; building the rows does not wait for it.
                                imageLoader.enqueue(request)
                                // Shows the key followed by a full-width colon; the value goes
                                // into a separate view.
                                label.text = "${
                                    ditem.key
                                }："
                                text.text = ditem.value
                                chain.addView(itemLayout as ConstraintLayout)
                            }
                            // Groups are added in cindex order, which is the order toggleExpand
                            // walks when it treats index 0 as always shown.
                            container.addView(chain)
                            // Group 0 always stays visible, so only later groups of the first
                            // schedule depend on expanded; later schedules are hidden whole.
                            if (bindex == 0 && cindex > 0) chain.visibility = if (expanded) View.VISIBLE else View.GONE
                        }
                    }.let {
                        // Sections are added in schedule order, so the container's child index
                        // equals bindex, which toggleExpand relies on.
                        binding.container.addView(it.root)
                        if (bindex > 0) with(it.root) {
                            visibility = if (expanded) View.VISIBLE else View.GONE
                        }
                    }
            }
            this
        }
    }

    /** The arrow's tap: shows or hides the schedule's later rows (and the first row's later dates). */
    fun toggleExpand(binding: JobItemCampusRecruitingScheduleBinding, clickTarget: View) {
        // The state is flipped first because the loop below reads expanded.
        val defaultStatus = !expanded
        expanded = defaultStatus
        val container = binding.container
        val rv = recyclerViewRef?.get()
        if (rv != null) {
            // Because the ordering is sequential, bounds change first and newly shown views fade
            // in afterwards. The set's 300 ms duration is applied to each child, so the whole
            // effect takes about 600 ms.
            val movementMethod = TransitionSet().apply {
                setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
                setDuration(300L)
                setInterpolator(DecelerateInterpolator(1.2f))
            }
            // Must run before the visibility changes so the transition records the starting
            // layout. The changes made next in this frame are then animated across the whole
            // RecyclerView.
            TransitionManager.beginDelayedTransition(rv, movementMethod)
            // Index 0 is the first schedule's section. Indices 1 and up are whole later sections,
            // shown or hidden entirely.
            for (index in 0 until container.childCount) {
                val visibleItem = container.getChildAt(index)
                if (index >= 1) {
                    val defaultInterval = if (expanded) View.VISIBLE else View.GONE
                    visibleItem.visibility = defaultInterval
                    continue
                }

                // The first item stays visible; only its extra date rows are toggled
                val nestedContainer =
                    visibleItem.findViewById<LinearLayoutCompat>(R.id.contentLayout)
                // A first schedule with no groups has nothing to toggle, so it is skipped.
                if (nestedContainer.childCount < 1) {
                    continue
                }

                for (nestedIndex in 0 until nestedContainer.childCount) {
                    val target = nestedContainer.getChildAt(nestedIndex)
                    // Group 0 stays visible, the same rule used when the rows were first built, so
                    // the first schedule's opening group is always on screen.
                    if (nestedIndex >= 1) {
                        val defaultInterval =
                            if (expanded) View.VISIBLE else View.GONE
                        target.visibility = defaultInterval
                    }
                }
            }
        }
        // The arrow turns even when no RecyclerView is attached, so the arrow's angle always
        // matches the flipped flag.
        rotateArrow(this, clickTarget)
    }

    /**
     * All content was built at creation and there is only one row, so binding sets nothing. The
     * cast only checks that the holder is a ScheduleHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ScheduleHolder
    }

    /**
     * Exactly one row, which holds the whole schedule card.
     */
    override fun getItemCount() = 1

}
