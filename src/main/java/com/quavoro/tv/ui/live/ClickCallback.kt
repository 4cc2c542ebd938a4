/*
 * Turns a click on the live screen into one of several portrait-mode actions, chosen by the
 * integer given at construction, so one listener class serves many buttons. The numbered branches
 * cast the helper to LiveActivityPortraitHelper, usually open a dialog, wire its buttons to
 * further ClickCallback or DialogActionCallback instances, register it with the helper's dialog
 * manager and log a tracking event. The branches chain together. Action 4 checks camera and
 * microphone permissions and, if they are missing, shows a prompt whose confirm leads to action 5,
 * which launches the permission request. The cancel-connection dialog built by
 * DialogActionCallback routes back to action 0.
 */
package com.quavoro.tv.ui.live

import android.Manifest
import android.view.View
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.databinding.TvDialogConnectionPermissionPromptBinding
import com.quavoro.tv.databinding.TvDialogPortraitGiftBinding
import com.quavoro.tv.ui.live.dialog.WinnersListDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionPermissionPromptClickListener
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionPermissionPromptDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftClickListener
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitPositionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog

/**
 * The action code is fixed per instance; each value from 0 to 9 selects a branch in onClick, and
 * any other value finishes the activity.
 */
class ClickCallback(private val helper: LiveActivityHelper, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Every numbered branch casts the helper to LiveActivityPortraitHelper, so those codes
        // must only be used with a portrait helper; otherwise the cast throws ClassCastException
        // before anything else happens.
        when (action) {
            0 -> {
                helper as LiveActivityPortraitHelper
                val viewModel = helper.activity.viewModel
                // The returned result is observed with the helper as owner and handed to
                // handleCancelInteraction, so the outcome is handled later, not within this call.
                viewModel.cancelInteraction()
                    .observe(helper) { helper.handleCancelInteraction(it) }
            }

            1 -> {
                helper as LiveActivityPortraitHelper
                // When jumping to the newest messages, the new-message button is hidden and
                // autoScroll is set to true before the scroll itself.
                helper.binding.newMsgButton.hide()
                helper.autoScroll = true
                helper.scrollToBottom()

                helper.daPage.trackEvent("tv_event", "tv_1000029", helper.liveId.toString())
            }

            2 -> {
                helper as LiveActivityPortraitHelper
                // The send dialog opens only when the view model allows it; otherwise checkInfo
                // runs with SEND_MSG as the follow-up action and no extra data.
                if (helper.activity.viewModel.canSendMsg) {
                    helper.showSendMsgDialog()
                } else {
                    helper.checkInfo(LiveViewModel.CheckInfoAfterAction.SEND_MSG, null)
                }
            }

            // 职位列表
            3 -> {
                helper as LiveActivityPortraitHelper
                // The dialog is sized from the video view's current height, which is 0 if that
                // view has not been laid out yet.
                val dialog = PortraitPositionDialog(helper.activity, helper.binding.videoView.height)
                    .apply {
                        // The adapter is filled with the helper's position list and told to redraw
                        // all rows at once.
                        adapter.items = helper.positionList
                        adapter.notifyDataSetChanged()
                        // Inside apply the outer dialog val is not yet assigned, so the receiver
                        // is captured here for the item click lambda.
                        val dialog = this
                        val handler = LiveDialogHandler(helper, 1)
                        // Each tapped item must be an IMPositionMessage.Intern; it is passed,
                        // together with this dialog, to a LiveDialogHandler created with code 1.
                        adapter.setOnItemClickListener { _, item ->
                            handler.invoke(item as IMPositionMessage.Intern, dialog)
                        }
                    }
                dialog.show()
                // The manager keeps a reference to the open dialog, and the dismiss listener
                // receives that same manager along with code 6.
                helper.dialogManager.positionDialog = dialog
                dialog.setOnDismissListener(PortraitDialogClearListener(helper.dialogManager, 6))

                helper.daPage.trackEvent("tv_event", "tv_1000045", helper.liveId.toString())
            }

            // 连麦
            4 -> {
                helper as LiveActivityPortraitHelper
                // Camera and microphone are checked together, and both must be granted for the
                // connection to go ahead.
                val hasPermission = PermissionUtils.hasPermissions(
                    helper.activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                if (!hasPermission) {
                    // The binding is assigned before setContentView and later dereferenced with
                    // !!, so this order must hold for the prompt to get its root view and click
                    // listeners.
                    val permissionPromptDialog = ConnectionPermissionPromptDialog(helper.activity, 2132017987)
                    permissionPromptDialog.binding =
                        TvDialogConnectionPermissionPromptBinding.inflate(permissionPromptDialog.layoutInflater)
                    permissionPromptDialog.setContentView(permissionPromptDialog.binding!!.root)

                    // The two text views get listeners with codes 0 and 1; the prompt's
                    // connectionListener leads to action 5, which requests the permissions.
                    permissionPromptDialog.binding!!.textView
                        .setOnClickListener(ConnectionPermissionPromptClickListener(permissionPromptDialog, 0))
                    permissionPromptDialog.binding!!.textViewSecond
                        .setOnClickListener(ConnectionPermissionPromptClickListener(permissionPromptDialog, 1))
                    permissionPromptDialog.connectionListener = ClickCallback(helper, 5)
                    permissionPromptDialog.show()
                } else {
                    // When both permissions are already granted, postInteraction runs directly and
                    // no prompt is shown.
                    helper.postInteraction()
                }
            }

            5 -> {
                helper as LiveActivityPortraitHelper
                // If the helper has no permission launcher, the ?. call skips the launch and no
                // request appears.
                helper.permissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }

            // 礼物
            6 -> {
                helper as LiveActivityPortraitHelper
                // As with the permission prompt, the binding is set before setContentView so the
                // !! lookups below succeed.
                val dialog = PortraitGiftDialog(helper.activity, 2132017983)
                dialog.binding = TvDialogPortraitGiftBinding.inflate(dialog.layoutInflater)
                dialog.setContentView(dialog.binding!!.root)

                // The listener codes do not follow the view names: first gets 0, fourth 1, third 2
                // and second 3. The chosen gift reaches DialogActionCallback code 4 as an Int gift
                // id.
                dialog.binding!!.giftItemFirst.setOnClickListener(PortraitGiftClickListener(dialog, 0))
                dialog.binding!!.giftItemFourth.setOnClickListener(PortraitGiftClickListener(dialog, 1))
                dialog.binding!!.giftItemThird.setOnClickListener(PortraitGiftClickListener(dialog, 2))
                dialog.binding!!.giftItemSecond.setOnClickListener(PortraitGiftClickListener(dialog, 3))
                dialog.giftListener = DialogActionCallback(helper, 4)
                dialog.show()
                helper.dialogManager.giftDialog = dialog
                dialog.setOnDismissListener(PortraitDialogClearListener(helper.dialogManager, 1))

                helper.daPage.trackEvent("tv_event", "tv_1000048", helper.liveId.toString())
            }

            // 提问
            7 -> {
                helper as LiveActivityPortraitHelper
                // A submitted question reaches DialogActionCallback code 0 as a String, which
                // posts it through submitAsk.
                val dialog = PortraitQuestionDialog(helper.activity, helper.binding.videoView.height, true, helper.liveId)
                dialog.submitListener = DialogActionCallback(helper, 0)
                dialog.stateListener = PortraitTrackingCallback(helper, 3)
                // Here the dismiss listener is attached before show, and the dialog is stored in
                // the manager after show.
                dialog.setOnDismissListener(PortraitTrackDismissListener(helper, 3))
                dialog.show()
                helper.dialogManager.questionDialog = dialog

                helper.daPage.trackEvent("tv_event", "tv_1000030", helper.liveId.toString())
            }

            // 多功能
            8 -> {
                helper as LiveActivityPortraitHelper
                // A null connectionState value is passed as false.
                val dialog = PortraitMoreDialog(
                    helper.activity,
                    helper.activity.viewModel.connectionState.value ?: false,
                    helper.activity.viewModel.isConnected
                )
                // The connect, cancel-connection and share listeners map to DialogActionCallback
                // codes 1, 2 and 3, each of which expects a PortraitMoreDialog as its argument.
                dialog.connectionListener = DialogActionCallback(helper, 1)
                dialog.cancelConnectionListener = DialogActionCallback(helper, 2)
                dialog.shareListener = DialogActionCallback(helper, 3)
                dialog.show()
                helper.dialogManager.moreDialog = dialog
                dialog.setOnDismissListener(PortraitDialogClearListener(helper.dialogManager, 0))
            }

            // 中奖名单
            9 -> {
                helper as LiveActivityPortraitHelper
                // Without live detail the click does nothing: no dialog opens, the footer is
                // unchanged and no tracking event is logged.
                val liveDetail = helper.getLiveDetail() ?: return
                val dialog =
                    WinnersListDialog(helper.activity, helper.binding.videoView.height, liveDetail.id)
                dialog.show()
                dialog.setOnDismissListener(PortraitTrackDismissListener(helper, 1))

                // footerView is nullable in the binding and forced with !!, so this throws if the
                // layout has no footer; otherwise the footer is hidden after the winners dialog is
                // shown.
                helper.binding.footerView!!.visibility = View.GONE
                helper.daPage.trackEvent("tv_event", "tv_1000034", helper.liveId.toString())
            }

            else -> {
                // Any code outside 0 to 9 closes the activity; this is the only branch that works
                // with any LiveActivityHelper, since it does no cast.
                helper.activity.finish()
            }
        }
    }

}
