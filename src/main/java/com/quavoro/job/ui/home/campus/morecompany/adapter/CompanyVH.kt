/*
 * Holds one company row. The item view comes from OutlinedHelpers.inflate with the
 * job_item_more_company layout and the parent group. The init block resolves the logo, name, size,
 * industry and tag views by ID into JobItemMoreCompanyBinding. MoreCompanyAdapter fills those
 * views in onBindViewHolder and attaches the row click in onCreateViewHolder, so this class only
 * guarantees that every view it exposes exists.
 */
package com.quavoro.job.ui.home.campus.morecompany.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemMoreCompanyBinding
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeTextView

class CompanyVH(group: ViewGroup) : RecyclerView.ViewHolder(
    OutlinedHelpers.inflate(
        group,
        R.layout.job_item_more_company,
        group,
        false
    )
) {
    val binding: JobItemMoreCompanyBinding
    init {
        val view: View = this.itemView
        val logo = ViewBindings.findChildViewById<RoundImageView>(view, R.id.logo)
        // Every required view is checked the same way. If an ID is absent, construction stops with
        // a NullPointerException naming the resource, rather than failing later with a null
        // dereference during binding.
        if (logo == null) {
            val missingId: String = view.getResources().getResourceName(R.id.logo)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.name_text)
        if (nameText == null) {
            val missingId: String = view.getResources().getResourceName(R.id.name_text)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val sizeText = ViewBindings.findChildViewById<TextView>(view, R.id.size_text)
        if (sizeText == null) {
            val missingId: String = view.getResources().getResourceName(R.id.size_text)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val industryText = ViewBindings.findChildViewById<TextView>(view, R.id.industry_text)
        if (industryText == null) {
            val missingId: String = view.getResources().getResourceName(R.id.industry_text)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val tagText = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tag_text)
        if (tagText == null) {
            val missingId: String = view.getResources().getResourceName(R.id.tag_text)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
        // here.
        binding = JobItemMoreCompanyBinding((view as ConstraintLayout), logo, nameText, sizeText, industryText, tagText)
    }
}
