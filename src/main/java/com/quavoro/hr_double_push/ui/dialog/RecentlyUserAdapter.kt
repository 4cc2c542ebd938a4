/*
 * Lists RecentlyUser records in a RecyclerView through a differ-based adapter: Differ matches rows
 * by uuid and rebinds them when the records are no longer equal. Each row inflates an item layout
 * and shows the avatar, loaded with Coil, along with the username, a shortened IP region, the
 * school name and a gender icon.
 */
package com.quavoro.hr_double_push.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseDifferAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.databinding.HrPushItemSxhUserInfoBinding
import com.quavoro.hr_double_push.model.RecentlyUser
import com.quavoro.hr_double_push.ui.fragment.adapter.truncate

class RecentlyUserAdapter(callback: DiffUtil.ItemCallback<RecentlyUser>) :
    BaseDifferAdapter<RecentlyUser, RecentlyUserAdapter.RecentlyUserVH>(callback) {

    /**
     * Two records count as the same row when their uuid matches. Their content counts as unchanged
     * only when equals holds, so any differing field rebinds the row.
     */
    class Differ : androidx.recyclerview.widget.DiffUtil.ItemCallback<RecentlyUser>() {
        override fun areItemsTheSame(oldItem: RecentlyUser, newItem: RecentlyUser): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(oldItem: RecentlyUser, newItem: RecentlyUser): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Inflates the row with attachToRoot false, since RecyclerView attaches the view itself;
     * parent supplies the context and the layout params.
     */
    class RecentlyUserVH(
        val parent: ViewGroup,
        val binding: HrPushItemSxhUserInfoBinding = HrPushItemSxhUserInfoBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hr_push_item_sxh_user_info, parent, false)
        )
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(
        holder: RecentlyUserVH,
        position: Int,
        item: RecentlyUser?
    ) {
        // Reads the record by position instead of using item. A null record skips binding, so a
        // recycled view keeps the previous record's contents.
        getItem(position)?.let {
            holder.binding.apply {
                avatarImage.run {
                    // The avatar view's layout size, 0 when no layout params are set, goes to
                    // buildOssUrl together with the avatar path. The resulting request targets
                    // this view through the shared Coil loader.
                    val targetWidth = layoutParams?.width ?: 0
                    val targetHeight = layoutParams?.height ?: 0
                    val imageLoader = SingletonImageLoader.get(context)
                    val request = ImageRequest.Builder(context)
                        .data(buildOssUrl(targetWidth, targetHeight, it.avatar))
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
                // Fields go to views as the layout names them: username to companyText, the IP
                // region (passed through truncate with 6) to nameText, and schoolName to
                // positionText.
                companyText.text = it.username
                nameText.text = truncate(6, it.ipRegion)
                positionText.text = it.schoolName
                iconImage.setImageResource(
                    if (it.gender == 2) {
                        com.quavoro.student.user.R.drawable.ic_student_user_women
                    } else {
                        com.quavoro.student.user.R.drawable.ic_student_user_man
                    }
                )
            }
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecentlyUserVH {
        return RecentlyUserVH(parent)
    }
}
