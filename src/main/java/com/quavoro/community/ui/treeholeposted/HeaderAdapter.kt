/*
 * Supplies a single header row for a RecyclerView, showing a content group and a delivered-count
 * title. onCreateViewHolder inflates the header layout, checks each required child and wraps them
 * in a binding, then sets a PostedHeaderClickListener built from the holder and this adapter on
 * the icon. onBindViewHolder reads the two mutable fields, so a caller sets showGroup and
 * deliveredCount and then has the row rebound to change what is shown.
 */
package com.quavoro.community.ui.treeholeposted

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemPostedHeaderBinding
import com.quavoro.community.ui.view.SpecialCharSpan
import com.quavoro.shape.widget.ShapeTextView

class HeaderAdapter(val clickListener: PostedFragmentSupplier): RecyclerView.Adapter<HeaderAdapter.HeaderView>(){

    /**
     * Read only in onBindViewHolder, so after changing this or deliveredCount the row updates only
     * once the adapter is notified, for example with notifyItemChanged(0).
     */
    var showGroup = false
    var deliveredCount = 0

    class HeaderView(val binding: CommunityItemPostedHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_item_posted_header, parent, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = 2131362891
        val contentGroup = ViewBindings.findChildViewById<Group>(view, 2131362891)
        if (contentGroup != null) {
            missingId = 2131363126
            val iconImage = ViewBindings.findChildViewById<ImageView>(view, 2131363126)
            if (iconImage != null) {
                missingId = 2131364282
                val titleText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364282)
                if (titleText != null) {
                    missingId = 2131364334
                    if (ViewBindings.findChildViewById<ShapeTextView>(view, 2131364334) != null) {
                        // Reached only when all four lookups succeed; the root is cast to
                        // ConstraintLayout, so a root of another type throws ClassCastException
                        // here rather than the missing-view error.
                        val binding = CommunityItemPostedHeaderBinding(view as ConstraintLayout, contentGroup, iconImage, titleText)
                        return HeaderView(binding).apply {
                            binding.iconImage.setOnClickListener(PostedHeaderClickListener(this, this@HeaderAdapter))
                        }
                    }
                }
            }
        }
        /**
         * missingId still holds the id of the lookup that returned null, so the message names that
         * one view.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: HeaderView, position: Int) {
        holder.binding.apply {
            contentGroup.visibility = if (showGroup) View.VISIBLE else View.GONE

            val str = "累计投递${deliveredCount} 封"

            val ss = SpannableString(str)
            // ss is passed to SpecialCharSpan.applySpecialChar along with the full text, the count
            // as a string and 0, and is set on titleText only after that call.
            SpecialCharSpan.applySpecialChar(str, "$deliveredCount", 0, ss)
            titleText.text = ss
        }
    }

    override fun getItemCount(): Int {
        // Fixed at one: the header is a single row whatever the fields hold.
        return 1
    }
}
