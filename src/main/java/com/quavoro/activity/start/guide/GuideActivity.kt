/*
 * Runs a three-page onboarding pager in which each page stacks a main image, a sliding foreground
 * image and a background view. initData builds the page indicator and reads the status bar height.
 * It hands that height to the adapter before attaching the adapter, then chains two page
 * transformers that fade and scale page layers as they slide. The page-change callback is
 * registered only while the activity is resumed; it forwards scroll progress to the indicator and
 * logs one event per newly selected page. onResume also records the guide version in AppConfig,
 * and initView wires the adapter's finish callback.
 */
package com.quavoro.activity.start.guide

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import coil3.load
import com.quavoro.ktutils.view.onClick
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityStartGuideBinding
import com.quavoro.activity.databinding.ItemStartGuideBinding
import com.quavoro.baselibrary.config.AppConfig
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPxFloat
import com.xiaojinzi.component.anno.RouterAnno
import com.zhpan.indicator.IndicatorView

@RouterAnno(host = "app", path = "guide")
class GuideActivity : BaseViewBindingActivity<ActivityStartGuideBinding>() {

    companion object {

        /**
         * Used as the indicator's starting position and as the callback's last-logged page. The
         * pager itself is never moved to this index, so it has to stay equal to the pager's start,
         * 0.
         */
        const val initialPage = 0 // initial page index
    }

    /**
     * List order is page order, and the list size is the page count for both the adapter and the
     * indicator.
     */
    class ImgResModel(
        val imageRes: Int,      // main content
        val foregroundRes: Int, // slide view
        val backgroundRes: Int  // slide background view
    )

    /**
     * Assigned in initData and read by every page-change callback, so no page event may arrive
     * before initData has run.
     */
    lateinit var indicatorView: IndicatorView

    private val imageResModels = arrayListOf(
        ImgResModel(
            R.drawable.img_start_guide_1_main,
            R.drawable.img_start_guide_1_foreground,
            R.drawable.img_start_guide_1_background
        ),
        ImgResModel(
            R.drawable.img_start_guide_2_main,
            R.drawable.img_start_guide_2_foreground,
            R.drawable.img_start_guide_2_background
        ),
        ImgResModel(
            R.drawable.img_start_guide_3_main,
            R.drawable.img_start_guide_3_foreground,
            R.drawable.img_start_guide_3_background
        )
    )

    /**
     * Created with the activity. bottomInset and callback are filled in later and must be in place
     * before the pager creates or binds pages.
     */
    internal val pagerAdapter = ViewPagerAdapter(imageResModels)

