/*
 * Holds one ad row of the company list. The item view comes from OutlinedHelpers.inflate with the
 * job_item_more_company_ad layout and the parent group. The init block then looks up the child
 * views by ID and wraps them in JobItemMoreCompanyBinding, which MoreCompanyAdapter uses to load
 * the ad image and attach the close-icon click.
 */
package com.quavoro.job.ui.home.campus.morecompany.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemMoreCompanyAdBinding
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeTextView

class AdVH(group: ViewGroup) : RecyclerView.ViewHolder(
    OutlinedHelpers.inflate(
        group,
        R.layout.job_item_more_company_ad,
        group,
        false
    )
) {
    val binding: JobItemMoreCompanyAdBinding
    init {
        val view: View = this.itemView
        val logo = ViewBindings.findChildViewById<RoundImageView>(view, R.id.ad_image)
        // Each lookup fails fast: a missing child throws NullPointerException naming the absent
        // resource ID, so a layout lacking ad_image, close_icon or title cannot produce a holder.
        if (logo == null) {
            val missingId: String = view.getResources().getResourceName(R.id.ad_image)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val closeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_icon)
        if (closeIcon == null) {
            val missingId: String = view.getResources().getResourceName(R.id.close_icon)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val title = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.title)
        if (title == null) {
            val missingId: String = view.getResources().getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The root is cast to FrameLayout, so the layout's top-level view must be one or this
        // throws ClassCastException.
        binding = JobItemMoreCompanyAdBinding((view as FrameLayout), logo, closeIcon)
    }
}
