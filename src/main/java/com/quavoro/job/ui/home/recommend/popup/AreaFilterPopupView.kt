/*
 * Shows a partial-shadow popup for choosing areas within the current city. show() fills the title
 * and starting selection from CityConfig before the popup appears; onShow then starts a coroutine
 * that reloads AreaFilter's shared state when needed and renders each Success, Error or Loading
 * state into the state layout. Taps in the filter view copy its selection into selectedAreas,
 * which the confirm handler reads, and onDismiss cancels the coroutine so the collection ends with
 * the popup.
 */
package com.quavoro.job.ui.home.recommend.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.job.databinding.JobPopupHomeAreaFilterBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.unwrapContext
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 选择区域的筛选弹窗
 */
@SuppressLint("ViewConstructor")
class AreaFilterPopupView(activity: FragmentActivity) : PartShadowPopupView(activity) {

    /**
     * Inflated against attachPopupContainer so the root gets its layout params, which the MarginLayoutParams
     * cast relies on, but not attached until addInnerContent.
     */
    val binding = JobPopupHomeAreaFilterBinding.inflate(LayoutInflater.from(activity), attachPopupContainer, false)

    /**
     * Working selection of area names: refilled by show and by each tap, emptied by the clear
     * text, and reapplied to the filter view whenever a Success state arrives.
     */
    val selectedAreas = HashSet<String>()

    private var job: Job? = null

    /**
     * The 不限 fallback covers only a null or empty city; show already replaces an empty city with
     * 全国.
     */
    private fun setCity(city: CharSequence?) {
        val text = if (city.isNullOrEmpty()) {
            "不限"
        } else {
            city
        }
        binding.titleText.text = "当前城市 $text"
    }

    /**
     * A null set clears both selection and list; otherwise the list shows just the saved areas
     * until a Success state replaces it with the loaded list.
     */
    private fun setSelectedAreaSet(set: Set<String>?) {
        selectedAreas.clear()
        if (set == null) {
            binding.filterView.setFilterList(emptyList<CharSequence>())
        } else {
            selectedAreas += set
            binding.filterView.setFilterList(selectedAreas)
        }
    }

    /**
     * Cancelling stops the collector so a dismissed popup no longer updates its views.
     */
    override fun onDismiss() {
        job?.cancel()
    }

    override fun onShow() {
        // Kept so onDismiss can cancel the collection.
        job = lifecycleScope.launch {
            val flow = AreaFilter.areaState
            // 数据未加载成功或城市已变化时重新加载
            if (flow.value is AreaFilter.State.Loading || flow.value is AreaFilter.State.Error
                || AreaFilter.currentCity != CityConfig.city) {
                AreaFilter.load()
            }
            // collectLatest drops handling of an older state once a newer one arrives; Success
            // sets the new list first and then reapplies selectedAreas so the saved picks show on
            // it.
            flow.collectLatest {
                when (it) {
                    is AreaFilter.State.Success -> {
                        binding.rootLayout.showContent()
                        binding.filterView.setFilterList(it.list.map { area -> area.toString() })
                        binding.filterView.setSelect(selectedAreas)
                    }
                    is AreaFilter.State.Error -> {
                        // The retry action calls AreaFilter.load again while this collector stays
                        // active.
                        binding.rootLayout.showErrorState(it.message) {
                            AreaFilter.load()
                        }
                    }
                    is AreaFilter.State.Loading -> {
                        binding.rootLayout.showLoadingState()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // Replaces the root's layout params with a bottom margin so the popup stops above the
        // lower part of the screen; a 2000 px tall screen gives (0.14992504 × 2000).toInt() = 299
        // px.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // A ContextWrapper is unwrapped to reach the Activity; anything else leaves activity
            // null.
            val activity = when (val ctx = context) {
                is Activity -> ctx
                is ContextWrapper -> unwrapContext(ctx) as? Activity
                else -> null
            }
            // Height prefers the Activity window, using currentWindowMetrics bounds on API 30 and
            // above and the display's real size below; without an Activity it falls back to the
            // system WindowManager's display, then to 0, which gives no margin.
            val height = activity?.run {
                if (Build.VERSION.SDK_INT >= 30) {
                    windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
            }?.height()
                ?: (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.run {
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    point.y
                } ?: 0
            // 底部留出约为屏幕高度 15% 的空白
            setMargins(0, 0, 0, (0.14992504f * height).toInt())
        }

        binding.rootLayout.setManager(DefaultStatePageManager().also {
            it.bottomPadding = dpToPx(20)
        })

        binding.filterView.extraFilter = { _, _ ->
            // A tap keeps the chosen areas in selectedAreas, which confirm publishes.
            selectedAreas.clear()
            selectedAreas += binding.filterView.selectedItems.map { it.value.toString() }
            true
        }

        // Confirm publishes and keeps the selection (AreaFilterClickHandler 0); clear only resets it here.
        binding.confirmButton.onClick(AreaFilterClickHandler(this, 0))

        binding.clearText.onClick {
            selectedAreas.clear()
            binding.filterView.setSelect(emptySet())
        }
    }

    /**
     * Title and selection are reset from CityConfig on every show, so unconfirmed picks from an
     * earlier opening are discarded.
     */
    override fun show(): BasePopupView {
        val city = CityConfig.city.ifEmpty {
            "全国"
        }
        setCity(city)
        setSelectedAreaSet(CityConfig.areaSet)
        return super.show()
    }

    /**
     * Adds the root inflated at construction, so binding's views are the ones shown.
     */
    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    /**
     * The caller decides what a click on the footer area does.
     */
    fun setFooterClickListener(listener: View.OnClickListener) {
        binding.footerLayout.setOnClickListener(listener)
    }
}
