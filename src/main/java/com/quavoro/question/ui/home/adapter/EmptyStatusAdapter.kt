/*
 * Shows one static empty-state view in a RecyclerView when showEmptyState is true and no rows
 * otherwise.
 */
package com.quavoro.question.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class EmptyStatusAdapter : RecyclerView.Adapter<EmptyStatusAdapter.EmptyVH>() {


    /**
     * getItemCount reads this. It is a plain field, so changing it sends no change notification to
     * the RecyclerView.
     */
    @JvmField
    var showEmptyState = false

    override fun getItemCount(): Int {
        return if (showEmptyState) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmptyVH {
        // Inflates the empty-state layout unattached (attachToRoot false), because RecyclerView
        // adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(2131559160, parent, false)
        // The layout must hold its container, image and text views
        var missingId = 2131362567
        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
            missingId = 2131362709
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                missingId = 2131362713
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    // The cast requires the layout's root to be a NestedScrollView; any other root
                    // type throws ClassCastException here.
                    val root = view as NestedScrollView
                    return EmptyVH(root)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: EmptyVH,
        position: Int
    ) {
        // Static content, nothing to bind
    }

    class EmptyVH(view: View) : RecyclerView.ViewHolder(view)
}
