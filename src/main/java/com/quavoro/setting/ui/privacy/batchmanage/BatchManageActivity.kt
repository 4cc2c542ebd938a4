/*
 * Shows a checkable list of companies passed in through the launching intent and lets the user
 * pick some or all of them for one batch operation. createIntent packs the list; initView places
 * the title bar below the status bar and fills the adapter; initListener wires the select-all
 * checkbox and the submit button. Row clicks and select-all both change isChecked on the shared
 * currentList items, then resync the bottom icon and button state. Any result from operateResult
 * shows a toast, sets RESULT_OK and closes.
 */
package com.quavoro.setting.ui.privacy.batchmanage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ResUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.setting.R
import com.quavoro.setting.ui.privacy.data.entities.CompanyView
import databinding.ActivityBatchManageBinding
import ext.setButtonEnabled

class BatchManageActivity : BaseViewBindingActivity<ActivityBatchManageBinding>() {

    private val viewModel: BatchManageViewModel by viewModels()
    /**
     * Read lazily from the extra; if it is absent this is null, and submitList(null) leaves the
     * adapter empty.
     */
    val list: ArrayList<CompanyView>? by lazy { intent?.getParcelableArrayListExtra(INTENT_EXTRA_PARAM_COMPANY_VIEW_LIST) }
    lateinit var listAdapter: CompanyListAdapter

    override fun initViewBinding(): ActivityBatchManageBinding = ActivityBatchManageBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setupWindow()

        // Push the title bar below the status bar
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ reads the top status-bar inset from the window metrics; older versions use
            // the platform dimen, or 0 if it is not found.
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }
        (mViewBinding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight

        // The callback uses listAdapter, which is assigned before any click can fire. Example:
        // with 2 of 3 items checked, the icon shows unchecked and the button is enabled. With an
        // empty list, all() is true, so the icon shows checked.
        listAdapter = CompanyListAdapter { _, position ->
            listAdapter.notifyItemChanged(position)

            val dataList = listAdapter.currentList
            setBottomCheckState(dataList.all { it.isChecked })

            setButtonEnabled(mViewBinding.bottomBtn, dataList.any { it.isChecked })
        }.apply {
            submitList(list)
        }

        mViewBinding.recyclerView.adapter = listAdapter
    }

    override fun initListener() {
        with(ClickHelper) {
            mViewBinding.bottomCheckbox.singleClick {
                // If every item is checked, all are cleared; otherwise all become checked. For an
                // empty list, newStatus is false.
                val newStatus = listAdapter.currentList.all { it.isChecked }.not()

                listAdapter.currentList.forEach {
                    it.isChecked = newStatus
                }

                // The items were changed in place rather than resubmitted, so the whole list is
                // redrawn.
                listAdapter.notifyDataSetChanged()

                setBottomCheckState(newStatus)

                val dataList = listAdapter.currentList
                setButtonEnabled(mViewBinding.bottomBtn, dataList.any { it.isChecked })
            }

            mViewBinding.bottomBtn.singleClick {
                // Only the companyId values of checked items are sent.
                viewModel.batchOperate(
                    listAdapter.currentList
                        .filter { it.isChecked }
                        .map { it.companyId }
                )
            }
        }

        viewModel.operateResult.observe(this) {
            ToastUtils.showToast(this, "操作成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setBottomCheckState(isAllChecked: Boolean) {
        val iconRes = if (isAllChecked) R.drawable.ic_checked else R.drawable.ic_unchecked
        // If the drawable lookup returns null, the current icon stays.
        val drawable = ContextCompat.getDrawable(appContext(), iconRes)
        if (drawable != null) {
            mViewBinding.bottomCheckbox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    private fun setupWindow() {
        StatusBarHelper.transparentStatusBar(this)
        with(ClickHelper) {
            mViewBinding.titleBar.backView.singleClick {
                finish()
            }
        }

        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true

        // Navigation bar colour and light navigation icons are set only on API 26+.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            window.navigationBarColor = ResUtils.getColor(R.color.navigation_bar)
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars =
                true
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.isAppearanceLightStatusBars = true
    }

    companion object {
        private const val INTENT_EXTRA_PARAM_COMPANY_VIEW_LIST =
            "com.quavoro.setting.ui.privacy.batchmanage.INTENT_EXTRA_PARAM_COMPANY_VIEW_LIST"

        /**
         * Use this so the extra key matches the one read by list.
         */
        fun createIntent(context: Context, companyViewList: ArrayList<CompanyView>): Intent =
            Intent(context, BatchManageActivity::class.java)
                .putParcelableArrayListExtra(INTENT_EXTRA_PARAM_COMPANY_VIEW_LIST, companyViewList)
    }
}
