/*
 * Creates the view holder for one company video row. It inflates the row layout into the parent
 * without attaching it, then builds the binding by looking up the cover, subtitle and title
 * children by id in that order. The first child that is missing aborts construction with a
 * NullPointerException that names its resource id.
 */
package com.quavoro.job.ui.company.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemCompanyVideoBinding
import com.quavoro.roundview.RoundImageView

class LiveVH(parent: ViewGroup): RecyclerView.ViewHolder(parent.inflateItem()) {
    /**
     * The binding is built once, when the holder is constructed, so binds reuse these view
     * references.
     */
    val binding = itemView.bindViews()

    companion object {
        private fun ViewGroup.inflateItem(): View {
            return LayoutInflater.from(context).inflate(R.layout.job_item_company_video, this, false)
        }

        private fun View.bindViews(): JobItemCompanyVideoBinding {
            // id always holds the view being looked up, so missing() reports the one that failed.
            var id = R.id.cover
            val cover = ViewBindings.findChildViewById<RoundImageView>(this, id)
            if (cover != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(this, id)
                if (subtitle != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(this, id)
                    if (title != null) {
                        // The row's root must be a LinearLayout, or this cast throws.
                        return JobItemCompanyVideoBinding(this as LinearLayout, cover, subtitle, title)
                    }
                }
            }
            missing(id)
        }

        // The Nothing return type lets bindViews end here without a return value.
        private fun View.missing(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )
    }
}
