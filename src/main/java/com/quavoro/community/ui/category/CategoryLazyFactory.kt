/*
 * Builds, on demand, one of six values a category fragment needs, picked by kind. Kinds 0 to 2
 * read string arguments, kind 3 makes an image viewer helper, kind 4 makes the post adapter, and
 * any other kind wraps the fragment's list adapter with a trailing load-state footer. Kind 4 reads
 * the fragment's imageWatcherHelper and the last branch reads its listAdapter, so those must
 * already resolve when these kinds run.
 */
package com.quavoro.community.ui.category

import com.chad.library.adapter4.QuickAdapterHelper
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.quavoro.community.util.ImageLoader

class CategoryLazyFactory(
    val fragment: CommunityCategoryFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Only kind 0 turns a missing bundle or key into an empty string. Kinds 1 and 2 return
            // null in that case.
            0 -> fragment.arguments?.getString("status").orEmpty()

            1 -> {
                fragment.arguments?.getString("user_uuid")
            }

            2 -> {
                fragment.arguments?.getString("mine_type")
            }

            3 -> {
                ImageWatcherHelper(fragment.requireActivity()).apply {
                    loader = ImageLoader()
                }
            }

            4 -> CommunityCategoryAdapter(
                fragment.imageWatcherHelper,
                fragment.recycledViewPool
            ).apply {
                listAdapter = CategoryListAdapterListener(fragment)
            }

            else -> {
                // Any kind outside 0 to 4 ends up here.
                val builder = QuickAdapterHelper.Builder(fragment.listAdapter)
                builder.setTrailingLoadStateAdapter(CategoryLoadStateAdapter(fragment))
                builder.build()
            }
        }
    }
}
