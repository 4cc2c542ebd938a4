/*
 * Hosts the personal-center screen. It binds FragmentMineBinding and observes MineViewModel
 * LiveData and flows to fill the avatar, the tip dialog, the skin colors and the function grid.
 * Every click is routed through the view model's jump or jump2 with one shared
 * activityResultLauncher. Each onResume reloads the resume summary, the answer summary and the
 * user info, reports page events through daPage, and requests the page config when the view model
 * holds no config items. A launched screen that returns either of two result codes triggers the
 * same refresh, so its changes show up on return.
 */
package com.quavoro.activity.mine.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quavoro.activity.databinding.FragmentMineBinding
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.extension.eventPageHomeReturn
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatching
import com.quavoro.ktutils.view.setOnMultiClickListener
import com.quavoro.ktutils.view.setVisibleHeight
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 个人中心
 */
class MineFragment : BaseViewBindingFragment<FragmentMineBinding>() {
    /**
     * Public so that MineFunctionsItemCallback can report click results on the same page object,
     * whose page name is sxsMY.
     */
    val daPage = DAHelper.DAPage().apply { pageName = "sxsMY" }
    /**
     * Kept as the Lazy holder rather than as a delegated property; getViewModel reads its value,
     * which creates the fragment-scoped view model on first access.
     */
    private val viewModelLazy = viewModels<MineViewModel>()
    /**
     * Tells the first resume apart from later returns to this page; only later resumes send the
     * sxs_1000314 event.
     */
    private var firstResume = true

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; every jump below passes this same launcher.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Either result code reloads the same three summaries; any other result code is
                // ignored.
                ResumeChooserActivity.BACK_ALL_DONE -> refresh()
                ResumeReminderActivity.RESULT_SETTING_DONE -> refresh()
            }
        }

    // 功能区点击，跳转结果由 MineFunctionsItemCallback 上报
    private val functionsItemClick: (AppConfigV2Model.MineConfig.Item.Data) -> Unit = { data ->
        getViewModel().jump2(
            requireActivity(), data.url,
            activityResultLauncher,
            MineFunctionsItemCallback(this, data)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume rather than once, so the light-status-bar appearance holds
        // whenever this page comes back to the front.
        activity?.let {
            val window = it.window
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }
        // The refresh runs in the view lifecycle scope, and the onError handler passed here is
        // empty.
        viewLifecycleOwner.lifecycleScope.launchCatching(
            block = { refresh() },
            onError = { }
        )
        getViewModel().loadParseTips()
        // On every resume after the first, the sxs_1000314 event carries the view model's
        // configValue and configExtra as placement ids; the first resume only clears the flag.
        if (!firstResume) {
            val activityConfig = getViewModel().configValue
            val campaignConfig = getViewModel().configExtra
            daPage.submitEvent(
                "MY",
                "sxs_1000314",
                modulePlacementId = activityConfig,
                originPlacementId = campaignConfig,
            )
        } else {
            firstResume = false
        }
        // Unlike sxs_1000314, this event is sent on every resume, including the first.
        daPage.submitEvent("MY", "sxs_1000306")
        // The config is requested only when the items are null or empty; once a list is held,
        // later resumes skip the request.
        if (getViewModel().mineConfigItems.value.isNullOrEmpty()) {
            AppDataFactory.getAppPageConfig(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On API 30 and above, the root is padded by the status bar inset on each inset dispatch;
        // the insets are returned unchanged so that child views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setOnApplyWindowInsetsListener { v, insets ->
                val insets2 = insets.getInsets(WindowInsets.Type.statusBars())
                binding.root.setPadding(0, insets2.top, 0, 0)
                insets
            }
        } else {
            // Older versions instead size a placeholder view to the status bar height.
            val space = binding.viewStatusBarHeightHolder
            val activity = requireActivity()
            // 状态栏高度
            val top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                // The height comes from the platform dimen resource; when it is not found the
                // identifier is 0 and the placeholder gets height 0.
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            setVisibleHeight(top, space)
        }
        eventPageHomeReturn("user/main", null)
    }

    override fun initObserver() {
        val myViewModel = getViewModel()
        mini(myViewModel)

        //用户信息
        getViewModel().myInfo.observe(viewLifecycleOwner) {
            // A null info object or a null nickname shows an empty string.
            binding.mineAvatar.setNickname(it?.nickName.orEmpty())
        }

        //个人状态
        getViewModel().resumeSummary.observe(viewLifecycleOwner) {
            // A null summary is skipped, which leaves the previous attributes in place.
            it?.let { binding.mineAvatar.setAttributes(it) }
        }
        getViewModel().resumeSummaryError.observe(viewLifecycleOwner) {
            // Only a true flag shows the dialog; the lambda handed to it requests the resume
            // summary again.
            if (it) DialogFactory.showRequestLoadErrorDialog(childFragmentManager) { getViewModel().getResumeSummary() }
        }

        getViewModel().mineConfigItems.observe(viewLifecycleOwner) {
            // The career-objective entry is hidden while there are no config items; its click
            // handler below reads from the same list.
            binding.flCareerObjective.isVisible = !it.isNullOrEmpty()
        }

        getViewModel().parseTips.observe(viewLifecycleOwner) {
            // Compared with true so that a null value counts as false.
            if (it == true) {
                (activity as? HomeActivity)?.show("DialogOnBackPressed", null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older model when a newer one arrives. A
            // null model, or one without globalConfig.skin, clears the skin url and deselects the
            // four tinted views.
            AppDataFactory.appPageFlow.collectLatest { model ->
                val skin = model?.globalConfig?.skin
                if (skin == null) {
                    binding.bgView.setSkinUrl(null)
                    binding.ivSetting.isSelected = false
                    binding.secondImageView.isSelected = false
                    binding.firstLabel.isSelected = false
                    binding.secondLabel.isSelected = false
                } else {
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse. The catch drops that exception, so the background url may
                    // already be set while the tints and selection stay as they were.
                    try {
                        binding.bgView.setSkinUrl(skin.skinUrl)
                        // States are matched in order: activated gives white, then selected gives
                        // the skin color, and the empty set is the default for every other state.
                        // For example, a view that is selected but not activated, with skin color
                        // #FF5500, is drawn in #FF5500.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf()
                        )
                        // The two color lists differ only in their last, default entry.
                        val colors1 = intArrayOf(
                            Color.WHITE,
                            Color.parseColor(skin.color),
                            0xFF1F1F1F.toInt()
                        )
                        val colors2 = intArrayOf(
                            Color.WHITE,
                            Color.parseColor(skin.color),
                            0xFF666666.toInt()
                        )
                        // csl1 is built from colors2 and csl2 from colors1. The second label and
                        // its compound drawables therefore default to 0xFF666666, while both icons
                        // and the first label default to 0xFF1F1F1F.
                        val csl1 = ColorStateList(states, colors2)
                        val csl2 = ColorStateList(states, colors1)
                        val tvFirst = binding.firstLabel
                        val tvThird = binding.secondLabel
                        val ivFirst = binding.ivSetting
                        val ivSecond = binding.secondImageView
                        ivSecond.imageTintList = csl2
                        ivFirst.imageTintList = csl2
                        tvFirst.setTextColor(csl2)
                        tvThird.setTextColor(csl1)
                        TextViewCompat.setCompoundDrawableTintList(tvThird, csl1)

                        // Selecting the views makes the selected entry of each list apply, so the
                        // skin color shows unless a view is also activated.
                        ivFirst.isSelected = true
                        ivSecond.isSelected = true
                        tvFirst.isSelected = true
                        tvThird.isSelected = true
                    } catch (_: Exception) {
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().functionsFlow.collect {
                // Each emission replaces the grid data, and every grid item is given
                // functionsItemClick as its click handler.
                binding.functionsLayout.setData(it, functionsItemClick)
            }
        }

        // Each fixed entry passes its own MineConfig click constant to jump with the shared
        // launcher, so launched screens report their results to the handler registered above.
        binding.bgView.setOnMultiClickListener {
            getViewModel().jump(
                requireActivity(),
                MineConfig.CLICK_SKIN,
                activityResultLauncher
            )
        }

        binding.llAttachmentResume.setOnMultiClickListener {
            getViewModel().jump(
                requireActivity(),
                MineConfig.CLICK_FIRST,
                activityResultLauncher
            )
        }
        binding.llDeliverHistory.setOnMultiClickListener {
            getViewModel().jump(
                requireActivity(),
                MineConfig.CLICK_FOURTH,
                activityResultLauncher
            )
        }
        binding.llCollect.setOnMultiClickListener {
            getViewModel().jump(
                requireActivity(),
                MineConfig.CLICK_SECOND,
                activityResultLauncher
            )
        }
        binding.llHistory.setOnMultiClickListener {
            getViewModel().jump(
                requireActivity(),
                MineConfig.CLICK_FIFTH,
                activityResultLauncher
            )
        }

        binding.flCareerObjective.setOnMultiClickListener {
            // Finds the CLICK_FUNCTION group and, inside it, the CLICK_FIRST entry; if the config
            // is not loaded or either lookup misses, the click does nothing.
            val firstConfigData = getViewModel().mineConfigItems.value?.find {
                it.type == MineConfig.CLICK_FUNCTION
            }?.dataList?.find {
                it.clickType == MineConfig.CLICK_FIRST
            }
            firstConfigData?.let {
                getViewModel().jump2(
                    requireActivity(), it.url,
                    activityResultLauncher
                )
            }
        }

        binding.ivSetting.setOnMultiClickListener {
            // Same lookup with CLICK_SECOND. Unlike the grid items, these jump2 calls pass no
            // MineFunctionsItemCallback.
            val firstConfigData = getViewModel().mineConfigItems.value?.find {
                it.type == MineConfig.CLICK_FUNCTION
            }?.dataList?.find {
                it.clickType == MineConfig.CLICK_SECOND
            }
            firstConfigData?.let {
                getViewModel().jump2(
                    requireActivity(), it.url,
                    activityResultLauncher
                )
            }
        }
    }

    /**
     * Called from onResume and from launcher results, so each return to the page requests all
     * three again.
     */
    private fun refresh() {
        getViewModel().getResumeSummary()
        getViewModel().answerSummary()
        getViewModel().getMyInfo()
    }

    private fun getViewModel(): MineViewModel {
        return viewModelLazy.value
    }
}
