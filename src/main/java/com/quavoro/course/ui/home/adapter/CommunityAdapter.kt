/*
 * Shows one community module as a single list row, with everything filled in at bind time from the
 * module given to the constructor. A title and an optional subtitle appear above a nested list
 * backed by CommunitySubAdapter. A tap target routes to the community main page.
 */
package com.quavoro.course.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xiaojinzi.component.impl.Router
import com.quavoro.course.databinding.CourseItemCommunityBinding
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class CommunityAdapter(
    private val mCommunity: HomeResponse.Module.Community,
) : RecyclerView.Adapter<CommunityAdapter.CommunityHolder>() {

    /**
     * Always one row, and the module's entries go in the nested list.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityHolder {
        return CommunityHolder(parent)
    }

    override fun onBindViewHolder(holder: CommunityHolder, position: Int) {
        // Only the top padding varies, taken from marginTop in dp.
        holder.binding.root.setPadding(
            holder.binding.root.paddingLeft, dpToPx(this.mCommunity.marginTop, holder.binding), holder.binding.root.paddingRight, holder.binding.root.paddingBottom
        )

        // The view names differ from their content here: timeText holds the title, authorText
        // holds the subtitle, and titleText is the tap target.
        holder.binding.timeText.text = mCommunity.title
        val subTitle = mCommunity.subTitle
        holder.binding.authorText.text = subTitle
        // The divider is shown only when the subtitle is non-empty.
        holder.binding.divider.setVisibility(if (subTitle.length > 0) View.VISIBLE else View.GONE)
        // A new nested adapter is created on every bind.
        holder.binding.recyclerView.setAdapter(CommunitySubAdapter(mCommunity.data))
        val more = holder.binding.titleText
        // The route uses host "community" and path "main", opened from the tapped view's context.
        more.onClick { Router.with(it.context).host("community").path("main").forward() }
    }

    class CommunityHolder(
        val binding: CourseItemCommunityBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout is inflated with attachToRoot false, because RecyclerView attaches the row
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            CourseItemCommunityBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

}
