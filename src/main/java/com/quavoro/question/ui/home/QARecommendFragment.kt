/*
 * Hosts one question list fragment under the tag "qa_f" for the recommend topic, with an image
 * that scrolls that list to the top and a notify indicator. The child list reports its scroll
 * state through the "ChildScroll" fragment result, which is passed on to the indicator. When the
 * screen is opened from the community type, the list is moved down below the status bar and the
 * top bar. Each resume tells the parent to stop pager sliding, sets light status bars, may log an
 * event and attaches the indicator's progress listener. Each pause detaches that listener.
 */
package com.quavoro.question.ui.home

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.NotifyIndicatorContainer
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentRecommendBinding

class QARecommendFragment : BaseViewBindingFragment<QaFragmentRecommendBinding>() {

    /**
     * Missing arguments read as false, so the indicator is hidden.
     */
    private val isVisibleFlag by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("key_show_indicator") ?: false
    }
    /**
     * Missing arguments give an empty string, which matches neither community check below.
     */
    private val fromType: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_from_type").orEmpty()
    }
    /**
     * Public so that ScrollAnimatorListener can cancel it.
     */
    var scrollAnimator: ValueAnimator? = null
    private var reverseAnimator: ValueAnimator? = null

    /**
     * Moves the indicator up in proportion to progress. For example, progress 0.5 with a maximum
     * of 200 gives a translationY of -100.
     */
    private val mParentTransListener: (Float, Int)->Unit = { progress, maxTranslation ->
        val tranY = -1 * progress * maxTranslation
        binding.notify.translationY = tranY
    }

    private val daSource: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_da_source")
    }

    /**
     * getInt returns 0 for an absent key, so this is null only when there are no arguments at all.
     * The same holds for daCount.
     */
    private val daIndex: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("key_da_index")
    }

    private val daCount: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("key_da_count")
    }

    override fun initView() {
        if (isVisibleFlag) {
            binding.notify.visibility = View.VISIBLE
        } else {
            binding.notify.visibility = View.GONE
        }
        // Does nothing unless the child under "qa_f" is a QAHomeListFragment.
        binding.img.onClick{
            val fragment = childFragmentManager.findFragmentByTag("qa_f")
            if (fragment is QAHomeListFragment) {
                fragment.scrollToTop()
            }
        }
        // The listener is tied to this fragment's lifecycle, so results only arrive while it is
        // active.
        childFragmentManager.setFragmentResultListener("ChildScroll", this) { key, result ->
            if (key == "ChildScroll") {
                // An absent key reads as false, which counts as not scrolling.
                val flag = result.getBoolean("ChildScrollResult")
                binding.notify.updateCurrentFlag(flag)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction().apply {
            // After recreation the fragment manager still holds the child, so it is reused instead
            // of building a new one with fresh arguments.
            var existFragment: Fragment? = childFragmentManager.findFragmentByTag("qa_f")
            if (existFragment == null) {
                val type = fromType
                existFragment = QAHomeListFragment()
                existFragment.arguments = Bundle().apply {
                    putString("key_topic_name", "推荐")
                    putString("key_tab_from", "qa_index_recommend")
                    putString("key_name", "推荐")
                    putString("key_from_type", type)
                }
            }
            // The same tag is used for the lookups in initView, so replace must keep "qa_f".
            replace(R.id.layout, existFragment, "qa_f")
        }.commit()
        if (fromType == "from_type_community") {
            val topBarHeight = resources.getDimensionPixelSize(R.dimen.qa_home_tab_height)
            binding.rootView.setBackgroundColor(Color.WHITE)
            val frameLayoutParams = binding.layout.layoutParams as FrameLayout.LayoutParams
            val activity = requireActivity()
            // status bar height, read from window insets on API 30+ and from the system dimen below
            val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            // The list starts below both bars. For example, a 24 px status bar and a 48 px top bar
            // give a 72 px top margin.
            frameLayoutParams.topMargin = statusBarHeight + topBarHeight
            binding.layout.layoutParams = frameLayoutParams
            val containerLayoutParams = binding.notify.layoutParams as FrameLayout.LayoutParams
            // Lifts the indicator by the top bar height from the bottom edge.
            containerLayoutParams.bottomMargin = topBarHeight
            binding.notify.layoutParams = containerLayoutParams
        }
    }

    /**
     * Binds the layout by hand. id is updated before each lookup, so the exception names the first
     * required view that is missing.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentRecommendBinding {
        val view = layoutInflater.inflate(R.layout.qa_fragment_recommend, container, false)
        var id = R.id.img
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = R.id.layout
            val secondFrame = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (secondFrame != null) {
                id = R.id.notify
                val indicatorContainer = ViewBindings.findChildViewById<NotifyIndicatorContainer>(view, id)
                if (indicatorContainer != null) {
                    return QaFragmentRecommendBinding(view as FrameLayout, imageView, secondFrame, indicatorContainer)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        // While paused, progress updates no longer move the indicator. onResume attaches the
        // listener again.
        binding.notify.onProgressListener = null
    }

    override fun onResume() {
        super.onResume()
        // Tells the parent, under "key_vp_slide", that the pager should not slide.
        parentFragmentManager.setFragmentResult("key_vp_slide", Bundle().apply {
            putBoolean("key_vp_slide_v", false)
        })

        activity?.apply {
            OutlinedHelpers.setLightStatusBars(window, window.decorView, true)
        }
        // The homepage event is logged only when the screen is not opened from community.
        if (fromType != "from_type_community") {
            DAHelper.addEvent("sxssy_qt", "Homepage", "sy_1000001", from = daSource, intValue1 = daIndex, intValue2 = daCount, extValue1 = "问答")
        }

        binding.notify.onProgressListener = mParentTransListener
        binding.notify.registerWithOwner()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
