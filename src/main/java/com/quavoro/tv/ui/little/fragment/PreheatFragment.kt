/*
 * Shows the pre-live page, where one button subscribes to or cancels the live and its selected
 * state mirrors the subscription. Subscribing first checks whether the user's info is complete; if
 * not, it posts to userInfoResult, whose observer opens CompletePersonInfoPopupView, and that
 * popup's callback toggles the subscription after a save. After signup, the calendar-permission
 * dialog appears at once if notifications are enabled; otherwise pendingNotificationCheck defers
 * it to a later onResume. Granted permissions add the live to the system calendar.
 */
package com.quavoro.tv.ui.little.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvFragmentPreheatBinding
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.model.UserInfoResponse
import com.quavoro.tv.ui.little.LittlePlayVM
import com.quavoro.tv.ui.little.dialog.RequestCalendarPermissionDialog
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import com.quavoro.tv.utils.SystemCalendarHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreheatFragment : BaseViewBindingFragment<TvFragmentPreheatBinding>() {

    /**
     * Scoped to the host activity, so the countdown timer and popup callback see the same live
     * state as this fragment.
     */
    internal val viewModel: LittlePlayVM by activityViewModels()
    private val daPage = DAHelper.DAPage().also { it.pageName = "kxyry_zbkx" }
    /**
     * Status bar height in pixels, or 0 when the platform dimen is not found.
     */
    private val statusBarHeight by lazy(LazyThreadSafetyMode.NONE) {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }
    /**
     * Set when signup succeeds while notifications are off; onResume clears it once notifications
     * are enabled.
     */
    var pendingNotificationCheck = false
    private var countDownTimer: PreheatCountDownTimer? = null

    /**
     * Registered as a property initializer so it exists before the fragment is created; an empty
     * result map also passes the check.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            lifecycleScope.launchCatch {
                subscribeLiveCalendar()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): TvFragmentPreheatBinding {
        return TvFragmentPreheatBinding.inflate(inflater, group, false)
    }


    override fun initView(bundle: Bundle?) {
        bindViewModel(viewModel)
        // The top padding keeps the content below the status bar.
        binding.root.setPadding(0, statusBarHeight, 0, dpToPx(298))
        daPage.addEvent("tv_event", "tv_1000090", viewModel.roomId.toString(), extValue = "预热页")
        registerPageInOutDa("live/lite/details/预热", viewModel.roomId.toString())
    }

    override fun initListener() {
        viewModel.liveDetail.observe(viewLifecycleOwner) {
            val detail = it ?: return@observe

            binding.shapeTextView.apply {
                val isSubscribed = detail.isSign
                isEnabled = true
                isSelected = isSubscribed
            }

            binding.firstTextView.text = detail.title
        }

        // Null results are ignored; a result marks the button as subscribed and starts the
        // notification-then-calendar chain.
        viewModel.signupResult.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                binding.shapeTextView.isEnabled = true
                binding.shapeTextView.isSelected = true
                hostActivity.showToast("已预约")
                checkNotificationPermission(requireActivity())
            }
        }

        // Any emitted value, including null, is treated as a successful cancel.
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            binding.shapeTextView.isSelected = false
            hostActivity.showToast("已取消")
        }

        // Each non-null value opens a new popup.
        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            val info = it ?: return@observe
            val compPop =
                CompletePersonInfoPopupView(requireActivity(), info, PreheatCompletePersonInfoCallback(this))
            compPop.show()
        }

        binding.shapeTextView.onClick {
            // Cancel goes straight to the view model; signup needs the suspending info check, so
            // it runs in lifecycleScope.
            if (binding.shapeTextView.isSelected) {
                viewModel.signupCancel()
            } else {
                lifecycleScope.launchCatch {
                    subscribeAfterCheck()
                }
            }
        }
    }

    private suspend fun subscribeAfterCheck() {
        // If the info is incomplete but checkUserInfo is null, nothing happens and the user is not
        // signed up.
        if (viewModel.checkUserInfoCompleted().not()) {
            val info = viewModel.checkUserInfo ?: return
            val type = GetUserInfoType.SUBSCRIBE
            viewModel.userInfoResult.value = UserInfoResponse(type, info, null)
            return
        }
        toggleSubscription()
    }

    /**
     * Reads the button state at call time, so it acts on whatever the UI shows when the popup
     * callback calls it.
     */
    internal fun toggleSubscription() {
        if (binding.shapeTextView.isSelected) {
            viewModel.signupCancel()
        } else {
            viewModel.signup()
        }
    }

    /**
     * Returns silently on a -1 calendar id, a missing detail or a missing title.
     */
    internal suspend fun subscribeLiveCalendar() {
        val calendarId = SystemCalendarHandler.getOrCreateCalendarId(hostActivity)
        if (calendarId == -1L) return
        val liveDetailModel = viewModel.liveDetail.value ?: return
        val title = liveDetailModel.title ?: return
        val startTime = liveDetailModel.beginTime
        // The end time is beginTime plus 60, in the same unit as beginTime.
        val endTime = startTime + 60
        SystemCalendarHandler.addCalendarEvent(
            hostActivity,
            calendarId,
            title,
            "",
            startTime,
            endTime
        )
        // Shows the toast on the main thread, whatever dispatcher runs this coroutine.
        withContext(Dispatchers.Main) { hostActivity.showToast("已预约") }
    }

    fun showCalendarPermissionDialog() {
        val dialog = RequestCalendarPermissionDialog(hostActivity, PreheatFragmentAction(this, 0))
        dialog.show()
    }

    private fun checkNotificationPermission(context: Context) {
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

        if (isEnabled.not()) {
            pendingNotificationCheck = true
        } else {
            showCalendarPermissionDialog()
        }
    }

    override fun onDestroyView() {
        // Cancelling and clearing the timer keeps it from outliving the view it writes to.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Checks on every resume, and the flag stays set until notifications are found enabled.
        if (pendingNotificationCheck) {
            val checked = NotificationManagerCompat.from(hostActivity).areNotificationsEnabled()
            if (checked) {
                pendingNotificationCheck = false
                showCalendarPermissionDialog()
            }
        }
    }
}
