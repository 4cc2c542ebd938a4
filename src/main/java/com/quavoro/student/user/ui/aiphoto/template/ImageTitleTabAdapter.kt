/*
 * Builds one square image tab per URL in imageUrls for a CommonNavigator and supplies
 * ImagePageIndicator as its indicator. Callers set imageUrls and bgColor and then notify the
 * adapter. A tab tap passes its index to selectionCallback.
 */
package com.quavoro.student.user.ui.aiphoto.template

import android.content.Context
import android.view.ViewGroup
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setMargins
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ImageTitleTabAdapter : CommonNavigatorAdapter() {

    var imageUrls = emptyList<String>()
    /**
     * This must be set before getTitleView builds a tab, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bgColor: BgColor
    var selectionCallback: ((Int) -> Unit)? = null

    /**
     * The tab count follows imageUrls, so replacing the list needs notifyDataSetChanged to rebuild
     * the tabs.
     */
    override fun getCount() = imageUrls.size

    override fun getTitleView(index: Int, context: Context): IPagerTitleView {
        return ImageTitleView(context).apply {
            // The size is read from layout params before layout, falling back to 0 when the image
            // view has none.
            val width = imageView.layoutParams?.width ?: 0
            val height = imageView.layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(buildOssUrl(width, height, imageUrls[index]))
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
            // bgColor fills the tab behind the image.
            setBackgroundColor(bgColor.argb)
            // Each tab is 52x52dp, with 9dp side margins and a 3dp top margin.
            layoutParams = ViewGroup.MarginLayoutParams(dpToPx(52, context), dpToPx(52, context))
            setMargins(dpToPx(9, context), dpToPx(3, context), dpToPx(9, context), dpToPx(0, context))
            // The index is captured per tab, but selectionCallback is read at tap time, so a
            // callback set later still applies.
            onClick { selectionCallback?.invoke(index) }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return ImagePageIndicator(context)
    }
}
