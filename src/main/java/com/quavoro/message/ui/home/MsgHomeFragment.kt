/*
 * Drives the message home screen: a RecyclerView built from a ConcatAdapter of header entries
 * followed by the message list, fed by Room LiveData streams and two view models. initView sets up
 * status-bar spacing and the adapter, then initListener wires clicks and observers to small
 * handler objects that each carry this fragment and an action code from the companion. The
 * lifecycle hooks refresh data, send page events and attach or detach the scroll listener. onStart
 * may show a notification prompt, throttled to once per three days while notifications are off,
 * and the public methods run view-model flows on IO and report the outcome with toasts.
 */
package com.quavoro.message.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.message.model.MessageWrapped
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.message.databinding.MsgFragmentMsgHomeBinding
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.ui.home.adapter.HeaderAdapter
import com.quavoro.message.ui.home.adapter.ItemPackage
import com.quavoro.message.ui.home.adapter.MsgListAdapter
import com.quavoro.message.ui.home.adapter.StatusAdapter
import com.quavoro.message.ui.home.adapter.TreeHoleVH
import com.quavoro.message.ui.home.dialog.OpenNotificationDialog
import com.quavoro.message.utils.MessageSPUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MsgHomeFragment : BaseViewBindingFragment<MsgFragmentMsgHomeBinding>() {

    /**
     * Scoped to this fragment, so the view model is recreated whenever a new instance of the
     * fragment is created.
     */
    private val homeViewModelLazy = viewModels<MsgHomeViewModel>()

    /**
     * Scoped to the host activity, so the hot-company data is shared with other fragments of the
     * same activity and survives this fragment's view.
     */
    private val hotCompanyViewModelLazy = activityViewModels<HotCompanyVM>()

    val homeViewModel by homeViewModelLazy

    val hotCompanyViewModel by hotCompanyViewModelLazy

    /**
     * Built on first access with no locking, which holds because it is only touched from
     * main-thread lifecycle and view code.
     */
    private val headerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { HeaderAdapter() }

    val headerAdapter by headerAdapterLazy

    val msgListAdapter = MsgListAdapter(MsgListAdapter.Differ())

    val statusAdapter = StatusAdapter().apply {
        status = StatusAdapter.Status.EMPTY
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var concatAdapter: ConcatAdapter
    internal val daPage = DAHelper.DAPage().apply { this.pageName = "sxsxx" }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    internal val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MsgHomeListener(this))

    val scrollListener = DaScrollerListener { MsgHomeCallback(this, ACTION_SCROLL)(it) }

    private val tintColorLazy = lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(requireContext(), com.quavoro.common.R.color.color_Brand)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MsgFragmentMsgHomeBinding {
        return MsgFragmentMsgHomeBinding.inflate(inflater, container, false)
    }

    @Suppress("DEPRECATION")
    override fun initView(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above, the insets listener sizes the layout from the delivered window
            // insets, so the spacer is left alone.
            binding.rootLayout.setOnApplyWindowInsetsListener(MsgHomeWindowInsetsListener(this))

        } else {
            val activity = requireActivity()
            // Status bar height
            val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                // Looks up the platform status_bar_height dimension by name; an identifier of 0
                // means it is absent, and the spacer then gets height 0.
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            binding.spacer.setViewHeight(statusBarHeight)
        }

        // Order matters: header rows come first, so list positions in the RecyclerView are shifted
        // by the header's item count.
        concatAdapter = ConcatAdapter(headerAdapter, msgListAdapter)
        binding.recyclerView.adapter = concatAdapter

        // Removing the animator stops change animations, so frequent list updates rebind rows
        // without flicker.
        binding.recyclerView.itemAnimator = null
        binding.titleText.visibility = View.GONE
        binding.iconImage.onClick { MsgHomeCallback(this, ACTION_CLICK_EXPAND)(it) }
        registerPageInOutDa("message/main", null)
    }

    override fun initListener() {

        // Lets the base fragment react to the view model before the observers below start
        // delivering data.
        bindViewModel(homeViewModel)
        headerAdapter.apply {
            adListener = MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLICK_AD)
            pushListener = MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLICK_PUSH)
            deliveryListener = MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLICK_DELIVERY)
            helperListener = MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLICK_HELPER)
            communityListener = MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLICK_COMMUNITY)
            companyExposedCallback = MsgHomeCallback(this@MsgHomeFragment, ACTION_HOT_COMPANY_EXPOSED)
            hotEnterpriseListener = MsgHomeCallback(this@MsgHomeFragment, ACTION_SHOW_HOT_ENTERPRISE)
        }

        binding.avatarImage.onClick { MsgHomeCallback(this, ACTION_CLICK_AVATAR)(it) }

        // The same listener class also receives activity results (see activityLauncher), so one
        // object type serves both paths.
        binding.refreshLayout.setOnRefreshListener(MsgHomeListener(this))

        msgListAdapter.apply {
            clickCallback = MsgHomeItemHandler(this@MsgHomeFragment, ACTION_OPEN)
            longClickCallback = MsgHomeItemHandler(this@MsgHomeFragment, ACTION_OPEN_LONG)
        }

        homeViewModel

        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on the next initListener without piling up.
        MessageRoomDatabase.getInstance().messageTotalDao().observeTotal().observe(
            viewLifecycleOwner,
            MsgHomeCallback(this, ACTION_SHOW_DATA)::invoke
        )

        // Each emission is wrapped by the view model and then passed through the
        // ACTION_MAP_MESSAGE_LIST callback. The cast is unchecked, so only the List type is
        // verified at runtime and element types are not checked here.
        MessageRoomDatabase.getInstance().messageListDao().observeMessageList().map { list ->
            @Suppress("UNCHECKED_CAST")
            MsgHomeCallback(homeViewModel, ACTION_MAP_MESSAGE_LIST)(homeViewModel.wrap(list)) as List<MessageWrapped>?
        }.observe(viewLifecycleOwner,
            MsgHomeCallback(this, ACTION_SHOW_MESSAGE_DATA)::invoke
        )
        homeViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            MsgHomeCallback(this, ACTION_SHOW_ERROR)::invoke
        )
        homeViewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            MsgHomeCallback(this, ACTION_SHOW_LOADING)::invoke
        )

        hotCompanyViewModelLazy.value.hotCompanies.observe(viewLifecycleOwner,MsgHomeCallback(this,ACTION_SHOW_DATA_HOT_COMPANY)::invoke)

        // The student socket offers no connection state to observe here, so the "not connected"
        // title stays hidden (initView).
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so each resume registers exactly one scroll listener.
        binding.recyclerView.addOnScrollListener(scrollListener)

        activity?.let {
            val window = it.window
            OutlinedHelpers.setLightStatusBars(window, window.decorView, true)
        }

        context?.let {
            // The push entry shows only when the view model reports no more pages and system
            // notifications are disabled.
            headerAdapter.setPushItemVisible(
                !homeViewModel.hasMore && !NotificationManagerCompat.from(it).areNotificationsEnabled()
            )
        }

        // Caps the index at the list adapter's size. For example, with 5 attached children and 10
        // list items, lastIndex is 4 and positions 3 to 0 are checked; with 2 list items,
        // lastIndex becomes 2 and positions 1 to 0 are checked.
        var lastIndex: Int = binding.recyclerView.childCount - 1
        if (lastIndex > msgListAdapter.itemCount) {
            lastIndex = msgListAdapter.itemCount
        }
        for (index in lastIndex - 1 downTo 0) {
            when (msgListAdapter.getItemViewType(index)) {
                TreeHoleVH.viewType -> {
                    // Sends one page-chain event for each tree-hole row found in that range.
                    DAHelper.DAPageChain("sxsxx").also {
                        it.eventType = "Msg"
                        it.eventId = "sxs_1000137"
                    }.send()
                }
            }
        }
        daPage.addEvent("Msg", "sxs_1000243")

        // The false argument is passed straight to the view model's refresh on every resume.
        homeViewModel.refresh(false)

        hotCompanyViewModelLazy.value.loadHotCompanies()
    }

    override fun onPause() {
        super.onPause()
        binding.recyclerView.removeOnScrollListener(scrollListener)
        // The "Exposed" payload allows a partial rebind of only the hot-enterprise header row;
        // indexOfFirst returns -1 when no such row exists, and then nothing is notified.
        headerAdapter.currentList.indexOfFirst { it is ItemPackage.HotEnterprise }.let {
            if (it > -1)
                headerAdapter.notifyItemChanged(it, "Exposed")
        }
    }

    override fun onStart() {
        super.onStart()

        homeViewModel
        var showNotification = false
        context?.let {
            if (!NotificationManagerCompat.from(it).areNotificationsEnabled()) {

                val lastTime =
                    MessageSPUtils.getLastOpenNotificationTime()
                val now = Date().time
                // Whole days since the prompt was last shown, truncated, so 71 hours counts as 2
                // days and does not yet reach the 3-day threshold.
                val duration = TimeUnit.MILLISECONDS.toDays(now - lastTime)
                if (duration >= 3) {
                    showNotification = true
                    // The time is saved before the dialog is shown, so the next prompt waits
                    // another three days whether or not the user acts on this one.
                    MessageSPUtils.setLastOpenNotificationTime(now)
                }
            }
        }
        if (showNotification) {
            OpenNotificationDialog(context ?: return).apply {
                setOnConfirmClickListener(MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLICK_CLOSE_PUSH))
                setOnCloseClickListener(MsgHomeClickListener(this@MsgHomeFragment, ACTION_CLOSE_DIALOG_OPEN_PUSH))
                show()
            }
            daPage.addEvent("Msg", "sxs_1000290")
        }
    }

    fun cancelDeliverMsgTop(duuid: String) {
        // flowOn moves the view-model flow to IO while collection and toasts stay on the main
        // thread. catch only sees upstream failures, and context?. skips the toast if the fragment
        // has detached.
        lifecycleScope.launch {
            homeViewModel.cancelDeliverMsgTop(duuid)
                .flowOn(Dispatchers.IO)
                .catch { context?.showToast("取消置顶失败") }
                .collect { context?.showToast("取消置顶成功") }
        }
    }

    fun cleanUnReadMsg() {
        lifecycleScope.launch {
            // Same pattern as cancelDeliverMsgTop, but a failure toast shows the exception
            // message, which may be null.
            homeViewModel.cleanUnReadMsg()
                .flowOn(Dispatchers.IO)
                .catch { context?.showToast(it.message) }
                .collect { context?.showToast("一键已读成功") }
        }
    }

    fun deliverBack(duuid: String) {
        lifecycleScope.launch {
            homeViewModel.deliverBack(duuid)
                .flowOn(Dispatchers.IO)
                .catch { context?.showToast(it.message) }
                .collect { context?.showToast("撤回成功") }
        }
    }

    fun deliverDelete(duuid: String) {
        lifecycleScope.launch {
            homeViewModel.deliverDelete(duuid)
                .flowOn(Dispatchers.IO)
                .catch { context?.showToast(it.message) }
                .collect { context?.showToast("删除成功") }
        }
    }

    companion object {
        // Actions of MsgHomeItemHandler
        private const val ACTION_OPEN = 0
        private const val ACTION_OPEN_LONG = 1

        // Actions of MsgHomeClickListener
        private const val ACTION_CLICK_CLOSE_PUSH = 0
        private const val ACTION_CLICK_PUSH = 1
        private const val ACTION_CLICK_DELIVERY = 2
        private const val ACTION_CLICK_HELPER = 3
        private const val ACTION_CLICK_COMMUNITY = 4
        private const val ACTION_CLOSE_DIALOG_OPEN_PUSH = 5
        private const val ACTION_CLICK_AD = 6

        // Actions of MsgHomeCallback
        private const val ACTION_CLICK_AVATAR = 0
        private const val ACTION_SHOW_LOADING = 1
        private const val ACTION_SHOW_DATA_HOT_COMPANY = 2
        private const val ACTION_HOT_COMPANY_EXPOSED = 3
        private const val ACTION_CLICK_EXPAND = 4
        private const val ACTION_SHOW_HOT_ENTERPRISE = 5
        private const val ACTION_SCROLL = 6
        private const val ACTION_SHOW_DATA = 7
        private const val ACTION_SHOW_MESSAGE_DATA = 8
        private const val ACTION_SHOW_ERROR = 9
        private const val ACTION_MAP_MESSAGE_LIST = 10
        const val defaultIndex = 0

        @JvmStatic
        fun applyTint(fragment: MsgHomeFragment, color: Int) {
            fragment.binding.subtitleText.setTextColor(color)

            fragment.getDrawable(com.quavoro.common.R.drawable.common_ic_expand)?.let {
                it.setTint(color)
                fragment.binding.iconImage.setImageDrawable(it)
            }

            fragment.getDrawable(com.quavoro.common.R.drawable.common_ic_default_avatar)?.let {
                it.setTint(color)
                fragment.binding.avatarImage.setImageDrawable(it)
            }
        }
    }

}
