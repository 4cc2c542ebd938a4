/*
 * Wraps one recommended-internship row: the public constructor takes only the parent, and the
 * private inflate extension builds the binding. The row key is kept in the item view's tag, which
 * the adapter sets on bind. Both upload and tag read that key back, so they carry a row key only
 * after a bind.
 */
package com.quavoro.job.ui.recommend.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemDeliverRecommendBinding
import com.quavoro.roundview.RoundImageView
import com.quavoro.salaryview.SalaryView
import com.quavoro.tagview.SingleLineTagView
import java.util.Calendar

class InternVH private constructor(
    val binding: JobItemDeliverRecommendBinding
) : RecyclerView.ViewHolder(binding.root), IDaUpload {
    /**
     * Callers pass only the parent; view lookup happens inside inflate, which throws if a required
     * child is absent.
     */
    constructor(parent: ViewGroup) : this(binding = parent.inflate())

    /**
     * Created once with the holder, not on each bind.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Sends one exposure event whose parameter is the string form of the item view's tag, which is
     * the row key set on bind.
     */
    override fun upload() {
        DAHelper.DAPageChain("yjtd").apply {
            eventParam = itemView.tag.toString()
            eventId = "sxs_1000074"
            eventValue = "yjtd"
            eventType = "exposure"
        }.send()
    }

    /**
     * Returns the same tag value that upload reports.
     */
    override fun tag(): Any? {
        return itemView.tag
    }
}

/** Inflates the item layout and binds its views, failing when a required view is missing. */
private fun ViewGroup.inflate(): JobItemDeliverRecommendBinding {
    val view = OutlinedHelpers.inflate(this, 2131558800, this, false)
    // Holds the ID of the view being looked up. Each lookup sets it first, so after an early exit
    // it still names the missing child for the error below.
    var id = 2131362424
    // A null lookup leaves only this labelled block through return@bind, not the function, so
    // control falls through to the throw.
    run bind@{
        val icon = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@bind
        id = 2131362666
        val firstView = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind
        id = 2131362824
        val frameLayout = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@bind
        id = 2131363130
        val avatar = ViewBindings.findChildViewById<View>(view, id) as RoundImageView? ?: return@bind
        id = 2131363139
        // These four image views and the linear layout below are only checked for presence; their
        // results are not passed to the binding.
        ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@bind
        id = 2131363172
        ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@bind
        id = 2131363173
        ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@bind
        id = 2131363214
        ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@bind
        id = 2131363363
        ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@bind
        id = 2131364416
        val tagView = ViewBindings.findChildViewById<View>(view, id) as SingleLineTagView? ?: return@bind
        id = 2131364754
        val title = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
        id = 2131364759
        val subtitle = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@bind
        id = 2131364778
        val company = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@bind
        id = 2131364875
        val location = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
        id = 2131364937
        val date = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind
        id = 2131364983
        val salary = ViewBindings.findChildViewById<View>(view, id) as SalaryView? ?: return@bind
        id = 2131365176
        val secondView = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind
        // Reached only when every lookup succeeded; the root is cast to RelativeLayout, and the
        // kept views are passed in lookup order.
        return JobItemDeliverRecommendBinding(
            view as RelativeLayout,
            icon,
            firstView,
            frameLayout,
            avatar,
            tagView,
            title,
            subtitle,
            company,
            location,
            date,
            salary,
            secondView
        )
    }
    // The only way past the block; the message carries the resource name of the last ID tried.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
