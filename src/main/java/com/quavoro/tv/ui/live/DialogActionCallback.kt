/*
 * Handles results from the portrait live dialogs as a one-argument function whose argument type
 * depends on the action code given at construction. Code 0 takes a String question, codes 1 to 3 a
 * PortraitMoreDialog, code 4 an Int gift id, codes 5 and 6 a View, and any other code a
 * PlatformType. Each branch casts the argument first, so a wrong type or null throws before any
 * work is done. The connection branches build confirm dialogs whose listeners hand control back to
 * ClickCallback, which either checks permissions or cancels the interaction.
 */
package com.quavoro.tv.ui.live

import android.view.View
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.tv.databinding.TvDialogLiveCancelConnectionBinding
import com.quavoro.tv.databinding.TvDialogLiveConnectionConfirmBinding
import com.quavoro.tv.ui.live.dialog.LiveShareDialog
import com.quavoro.tv.ui.live.dialog.portrait.CancelConnectionClickListener
import com.quavoro.tv.ui.live.dialog.portrait.CancelConnectionDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionConfirmClickListener
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionConfirmDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import com.quavoro.tv.utils.clearEmptyAppTasks

class DialogActionCallback(
    private val helper: LiveActivityPortraitHelper, private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val question = value as String
                val viewModel = helper.activity.viewModel
                // The result of submitAsk is observed with the helper as owner and handled by
                // handleSubmitQuestion.
                viewModel.submitAsk(question)
                    .observe(helper) { helper.handleSubmitQuestion(it) }

                helper.daPage.trackEvent("tv_event", "tv_1000032", helper.liveId.toString())
            }

            1 -> {
                value as PortraitMoreDialog
                // Confirming leads to ClickCallback code 4, which checks camera and microphone
                // permissions before posting the interaction.
                val connectionDialog = ConnectionConfirmDialog(helper.activity, 2132017987)
                // The binding must be set before setContentView and the !! lookups; textViewSecond
                // gets code 0 and textView gets code 1.
                connectionDialog.binding = TvDialogLiveConnectionConfirmBinding.inflate(connectionDialog.layoutInflater)
                connectionDialog.setContentView(connectionDialog.binding!!.root)

                connectionDialog.binding!!.textViewSecond.setOnClickListener(
                    ConnectionConfirmClickListener(connectionDialog, 0)
                )
                connectionDialog.binding!!.textView.setOnClickListener(
                    ConnectionConfirmClickListener(connectionDialog, 1)
                )
                connectionDialog.connectionListener = ClickCallback(helper, 4)
                connectionDialog.show()
            }

            2 -> {
                value as PortraitMoreDialog
                val cancelDialog = CancelConnectionDialog(helper.activity, 2132017987)
                cancelDialog.binding = TvDialogLiveCancelConnectionBinding.inflate(cancelDialog.layoutInflater)
                cancelDialog.setContentView(cancelDialog.binding!!.root)

                cancelDialog.binding!!.textViewSecond.setOnClickListener(
                    CancelConnectionClickListener(cancelDialog, 0)
                )
                cancelDialog.binding!!.textView.setOnClickListener(
                    CancelConnectionClickListener(cancelDialog, 1)
                )
                // Confirming runs ClickCallback code 0, which cancels the current interaction.
                cancelDialog.connectionListener = ClickCallback(helper, 0)
                cancelDialog.show()
            }

            3 -> {
                value as PortraitMoreDialog
                // No share dialog opens without live detail.
                val liveDetail = helper.getLiveDetail() ?: return
                val dialog = LiveShareDialog(helper.activity, helper.daPage.pageName, liveDetail)
                // A chosen platform comes back through code 7, which falls to the else branch and
                // sends the share message.
                dialog.setOnShareListener(DialogActionCallback(helper, 7))
                dialog.show()
                // The manager holds the share dialog, and the dismiss listener receives that same
                // manager along with code 5.
                helper.dialogManager.liveShareDialog = dialog
                dialog.setOnDismissListener(PortraitDialogClearListener(helper.dialogManager, 5))
            }

            4 -> {
                val giftId = value as Int
                // The value must be the Int gift id picked in the gift dialog.
                helper.sendGiftMessage(giftId)

                helper.daPage.trackEvent("tv_event", "tv_1000049", helper.liveId.toString())
            }

            5 -> {
                value as View
                // finish only schedules the activity to close, so the tracking call and
                // clearEmptyAppTasks below still run within this call.
                helper.activity.finish()

                helper.daPage.trackEvent("tv_event", "tv_1000025", helper.liveId.toString())
                clearEmptyAppTasks(helper.activity)
            }


            6 -> {
                value as View

                // Code 6 only logs a tracking event.
                helper.daPage.trackEvent("tv_event", "tv_1000024", helper.liveId.toString())
            }

            else -> {
                // Any code other than 0 to 6, such as the 7 used by the share dialog, lands here;
                // sendShareMessage takes no argument, so the platform is not passed on.
                value as PlatformType
                helper.sendShareMessage()
            }
        }
    }

}
