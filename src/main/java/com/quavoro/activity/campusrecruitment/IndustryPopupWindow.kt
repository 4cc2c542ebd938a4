/*
 * Shows a shadowed popup with a list of industry categories that the user can select. The list is
 * loaded through IndustryViewModel. onCreate sets the bottom margin and the button handlers,
 * starts loading and observes the industries LiveData. The adapter exists only once data has been
 * bound, so every handler and onDismiss first check that it is initialized. Selection is kept in
 * two places: the isSelected flags on each CampusRecruitmentIndustry and
 * viewModel.selectedCategories. Confirm rewrites selectedCategories from the flags and passes the
 * result to selectedChangeCallback.
 */
package com.quavoro.activity.campusrecruitment

import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.activity.campusrecruitment.adapter.IndustryAdapter
import com.quavoro.activity.campusrecruitment.company.resultbean.CampusRecruitmentIndustry
import com.quavoro.activity.databinding.WindowIndustryListBinding
import com.quavoro.baselibrary.utils.reportThrowable
import com.quavoro.baselibrary.view.ResultCallbacks
import com.quavoro.httplibrary.status.ResourceStatus
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ToastUtils
import viewmodel.IndustryViewModel

class IndustryPopupWindow(
    val activity: ComponentActivity,
    private val viewModel: IndustryViewModel,
    var selectedChangeCallback: (List<String>) -> Unit,
    private val onResetClick: (() -> Unit)?=null
) :
    PartShadowPopupView(activity) {

    /**
     * Assigned only inside bindCallback, and replaced with a fresh IndustryAdapter on every bind.
     */
    private lateinit var mIndustryListAdapter: IndustryAdapter

    /**
     * Inflated against attachPopupContainer only to get its layout params and not attached here; addInnerContent adds
     * the root to attachPopupContainer later.
     */
    private val viewBinding: WindowIndustryListBinding = WindowIndustryListBinding.inflate(
        LayoutInflater.from(context),
        attachPopupContainer,
        false
    )

    /**
     * 获取屏幕真实高度
     */
    private fun getScreenHeight(): Int {
        val screenSize = Point()
        // On R and later this returns the height of the current window bounds. Earlier versions
        // return the real display size, which includes the system bar areas.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11及以上版本
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            bounds.height()
        } else {
            // Android 11以下版本
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getRealSize(screenSize)
            screenSize.y
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The bottom margin is a fixed fraction of the screen height. For example, a
            // 2400-pixel screen gives 2400 × 0.08245877 ≈ 197.9, which toInt truncates to 197.
            setMargins(0, 0, 0, (getScreenHeight() * 0.08245877f).toInt())
        }
        // A tap on the root that no child consumes closes the popup.
        viewBinding.root.setOnClickListener {
            dismiss()
        }
        viewBinding.btReset.setOnClickListener {
            if (!::mIndustryListAdapter.isInitialized) return@setOnClickListener
            mIndustryListAdapter.apply {
                // Reset marks only items whose category is "不限" as selected and adds "不限" to
                // selectedCategories. It does not call selectedChangeCallback; only confirm does
                // that.
                viewModel.industries.value?.data?.forEach {
                    it.isSelected = it.category == "不限"
                    viewModel.selectedCategories.add("不限")
                    notifyDataSetChanged()
                }
            }
            onResetClick?.invoke()
        }
        viewBinding.btConfirm.setOnClickListener {
            if (!::mIndustryListAdapter.isInitialized) return@setOnClickListener
            val adapter = mIndustryListAdapter
            val selectedCategories = mutableListOf<String>()
            // Rebuilds the selection from the item flags in list order. The contains check keeps
            // each category only once. For example, items A (selected), B and C (selected) give
            // the callback [A, C].
            viewModel.selectedCategories.clear()
            viewModel.industries.value?.data?.forEach {
                if (it.isSelected) {
                    selectedCategories.add(it.category)
                }
            }
            selectedCategories.forEach { category ->
                if (!viewModel.selectedCategories.contains(category)) {
                    viewModel.selectedCategories.add(category)
                }
            }
            selectedChangeCallback.invoke(selectedCategories)
            adapter.refreshSelection()
            dismiss()
        }
        // The load starts before the observer is attached. The observer follows the activity's
        // lifecycle, not the popup's.
        viewModel.loadIndustries()
        viewModel.industries.observe(activity) { resource ->
            resource ?: return@observe
            // runCatching turns any exception thrown while routing or binding into a toast of its
            // message and a reportThrowable call.
            runCatching {

                val callback = ResultCallbacks<List<CampusRecruitmentIndustry>>()

                // Each bind creates a new adapter and sets each item's isSelected from
                // viewModel.selectedCategories, so a reload keeps the committed selection. A null
                // list binds as empty.
                callback.bindCallback = { industries, _ ->
                    mIndustryListAdapter = IndustryAdapter()
                    viewBinding.recyclerView.run {
                        setHasFixedSize(true)
                        adapter = mIndustryListAdapter
                    }
                    mIndustryListAdapter.run {
                        val items = industries ?: mutableListOf()
                        items.forEach { industry ->
                            industry.isSelected = viewModel.selectedCategories.contains(industry.category)
                        }
                        setIndustries(items)
                        notifyDataSetChanged()
                    }
                }

                // Route the resource to the callbacks by its status
                when (resource.status) {
                    // START binds cached data early, but only if there is any.
                    ResourceStatus.START -> {
                        callback.onStart?.invoke()
                        val data = resource.data
                        if (data != null) {
                            callback.bindCallback?.invoke(data, true)
                        }
                    }
                    // SUCCESS always binds, so null data clears the list to empty.
                    ResourceStatus.SUCCESS -> {
                        callback.onFinish?.invoke(resource.data)
                        callback.bindCallback?.invoke(resource.data, false)
                        val data = resource.data
                        if (data != null) {
                            callback.onSuccess?.invoke(data)
                        }
                    }
                    // ERROR does not bind, so the list already shown stays as it is.
                    ResourceStatus.ERROR -> {
                        callback.onFinish?.invoke(resource.data)
                        val error = resource.error
                        if (error != null) {
                            callback.onError?.invoke(resource.status, error)
                        }
                    }
                    else -> {}
                }
            }.onFailure { error ->
                ToastUtils.showToast(appContext(),error.message)
                reportThrowable(error)
            }
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        // The popup can be dismissed before any data has created the adapter.
        if (::mIndustryListAdapter.isInitialized) {
            mIndustryListAdapter.restoreState()
        }
    }

    override fun addInnerContent() {
        // The binding was inflated without attaching, so this line is what attaches it.
        attachPopupContainer.addView(viewBinding.root)
    }

    /**
     * Starts a new load. Its result reaches the list through the observer set up in onCreate.
     */
    fun loadIndustries() {
        viewModel.loadIndustries()
    }

}
