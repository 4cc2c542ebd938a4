/*
 * Binds notification pictures inside the nested grid: each cell gets its target height, then Coil
 * loads a size-scaled URL into the cell's root view. Tapping a cell opens an image dialog from the
 * hosting Activity. A listener for a zoomable viewer hides the progress bar when loading finishes
 * and allows zoom only on success.
 */
package com.quavoro.message.ui.notification.rv

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.target
import com.drakeet.multitype.ItemViewBinder
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.databinding.MsgItemNotificationPicBinding

class PicsBinder : ItemViewBinder<PicItemWrapper, PicsBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: PicItemWrapper) {
        holder.item = item
        with(holder.binding) {
            with(rootView) {
                // The cast requires the cell to sit in a GridLayoutManager list, as
                // NotificationAdapter sets up. The height is written only when it differs.
                layoutParams = (layoutParams as GridLayoutManager.LayoutParams).apply {
                    val newHeight = item.height
                    if (height != newHeight) {
                        height = newHeight
                    }
                }
                // The sizes read back from the layout params go to buildOssUrl along with the URL,
                // so the requested image follows the cell's layout size.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                // Loading is asynchronous and targets the root view itself, and each bind enqueues
                // a fresh request.
                val loader = SingletonImageLoader.get(context)
                val request = ImageRequest.Builder(context)
                    .data(buildOssUrl(width, height, item.url))
                    .target(this)
                    .build()
                loader.enqueue(request)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MsgItemNotificationPicBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: MsgItemNotificationPicBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        companion object {
            const val defaultViewType: Int = 0
        }

        lateinit var item: PicItemWrapper

        init {
            // The context must be an Activity, or the cast fails.
            binding.rootView.onClick {
                (binding.root.context as Activity).imageDialog(item.url)
            }
        }

        abstract class ImageLoader : XPopupImageLoader {
            /**
             * Separate view pairs for success and error let each outcome update its own progress
             * bar and viewer.
             */
            class LoadImageListener(private val progressBarOnError: ProgressBar, private val photoViewOnError: PhotoView, private val progressBarOnSuccess: ProgressBar, private val photoViewOnSuccess: PhotoView) : ImageRequest.Listener {
                /**
                 * Start and cancel leave the views unchanged.
                 */
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    with(progressBarOnSuccess) {
                        visibility = View.GONE
                    }
                    with(photoViewOnSuccess) {
                        setZoomable(true)
                    }
                }

                /**
                 * On failure the progress bar is hidden and zoom is turned off, so a broken image
                 * can't be zoomed.
                 */
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    with(progressBarOnError) {
                        visibility = View.GONE
                    }
                    with(photoViewOnError) {
                        setZoomable(false)
                    }
                }
            }
        }
    }
}
