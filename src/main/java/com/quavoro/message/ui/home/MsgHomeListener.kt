/*
 * Handles pull-to-refresh and the result that comes back from the chat screen for the home
 * fragment. A refresh reloads home data and hot companies, then resets exposure checks on the
 * list. When the chat screen finishes with RESULT_OK and non-empty copied text, a rating dialog
 * appears at most once per 30 days. That window is measured from the view model's lastRequestTime,
 * or from the stored appScoreLastTime when the in-memory value is 0.
 */
package com.quavoro.message.ui.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.dialog.AppScoreDialog
import java.util.Calendar

class MsgHomeListener(private val fragment: MsgHomeFragment): SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        // Creates an animator only when none is set, so an existing one is kept.
        if (fragment.binding.recyclerView.itemAnimator == null)
            fragment.binding.recyclerView.itemAnimator = DefaultItemAnimator()
        fragment.homeViewModel.refresh(true)
        fragment.hotCompanyViewModel.loadHotCompanies()
        fragment.scrollListener.resetExposureCheck(fragment.binding.recyclerView)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val copy = MsgChatActivity.getCopyText(result.data)
            if (!copy.isNullOrEmpty()) {
                val vm = fragment.homeViewModel
                var lastTime = 0L
                val calendar = Calendar.getInstance()
                val flaged = Calendar.getInstance().apply {
                    lastTime = vm.lastRequestTime
                    // If the stored time is also 0, the threshold is 30 days after the epoch, so
                    // the first qualifying copy shows the dialog.
                    timeInMillis = if (lastTime == 0L) {
                        vm.appScoreCopyPrefs.getLong("appScoreLastTime", 0)

                    } else {
                        lastTime
                    }
                    add(Calendar.DAY_OF_MONTH, 30)
                }.timeInMillis
                if (calendar.timeInMillis > flaged) {
                    val viewModel = fragment.homeViewModel
                    val time = Calendar.getInstance().timeInMillis
                    // The time is saved before the dialog shows, so another copy within 30 days is
                    // skipped even if the dialog is never answered.
                    with(viewModel.appScoreCopyPrefs.edit()) {
                        putLong("appScoreLastTime", time)
                        apply()
                    }
                    viewModel.lastRequestTime = time
                    val appScoreDialog = AppScoreDialog(fragment.requireActivity())
                    appScoreDialog.setTips(copy)
                    // Submit and cancel both use MsgHomeRateAction and differ only in the second
                    // argument: 1 for submit, 0 for cancel.
                    appScoreDialog.setOnSubmitListener(MsgHomeRateAction(fragment,1))
                    appScoreDialog.setOnCancelListener(MsgHomeRateAction(fragment,0))
                    appScoreDialog.show()
                    fragment.daPage.addEvent("Msg", "sxs_1000608")
                }
            }
        }
    }

}