    /**
     * show guide view pager
     */
    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // init viewpager indicator view
        indicatorView = IndicatorView(this).apply {
            sliderGap = 6.dpToPxFloat(this) // gap between sliders
            indicatorStyle = 4 // style
            slideMode = 2 // animation mode
            normalSliderWidth = 12.dpToPxFloat(this) // normal slider width
            sliderHeight = dpToPxFloat(1.5f) // slider height
            checkedSliderWidth = 12.dpToPxFloat(this) // selected slider width
            normalSliderColor = Color.parseColor("#4DFFFFFF") // normal slider color, translucent
            checkedSliderColor = Color.WHITE // selected slider color, pure white
            pageSize = imageResModels.size // count
            currentPosition = initialPage
            notifyDataChanged() // generate indicator
        }
        viewBinding.root.addView(indicatorView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.BOTTOM
        })

        // status bar height, added to the bottom margin of each page
        var statusBarH = 0
        // On API 30 and above, the top status-bar inset comes from the current window metrics.
        // Older versions read the platform dimen "status_bar_height", and the value stays 0 if
        // that resource is missing.
        if (Build.VERSION.SDK_INT >= 30) {
            statusBarH = windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarH = resources.getDimensionPixelSize(resourceId)
            }
        }
        // Must be set before the adapter is attached below, because onCreateViewHolder reads it
        // only when each page is inflated. Later changes don't reach pages that already exist.
        pagerAdapter.bottomInset = statusBarH

        // handle window insets on the root layout
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, GuideInsetsListener(this))

        // init viewpager
        viewBinding.viewPager.apply {
            // keep alive
            offscreenPageLimit = 3
            adapter = pagerAdapter
            // Both transformers run for every page on each scroll step. One changes only
            // imageView's alpha and the other only backgroundView's scale and pivot, so they don't
            // overwrite each other.
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(BgAlphaPageTransformer())
                addTransformer(DescScaleInTransformer())
            })
        }
        // display event
        DAHelper.addEvent("page1", "guide", "sxs_1000537")
    }

    /**
     * viewpager adapter
     */
    class ViewPagerAdapter(
        private val models: ArrayList<ImgResModel>
    ) : RecyclerView.Adapter<ViewPagerAdapter.LastVH>() {

        /**
         * Pixels added to each page's backgroundView bottom margin, on top of the margin from the
         * item layout.
         */
        var bottomInset = 0
        /**
         * Stays null until initView assigns it.
         */
        var callback: GuideFinishCallback? = null

        class LastVH(
            val binding: ItemStartGuideBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = models.size

        /**
         * The last page returns 1 and all others return 0. onCreateViewHolder ignores the type,
         * but separate types stop RecyclerView from reusing the last page's holder, whose root has
         * interception turned on, for another position.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == models.size - 1) 1
            else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastVH {
            val binding = ItemStartGuideBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            // adjust bottom layout
            val layoutParams = binding.backgroundView.layoutParams as ViewGroup.MarginLayoutParams
            // Each holder comes from a fresh inflate, so the inset is added to the layout's margin
            // exactly once and never accumulates.
            layoutParams.bottomMargin += bottomInset // adjust bottomMargin for insets
            binding.backgroundView.layoutParams = layoutParams
            return LastVH(binding)
        }

        override fun onBindViewHolder(holder: LastVH, position: Int) {
            val model = models[position]
            // main content image
            holder.binding.imageView.load(model.imageRes)
            // slide main content image
            holder.binding.foregroundView.load(model.foregroundRes)
            // slide background image
            holder.binding.backgroundView.setBackgroundResource(model.backgroundRes)

            // action button
            holder.binding.actionView.onClick(GuidePageClickListener(this, position))

            // Only the last page (index 2 with three models) gets interception and the left-slide
            // callback. These are never reset on rebind, which the separate view type covers.
            if (position == models.size - 1) {
                // last page, slide for action
                holder.binding.root.setIntercept(true)
                holder.binding.root.setOnLeftSlideCallBack(PageSelectAction(this, position))
            }
        }
    }

    /**
     * page scroll animation: alpha
     */
    class BgAlphaPageTransformer : ViewPager2.PageTransformer {

        /**
         * position is the page's offset from the centered page: 0 is centered, -1 is one page
         * left, 1 is one page right. imageView alpha falls linearly from 1 at 0 to 0.4 at ±1 and
         * stays 0.4 beyond. For example, position -0.25 gives 0.75 × 0.6 + 0.4 = 0.85.
         */
        override fun transformPage(page: View, position: Float) {
            val backgroundView = page.findViewById<View>(R.id.imageView) ?: return
            when {
                position < -1 -> backgroundView.alpha = 0.4f
                position <= 1 -> {
                    if (position < 0) {
                        backgroundView.alpha = ((1 + position) * (1 - 0.4f)) + 0.4f
                    } else {
                        backgroundView.alpha = ((1 - position) * (1 - 0.4f)) + 0.4f // (1 - position)
                        // goes from 1 to 0, so when scrolling to the next page, alpha goes down to 0.4;
                    }
                }
                else -> { // position > 1
                    backgroundView.alpha = 0.4f
                }
            }
        }
    }

    /**
     * description scale in (depth animation)
     */
    class DescScaleInTransformer : ViewPager2.PageTransformer {
        /**
         * Scales backgroundView from 1 at the center to 0.35 at ±1, moving pivotX toward the edge
         * that faces the centered page: 0 for a page fully right, w for a page fully left. At
         * position 0.5 the scale is 0.65 × 0.5 + 0.35 = 0.675 with pivotX w/4; at -0.5 the scale
         * is the same with pivotX 3w/4.
         */
        override fun transformPage(v: View, position: Float) {
            val viewDesc = v.findViewById<View?>(R.id.backgroundView) ?: return
            val w = viewDesc.width
            viewDesc.pivotY = viewDesc.height / 2.0f
            viewDesc.pivotX = w / 2.0f
            if (position < -1) {
                viewDesc.scaleX = 0.35f
                viewDesc.scaleY = 0.35f
                viewDesc.pivotX = w.toFloat()
            } else if (position <= 1) {
                if (position < 0) {
                    val scale = (1 - 0.35f) * (1 + position) + 0.35f
                    viewDesc.scaleX = scale
                    viewDesc.scaleY = scale
                    viewDesc.pivotX = (-position * 0.5f + 0.5f) * w
                } else {
                    val scale = (1 - 0.35f) * (1 - position) + 0.35f
                    viewDesc.scaleX = scale
                    viewDesc.scaleY = scale
                    viewDesc.pivotX = w * ((1 - position) * 0.5f)
                }
            } else { // position > 1
                viewDesc.pivotX = 0.0f
                viewDesc.scaleX = 0.35f
                viewDesc.scaleY = 0.35f
            }
        }
    }

    /**
     * inflate
     */
    override fun createViewBinding(): ActivityStartGuideBinding {
        return ActivityStartGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        pagerAdapter.callback = GuideFinishCallback(this)
    }

    /**
     * Unregistered on pause and re-registered on resume, so page events reach the indicator and
     * the logger only while the activity is resumed. The pair must stay balanced, since each extra
     * registration would deliver every event twice.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // remember that this guide version has been shown
        AppConfig.guideVersion = 2
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * viewpager onpagechangeListener
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // initData already logs the display event for the start page
        private var lastSelectedPage = initialPage

        // Only the fraction and the position reach the indicator; the pixel offset is not used.
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            indicatorView.onPageScrolled(positionOffset, position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicatorView.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            indicatorView.onPageSelected(position)
            // Skips logging when the pager reports the page that was logged last, so page 0,
            // already logged in initData, is not logged a second time. This state lives on the
            // callback object and survives pause and resume.
            if (position == lastSelectedPage) return
            lastSelectedPage = position
            // Only indices 0 to 2 have events, so a page added to imageResModels logs nothing
            // until a branch is added here.
            when (position) {
                0 -> {
                    DAHelper.addEvent("page1", "guide", "sxs_1000537")
                }

                1 -> {
                    DAHelper.addEvent("page2", "guide", "sxs_1000538")
                }

                2 -> {
                    DAHelper.addEvent("page3", "guide", "sxs_1000539")
                }
            }
        }
    }

}
