/*
 * Shows one home-screen banner module as a single-row list entry that hosts a picture carousel.
 * When the row is created, the carousel is sized from the screen width, given the module's top
 * padding, and bound to a ForegroundAdapter tied to the lifecycle. When the row is bound, autoplay
 * is set from the module's speed. The style then picks either a dot indicator with flat pages or a
 * peeking layout with scaled neighbours, and the pictures are loaded last.
 */
package com.quavoro.course.ui.home.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.quavoro.bannerview.transform.ScaleInTransformer
import com.quavoro.course.databinding.CourseBanner3dBinding
import com.quavoro.course.model.HomeResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.unwrapContext
import com.zhpan.indicator.IndicatorView

class BannerAdapter(
    private val lifecycle: Lifecycle,
    private val mBanner: HomeResponse.Module.Banner
) : RecyclerView.Adapter<BannerAdapter.BannerHolder>() {

    /**
     * Style 3 selects the peeking, scaled layout with no dots, and every other style value shows
     * the dot indicator.
     */
    private val showIndicator: Boolean =
        mBanner.style != 3

    /**
     * Always one row, because the carousel itself pages through the pictures.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val holder = BannerHolder(parent)
        //调整轮播图大小
        val banner = holder.binding.pager
        val params = banner.layoutParams as FrameLayout.LayoutParams
        //获取屏幕宽度
        val context = banner.context
        // Stays 0 when neither an Activity nor a WindowManager can be reached, which makes the
        // pager's width and height 0.
        var screenWidth = 0
        if (context is Activity) {
            // On API 30 and above the current window bounds are used, and older versions read the
            // display's real size instead.
            val bounds = if (Build.VERSION.SDK_INT >= 30) {
                context.windowManager.currentWindowMetrics.bounds
            } else {
                val point = Point()
                context.windowManager.defaultDisplay.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }
            screenWidth = bounds.width()
        } else {
            // Contexts that are not an Activity are passed to unwrapContext, and its result is
            // used only if it is an Activity.
            val activity = if (context is ContextWrapper) unwrapContext(context) else null
            if (activity is Activity) {
                val bounds = if (Build.VERSION.SDK_INT >= 30) {
                    activity.windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    activity.windowManager.defaultDisplay.getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
                screenWidth = bounds.width()
            } else {
                // This is the last fallback: the real display width from the window service, if
                // the service is available.
                val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                if (manager != null) {
                    val point = Point()
                    manager.defaultDisplay.getRealSize(point)
                    screenWidth = point.x
                }
            }
        }
        // For example, a 1080 px screen with widthPercent 90 gives 972 px, and a 16:9 ratio
        // (ratioWidth 16, ratioHeight 9) then gives 972 × 0.5625 = 546 px after truncation.
        params.width = (screenWidth * (mBanner.widthPercent / 100f)).toInt()
        // The division is done in float, so 9/16 gives 0.5625 rather than the integer 0.
        val ratio = (mBanner.ratioHeight / mBanner.ratioWidth.toFloat())
        params.height = (params.width * ratio).toInt()
        banner.layoutParams = params

        // Only the top padding changes, taken from marginTop in dp, and the other sides keep their
        // layout values.
        holder.binding.root.setPadding(
            holder.binding.root.paddingLeft,
            dpToPx(mBanner.marginTop, holder.binding),
            holder.binding.root.paddingRight,
            holder.binding.root.paddingBottom
        )

        // The adapter and lifecycle are attached once per holder here, so binding only has to
        // configure the pager and refresh its data.
        banner.adapter = ForegroundAdapter(lifecycle)
        banner.setLifecycleRegistry(lifecycle)
        return holder
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        //轮播配置
        val interval = mBanner.speed
        holder.binding.pager.apply {
            // A speed of zero or less turns autoplay off, and a positive value becomes the loop
            // interval.
            if (interval > 0) {
                this.interval = interval
            } else {
                stopLoop()//关闭自动播放
            }
            if (showIndicator) {
                // 圆点
                val indicator = IndicatorView(context).apply {
                    setSliderGap(12f)
                    setIndicatorStyle(0)
                    setSlideMode(3)
                    setNormalSliderWidth(dpToPxFloat(6, this))
                    setCheckedSliderWidth(dpToPxFloat(6, this))
                    setNormalSliderColor(Color.parseColor("#73FFFFFF"))
                    setCheckedSliderColor(Color.WHITE)
                }
                // The indicator's end margin is 10 dp plus twice this 5 dp page margin; at 3x
                // density that is 30 + 2 × 15 = 60 px.
                val pageMargin = dpToPx(5, this)
                setIndicatorView(indicator)
                setIndicatorGravity(Gravity.END or Gravity.BOTTOM)
                setIndicatorMargin(dpToPx(10, this) + 2 * pageMargin, dpToPx(8, this))
                // Neighbouring pages are not revealed in indicator mode.
                setRevealWidth(0)
                setPageMargin(pageMargin)
            } else {
                //3d缩放效果
                setRevealWidth(dpToPx(12.5f))
                // The transformer goes on the inner ViewPager2, giving 10 dp gaps and scaled
                // neighbours beside the 12.5 dp reveal.
                viewPager.setPageTransformer(CompositePageTransformer().apply {
                    addTransformer(MarginPageTransformer(dpToPx(10, this@apply)))
                    addTransformer(ScaleInTransformer())
                })
            }
            // The pictures are loaded only after the indicator or transformer is in place.
            refreshData(mBanner.picList)
        }
    }

    /**
     * The secondary constructor inflates the layout without attaching it, because RecyclerView
     * adds the row itself.
     */
    class BannerHolder(val binding: CourseBanner3dBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            CourseBanner3dBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
