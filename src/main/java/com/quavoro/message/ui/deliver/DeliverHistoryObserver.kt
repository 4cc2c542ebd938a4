/*
 * Routes values observed by DeliverHistoryActivity to its views, picking one behaviour per
 * instance through the caseIndex fixed at construction. Case 0 swaps the tab adapter's list and
 * redraws it. Case 1 shows the avatar image, loads an ad image into it and sets its click. Any
 * other case writes the value into the title view. Each case casts the untyped argument to the
 * class it expects, so an argument of another class throws; null skips cases 0 and 1.
 */
package com.quavoro.message.ui.deliver

import android.view.View
import coil3.ImageLoader
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean

class DeliverHistoryObserver(
    private val activity: DeliverHistoryActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val tabs = p1 as List<DeliverHistoryViewModel.TabInfo>?
                if (tabs != null) {
                    activity.tabAdapter.let { adapter ->
                        adapter.tabs = tabs
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                val data = p1 as AdBean?
                if (data != null) {
                    activity.binding.avatarImage.visibility = View.VISIBLE
                    val imageView = activity.binding.avatarImage
                    // With no layoutParams the size falls back to 0; MATCH_PARENT or WRAP_CONTENT
                    // arrive as their negative constants, and either way the numbers go to
                    // buildOssUrl unchanged.
                    val imgWidth = imageView.layoutParams?.width ?: 0
                    val imgHeight = imageView.layoutParams?.height ?: 0
                    val imageLoader: ImageLoader = imageView.context.imageLoader
                    val request = ImageRequest.Builder(imageView.context)
                        .data(buildOssUrl(imgWidth, imgHeight, data.img))
                        .target(imageView)
                        .listener(AdImageRequestListener(activity, data))
                        .build()
                    imageLoader.enqueue(request)
                    // The listener is replaced on every new AdBean, so a click always reports the
                    // most recently loaded ad.
                    activity.binding.avatarImage.setOnClickListener {
                        activity.onAdClick(data)
                    }
                }
            }
            else -> {
                val index = p1 as String?
                activity.titleView.text = index
            }
        }
    }
}
