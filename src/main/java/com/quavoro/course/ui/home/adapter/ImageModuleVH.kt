/*
 * Builds the view for one image module entirely in the holder's constructor. It inflates and
 * checks the layout, then scales every size by the ratio of the window width to 375 dp. Images go
 * into a nested list whose orientation and cell size depend on the style and the image count.
 * Optional banners above and below the list are sized to the content width, and a background image
 * or colour is applied. Clicks reach the optional listener: banners through onAtomClick, list
 * cells through ImageAdapter, which is given the same listener.
 */
package com.quavoro.course.ui.home.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.widget.NestedScrollableHost
import com.quavoro.course.R
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.unwrapContext
import com.quavoro.ktutils.view.setMargins
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

class ImageModuleVH(
    parent: ViewGroup,
    private val image: HomeResponse.Module.Image,
    private val listener: OnImageModuleClickListener?,
) : RecyclerView.ViewHolder(inflate(parent)) {

    companion object {
        //加载布局，并确认所需的子 View 都存在
        private fun inflate(parent: ViewGroup): View {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.app_item_image_module, parent, false)
            // id is set before each check, so when a lookup fails the thrown message names the
            // first missing view.
            var id = R.id.backgroundIv
            if (ViewBindings.findChildViewById<RoundImageView>(view, id) != null) {
                id = R.id.expandImgDownIv
                if (ViewBindings.findChildViewById<RoundImageView>(view, id) != null) {
                    id = R.id.expandImgUpIv
                    if (ViewBindings.findChildViewById<RoundImageView>(view, id) != null) {
                        id = R.id.hierarchyView
                        if (ViewBindings.findChildViewById<NestedScrollableHost>(view, id) != null) {
                            id = R.id.imagesRv
                            if (ViewBindings.findChildViewById<RecyclerView>(view, id) != null) {
                                // The cast also throws if the root is not a ConstraintLayout; init
                                // casts itemView the same way.
                                return view as ConstraintLayout
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    init {
        val rootView: ConstraintLayout = itemView as ConstraintLayout
        val backgroundIv = itemView.findViewById<RoundImageView>(R.id.backgroundIv)
        val expandImgDownIv = itemView.findViewById<RoundImageView>(R.id.expandImgDownIv)
        val expandImgUpIv = itemView.findViewById<RoundImageView>(R.id.expandImgUpIv)
        val imagesRv = itemView.findViewById<RecyclerView>(R.id.imagesRv)

        val window = rootView.windowWidth()
        val windowWidth = rootView.windowWidth()
        // Content width is the window width minus 15 dp on each side. For example, if dpToPx(15)
        // is 45 on a 1080 px window, relWidth is 990.
        val relWidth = windowWidth - dpToPx(15) * 2
        // For example, if dpToPx(375) is 1125 and the window is 1080 px, wf is 0.96, so every
        // design size below shrinks by 4%.
        val wf = window / dpToPxFloat(375)

        rootView.setMargins(top = (wf * dpToPx(image.marginTop)).toInt())

        // With an empty image list the whole list setup is skipped, and imagesRv gets no layout
        // manager, decoration or adapter.
        image.data.takeIf { it.isNotEmpty() }?.let {
            val height = (dpToPx(image.height) * wf).toInt()
            val paddingH = (dpToPx(image.paddingH) * wf).toInt()
            val paddingV = (dpToPx(image.paddingV) * wf).toInt()
            val space = (dpToPx(image.imgSpace) * wf).toInt()
            imagesRv.setPadding(paddingH,paddingV,paddingH,paddingV)
            var isHorizontal = true
            imagesRv.let {
                when (image.style) {
                    1 -> {
                        isHorizontal = false
                        it.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                        // Style 1 lists images vertically with nested scrolling off, so the list
                        // does not scroll separately from its parent.
                        it.isNestedScrollingEnabled = false
                    }

                    else -> {
                        it.layoutManager =
                            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    }
                }
                it.addItemDecoration(
                    ImageAdapter.ImageItemDecoration(
                        image.data.size,
                        space,
                        isHorizontal
                    )
                )
            }
            val imageWidth: Int
            val imageHeight: Int
            // Cell size depends on style and count. Style 1 and single images fill the content
            // width, with height taken from the first image's aspect ratio. For example, a 934 px
            // cell with a 750x500 image gets 934 * 0.667 = 622.
            when (image.style) {
                1 -> {
                    imageWidth = relWidth - paddingH * 2
                    val info = it.elementAtOrNull(0)
                    imageHeight = if (info != null) {
                        val rate = info.height.toFloat() / info.width.toFloat()
                        (imageWidth * rate).toInt()
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                else -> {
                    when (it.size) {
                        1 -> {
                            imageWidth = relWidth - paddingH * 2
                            val info = it[0]
                            val rate = info.height.toFloat() / info.width.toFloat()
                            imageHeight = (imageWidth * rate).toInt()
                        }

                        // Two images split the width evenly around one gap, inside a list fixed at
                        // the scaled height. For example, (990 - 2*28 - 28) / 2 = 453.
                        2 -> {
                            val params = imagesRv.layoutParams
                            params.height = height
                            imagesRv.layoutParams = params
                            imageWidth = ((relWidth - paddingH * 2 - space) / 2f).toInt()
                            imageHeight = height - paddingV * 2
                        }

                        else -> {
                            val params = imagesRv.layoutParams
                            params.height = height
                            imagesRv.layoutParams = params
                            imageWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                            imageHeight = height - paddingV * 2
                        }
                    }
                }
            }

            // The adapter is attached last, after the layout manager and decoration are in place.
            imagesRv.adapter = ImageAdapter(it, imageWidth, imageHeight, listener)
        }

        // A banner is shown only when it exists and has a URL. Its width is the content width, and
        // its height follows the banner's aspect ratio. For example, a 1500x300 banner at 990 px
        // becomes 198 px tall.
        if (image.expandImgUp != null && image.expandImgUp!!.imgUrl.isNotEmpty()) {
            expandImgUpIv.visibility = View.VISIBLE
            val params = expandImgUpIv.layoutParams
            params.width = relWidth
            val widthRate: Float = image.expandImgUp!!.height.toFloat() / image.expandImgUp!!.width.toFloat()
            params.height = (relWidth * widthRate).toInt()
            expandImgUpIv.layoutParams = params
            // The URL is built from the layout params just set, so the requested size matches the
            // displayed size.
            expandImgUpIv.load(
                buildOssUrl(
                    expandImgUpIv.layoutParams?.width ?: 0,
                    expandImgUpIv.layoutParams?.height ?: 0,
                    image.expandImgUp!!.imgUrl
                )
            )
            // The listener receives the atom read at click time, which is why onAtomClick takes a
            // nullable argument.
            expandImgUpIv.onClick {
                listener?.onAtomClick(image.expandImgUp)
            }
        } else {
            expandImgUpIv.visibility = View.GONE
        }

        // Same sizing, loading and click rules as the upper banner, applied to the banner below
        // the list.
        if (image.expandImgDown != null && image.expandImgDown!!.imgUrl.isNotEmpty()) {
            expandImgDownIv.visibility = View.VISIBLE
            val params = expandImgDownIv.layoutParams
            params.width = relWidth
            val widthRate: Float = image.expandImgDown!!.height.toFloat() / image.expandImgDown!!.width.toFloat()
            params.height = (relWidth * widthRate).toInt()
            expandImgDownIv.layoutParams = params
            expandImgDownIv.load(
                buildOssUrl(
                    expandImgDownIv.layoutParams?.width ?: 0,
                    expandImgDownIv.layoutParams?.height ?: 0,
                    image.expandImgDown!!.imgUrl
                )
            )
            expandImgDownIv.onClick {
                listener?.onAtomClick(image.expandImgDown)
            }
        } else {
            expandImgDownIv.visibility = View.GONE
        }

        //有背景图时显示背景图，否则使用背景色
        val backgroundImg = image.backgroundImg
        // The view has not been laid out yet during construction, so the size passed to
        // buildOssUrl comes from the layout file's params, not from a measurement.
        if (!backgroundImg.isNullOrEmpty()) {
            backgroundIv.visibility = View.VISIBLE
            backgroundIv.load(
                buildOssUrl(
                    backgroundIv.layoutParams?.width ?: 0,
                    backgroundIv.layoutParams?.height ?: 0,
                    backgroundImg
                )
            )
        } else {
            backgroundIv.visibility = View.GONE
            val backgroundColor=image.backgroundColor
            if(!backgroundColor.isNullOrEmpty()){
                // A colour string that cannot be parsed becomes transparent. If neither an image
                // nor a colour is given, the root keeps the background defined in the layout.
                val color = try {
                    Color.parseColor(backgroundColor)
                } catch (e: Exception) {
                    Color.TRANSPARENT
                }
                rootView.setBackgroundColor(color)
            }
        }
    }

    /**
     * Prefers the hosting Activity's width, unwrapping ContextWrapper chains to find it. It falls
     * back to the display's real width from the window service.
     */
    private fun View.windowWidth(): Int {
        return when (val context = context) {
            is Activity -> context.activityWidth()
            is ContextWrapper -> {
                val activity: Context? = unwrapContext(context)
                if (activity is Activity) activity.activityWidth()
                else windowManagerWidth()
            }

            else -> windowManagerWidth()
        }
    }

    private fun Activity.activityWidth(): Int {
        // On API 30 and later this reads the window's current bounds; before that, it reads the
        // display's real size.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            metrics.bounds
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }.width()
    }

    private fun View.windowManagerWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return 0   //或者根据自己业务,return 0或者其他默认宽度值
        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        return size.x
    }

    /**
     * Banner clicks go to onAtomClick, and clicks on list cells go to onItemClick.
     */
    interface OnImageModuleClickListener {
        fun onAtomClick(data:HomeResponse.ImageAtom?)
        fun onItemClick(data:HomeResponse.ImageAtom)
    }
}
