/*
 * Shows one company environment item, read from the serialized KEY_MEDIA argument, in a PhotoView.
 * initView loads the image (or, for a video, its url) through Coil's singleton loader, with the
 * address built by buildOssUrl from the view's layout size. One layered drawable, an inset icon
 * over grey, serves as both placeholder and error image. The binding's root is cast to PhotoView,
 * so the layout's root must be one.
 */
package com.quavoro.job.ui.company.preview

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target

import com.lxj.xpopup.photoview.PhotoView
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentImagePreviewBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx

class PicPreFragment: BaseViewBindingFragment<JobFragmentImagePreviewBinding>(){

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or differently typed argument gives null here, so real below is null as well.
        val env =  arguments?.getSerializable("KEY_MEDIA") as? CompanyInfoResponse.VipInfo.Environment
        binding.photoView.apply photoView@{
            // An image's address is its image; a video shows its cover (background) URL.
            val real = env?.image ?: env?.url
            // Missing layout params give 0; MATCH_PARENT or WRAP_CONTENT pass through as their
            // negative constants.
            val layoutWidth = layoutParams?.width ?: 0
            val layoutHeight = layoutParams?.height ?: 0

            SingletonImageLoader.get(context).enqueue(ImageRequest.Builder(context).apply {
                val url = buildOssUrl(layoutWidth, layoutHeight, real)
                data(url)
                target(this@photoView)

                // Grey background with the placeholder icon inset towards the centre
                val colorDrawable = ColorDrawable(0xFF666666.toInt())
                val bitmapDrawable = requireContext().getDrawable(R.drawable.ic_image_place)!!
                val allDrawable = LayerDrawable(arrayOf(colorDrawable,bitmapDrawable))
                var w: Int
                val windowManager = requireActivity().windowManager
                // From API 30 the current window's bounds are used; older versions use the
                // display's real size.
                val rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    w = point.x
                    val h = point.y
                    Rect(0, 0, w, h)
                }
                w = rect.width()
                // Integer division per side, e.g. a width of 1080 gives 1080/2=540, /3=180,
                // *2=360, leaving the icon 360 px wide.
                val margin = (w / 2 /3 * 2)
                // Layer 1 is the icon, inset 80 dp from top and bottom as well.
                allDrawable.setLayerInset(1,margin ,dpToPx(80),margin,dpToPx(80))

                placeholder(allDrawable)
                error(allDrawable)
            }.build())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentImagePreviewBinding = JobFragmentImagePreviewBinding(inflater.inflate(R.layout.job_fragment_image_preview, container, false) as PhotoView)
}
