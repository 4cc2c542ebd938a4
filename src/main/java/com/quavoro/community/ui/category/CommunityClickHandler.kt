/*
 * Click handler whose behaviour is chosen by kind, with two untyped arguments whose meaning
 * depends on that kind. Kinds 0 and 1 open the image viewer on the tapped image and pass all of
 * the adapter's URL strings parsed as Uris. Any other kind closes a dialog, stores false for the
 * first-in-community flag and starts the profile editing activity.
 */
package com.quavoro.community.ui.category

import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.ui.mine.edit.EditCommunityUserInfoActivity

class CommunityClickHandler : (View) -> Unit {
    /**
     * firstArg and secondArg are cast according to kind, so arguments of the wrong types for a
     * kind throw ClassCastException on click, not at construction.
     */
    val kind: Int
    val firstArg: Any
    val secondArg: Any

    constructor(
        kind: Int,
        firstArg: Any,
        secondArg: Any
    ) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val holder = firstArg as CommunityCategoryAdapter.InnerPostImageHolder
                val position = holder.bindingAdapterPosition
                // A holder that is no longer bound to an adapter position has nothing to show, so
                // the click is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                // Only the tapped view is registered, under its own position. For example, tapping
                // the third image maps key 2 to that ImageView, while the full URL list is still
                // passed.
                val photoViews = SparseArray<ImageView>()
                val binding = holder.binding
                photoViews.put(position, binding.imageView)
                val adapter = secondArg as CommunityCategoryAdapter.InnerPostImageAdapter
                adapter.imageWatcherHelper.show(
                    binding.imageView,
                    photoViews,
                    adapter.items.map(Uri::parse)
                )
            }

            // This is the same as kind 0, except that the second argument is cast to the
            // single-image adapter.
            1 -> {
                val holder = firstArg as CommunityCategoryAdapter.InnerPostImageHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val photoViews = SparseArray<ImageView>()
                val binding = holder.binding
                photoViews.put(position, binding.imageView)
                val adapter = secondArg as CommunityCategoryAdapter.InnerSingleImageAdapter
                adapter.imageWatcherHelper.show(
                    binding.imageView,
                    photoViews,
                    adapter.items.map(Uri::parse)
                )
            }

            else -> {
                val dialog = firstArg as AlertDialog
                dialog.dismiss()
                // apply() writes the preference asynchronously, so the editor activity starts
                // without waiting for the disk write.
                SharedPreferencesHelper.oldConfigPrefs.edit().putBoolean("key_is_first_in_community", false).apply()
                val fragment = secondArg as CommunityCategoryFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, EditCommunityUserInfoActivity::class.java))
            }
        }
    }
}
