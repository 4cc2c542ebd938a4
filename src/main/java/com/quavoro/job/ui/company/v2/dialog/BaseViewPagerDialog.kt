/*
 * Shows a pager of fragments inside a bottom sheet dialog, with a page indicator under it.
 * Subclasses supply the sheet height and the adapter. onCreate sizes the content from the screen
 * bounds and the window size class, forces the sheet open to full height, rounds its top corners
 * and forwards the pager's page events to the indicator. The binding is inflated at construction,
 * so its views already exist for refreshIndicator and setIndicatorHidden, and dismiss detaches the
 * adapter once the dialog closes.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.graphics.Color
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.job.databinding.JobDialogCompanyIndicatorBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseViewPagerDialog(activity: BaseActivity) : BottomSheetDialog(activity, 2132017446) {

    val binding: JobDialogCompanyIndicatorBinding =
        JobDialogCompanyIndicatorBinding.inflate(layoutInflater)
    val activity = activity

    abstract fun getDialogHeight(): Int

    abstract fun getPagerAdapter(): FragmentStateAdapter

    /**
     * Resets the indicator to pageSize dots, marks the pager's current item with no partial slide,
     * then redraws it, so the dots match the pager after its page count changes.
     */
    fun refreshIndicator(pageSize: Int) {
        binding.indicatorView.setPageSize(pageSize)
        binding.indicatorView.setCurrentPosition(binding.companyPager.currentItem)
        binding.indicatorView.setSlideProgress(0f)
        binding.indicatorView.notifyDataChanged()
    }

    fun setIndicatorHidden(hidden: Boolean) {
        binding.indicatorView.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * Declared final, so every subclass's dismissal also drops the pager's adapter after the
     * dialog itself is dismissed.
     */
    final override fun dismiss() {
        super.dismiss()
        binding.companyPager.adapter = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val dialogHeight = getDialogHeight()
        // The requested height is kept unless the screen is shorter than it. For example, a
        // request of 900 px on an 800 px screen at density 2 gives 800 − 160 = 640 px.
        val maxHeight = if (getScreenBounds().height() < dialogHeight) getScreenBounds().height() - dpToPx(80) else dialogHeight
        // Compact windows span the full width, while wider ones get a fixed 375 dp column centred
        // by the gravity below.
        val width = if (WindowTypeClass.fromActivity(activity) is WindowTypeClass.Compact) ViewGroup.LayoutParams.MATCH_PARENT else dpToPx(375)
        setContentView(binding.root, FrameLayout.LayoutParams(width, maxHeight).apply { gravity = Gravity.CENTER_HORIZONTAL })
        // The content and its size are set before super.onCreate, and the sheet behavior is
        // configured only after it.
        super.onCreate(savedInstanceState)

        // With the collapsed state skipped, the sheet opens at full height, and dragging it down
        // hides it rather than stopping half way.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isFitToContents = true
        binding.root.clipToOutline = true
        // The outline is a rounded rect extended one radius below the view, so only the top two
        // corners clip as rounded (8 dp) and the bottom edge stays square. A null view produces no
        // outline.
        binding.root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val width = view?.width ?: return
                val height = view.height
                val radius = this@BaseViewPagerDialog.dpToPx(8)
                outline?.setRoundRect(0, 0, width, height + radius, radius.toFloat())
            }
        }

        binding.indicatorView.apply {
            setSliderGap(dpToPxFloat(6.5f))
            setIndicatorStyle(0)
            setSlideMode(3)
            setNormalSliderWidth(6.dpToPxFloat(this))
            setCheckedSliderWidth(6.dpToPxFloat(this))
            setNormalSliderColor(Color.parseColor("#CCCCCC"))
            setCheckedSliderColor(context.getColor(2131099699))
        }

        binding.companyPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    binding.indicatorView.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // When a swipe settles, the sheet's parent is laid out again so the
                        // fit-to-contents sheet is re-measured for the page now shown.
                        binding.root.parent?.requestLayout()
                    }
                }
                override fun onPageScrolled(pos: Int, offset: Float, offsetPx: Int) {
                    binding.indicatorView.onPageScrolled(offset, pos)
                }
                override fun onPageSelected(pos: Int) {
                    binding.indicatorView.onPageSelected(pos)
                }
            })
            // One page is kept on each side of the current one, so neighbours are built before a
            // swipe reaches them.
            offscreenPageLimit = 1
            adapter = getPagerAdapter()
            // 关闭 ViewPager2 内部 RecyclerView 的嵌套滚动与越界效果
            (binding.companyPager.children
                .firstOrNull { it is RecyclerView } as? RecyclerView)?.apply {
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    /**
     * On API 30+ this returns the current window bounds. Older versions return the real display
     * size including system bars, so the two can differ in multi-window mode.
     */
    private fun getScreenBounds(): Rect {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            activity.windowManager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }
    }

}
