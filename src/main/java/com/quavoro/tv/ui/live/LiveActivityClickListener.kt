/*
 * Runs one live-screen action per click, chosen by the type fixed at construction, and works
 * through the helper's activity, view model, binding and dialog manager. Types 0 to 9 cast the
 * helper to LiveActivityPortraitHelper, and any other type finishes the activity. The actions
 * cancel an interaction request, refresh the page, send a message, ask for camera and audio
 * permission, or open the position, gift, question, more and winners dialogs. Most opened dialogs
 * get a dismiss listener and are stored on dialogManager. The permission prompt hands back a new
 * instance of this class with type 4 as its callback.
 */
package com.quavoro.tv.ui.live

import android.Manifest
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.quavoro.httplibrary.AppResponse
import com.quavoro.job.ui.search.PositionSelectionListener
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.tv.databinding.TvDialogConnectionPermissionPromptBinding
import com.quavoro.tv.databinding.TvDialogPortraitGiftBinding
import com.quavoro.tv.ui.live.dialog.WinnersListDialog
import com.quavoro.tv.ui.live.dialog.portrait.ConnectionPermissionPromptDialog
import com.quavoro.tv.ui.live.dialog.portrait.GiftClickListener
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitPositionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PromptClickListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

// Click actions of the live screen, selected by [type].
class LiveActivityClickListener(
    val helper: LiveActivityHelper,
    val type: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the same instance can be set on any view.
     */
    override fun onClick(v: View) {
        when (type) {
            // If helper is not a LiveActivityPortraitHelper, the cast throws ClassCastException,
            // and the same holds for every type from 0 to 9.
            0 -> with(helper as LiveActivityPortraitHelper) {
                val model = activity.viewModel
                // The request is wrapped as a flow. An error thrown in the flow posts its message
                // to toastEvent, and each response goes to the onEach block. The flow becomes
                // LiveData in viewModelScope's context, so it is collected only while the helper,
                // as lifecycle owner, keeps the observer active.
                AppResponse.result(AppResponse.request { model.cancelInteractionRequest() })
                    .catch {
                        model.toastEvent.value = it.message
                    }.onEach {
                        // Code 0 means success and disconnects the current connectionId; any other
                        // code shows the response's msg instead.
                        if (it.code != 0) model.toastEvent.value = it.msg
                        else model.disconnect(true, model.connectionId)
                    }.asLiveData(model.viewModelScope.coroutineContext)
                    .observe(helper, Observer(LiveDataObserver(helper, 12)))
            }

            1 -> with(helper as LiveActivityPortraitHelper) {
                // Type 1. The input bar is reset and shouldRefresh is set before refreshPage is
                // called, so the flag is already true during that call.
                binding.inputBar.reset()
                shouldRefresh = true
                refreshPage()
                pageName.track("tv_event", "tv_1000029", liveId.toString())
            }

            2 -> with(helper as LiveActivityPortraitHelper) {
                // Type 2. Once the view model's hasSent is true, the message is shown directly;
                // until then the SEND_MSG check runs with a null argument.
                if (activity.viewModel.hasSent) showMessage()
                else checkInfoAfterAction(LiveViewModel.CheckInfoAfterAction.SEND_MSG, null)
            }

            3 -> with(helper as LiveActivityPortraitHelper) {
                // Type 3. Interaction starts only if both CAMERA and RECORD_AUDIO are granted; if
                // either is missing, the prompt dialog is built instead.
                if (PermissionUtils.hasPermissions(
                        activity,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) startInteraction()
                else {
                    val dialog = ConnectionPermissionPromptDialog(activity, 2132017984)
                    // Inflates the prompt layout; a missing required view is reported below
                    val root = dialog.layoutInflater.inflate(2131559461, null, false)
                    // missingId always holds the ID of the lookup in progress, so the exception
                    // names the first view not found. For example, if tvCancel is found but
                    // tvConfirm is not, missingId has already moved to the second ID.
                    var missingId = 2131364710
                    val tvCancel = ViewBindings.findChildViewById<TextView>(root, 2131364710)
                    if (tvCancel != null) {
                        missingId = 2131364752
                        val tvConfirm = ViewBindings.findChildViewById<TextView>(root, 2131364752)
                        if (tvConfirm != null) {
                            // The binding is built only after both child views are found, and root
                            // is cast to LinearLayout.
                            val layout = root as LinearLayout
                            dialog.binding = TvDialogConnectionPermissionPromptBinding(layout, tvCancel, tvConfirm)
                            dialog.setContentView(layout)
                            dialog.binding!!.tvCancel.setOnClickListener(PromptClickListener(dialog, 0))
                            dialog.binding!!.tvConfirm.setOnClickListener(PromptClickListener(dialog, 1))
                            // The callback is this class with type 4, so when the dialog invokes
                            // it, the permission request is launched.
                            dialog.callback = LiveActivityClickListener(helper, 4)
                            dialog.show()
                            // Returning here skips the throw, which runs only after a lookup has
                            // returned null.
                            return
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                }
            }

            4 -> with(helper as LiveActivityPortraitHelper) {
                // Type 4. If permissionLauncher is null, the safe call skips the launch and the
                // click does nothing.
                permissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }

            5 -> with(helper as LiveActivityPortraitHelper) {
                // Type 5. The dialog height is the content view's height at click time, and it is
                // 0 if that view has not been laid out.
                val height = binding.contentView.height
                PortraitPositionDialog(activity, height).also {
                    it.adapter.items = positions
                    // The item list is replaced as a whole, so notifyDataSetChanged rebinds every
                    // row.
                    it.adapter.notifyDataSetChanged()
                    it.adapter.selectionListener = PositionSelectionListener(
                        3,
                        PositionCallback(helper, 3),
                        it
                    )
                    it.show()
                    it.setOnDismissListener(PortraitDialogDismissListener(dialogManager, 6))
                    dialogManager.positionDialog = it
                }
                pageName.track("tv_event", "tv_1000045", liveId.toString())
            }

            // Type 6 builds the gift dialog with the same missing-view pattern over four lookups.
            6 -> with(helper as LiveActivityPortraitHelper) {
                val dialog = PortraitGiftDialog(activity, 2132017980)
                // Inflates the gift layout; a missing required view is reported below
                val root = dialog.layoutInflater.inflate(2131559478, null, false)
                // If the first two items are found but the third is not, missingId equals the
                // third ID when the exception is thrown.
                var missingId = 2131362934
                val firstItem = ViewBindings.findChildViewById<LinearLayout>(root, 2131362934)
                if (firstItem != null) {
                    missingId = 2131363235
                    val secondItem = ViewBindings.findChildViewById<LinearLayout>(root, 2131363235)
                    if (secondItem != null) {
                        missingId = 2131363239
                        val thirdItem = ViewBindings.findChildViewById<LinearLayout>(root, 2131363239)
                        if (thirdItem != null) {
                            missingId = 2131365219
                            val fourthItem = ViewBindings.findChildViewById<LinearLayout>(root, 2131365219)
                            if (fourthItem != null) {
                                val layout = root as ConstraintLayout
                                dialog.binding = TvDialogPortraitGiftBinding(layout, firstItem, secondItem, thirdItem, fourthItem)
                                dialog.setContentView(layout)
                                // The listener indexes do not follow the view order: first is 0,
                                // fourth is 1, third is 2 and second is 3.
                                dialog.binding!!.firstItem.setOnClickListener(GiftClickListener(dialog, 0))
                                dialog.binding!!.fourthItem.setOnClickListener(GiftClickListener(dialog, 1))
                                dialog.binding!!.thirdItem.setOnClickListener(GiftClickListener(dialog, 2))
                                dialog.binding!!.secondItem.setOnClickListener(GiftClickListener(dialog, 3))
                                dialog.callback = HelperCallback(helper, 4)
                                dialog.show()
                                // The dismiss listener is set after show, and the dialog is kept
                                // as giftDialog before the event is tracked.
                                dialog.setOnDismissListener(PortraitDialogDismissListener(dialogManager, 1))
                                dialogManager.giftDialog = dialog
                                pageName.track("tv_event", "tv_1000048", liveId.toString())
                                return
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }

            7 -> with(helper as LiveActivityPortraitHelper) {
                val height = binding.contentView.height
                // Type 7. The question dialog is sized like the position dialog and receives the
                // flag true and liveId.
                PortraitQuestionDialog(activity, height, true, liveId).also {
                    // The close, answer and dismiss handlers are all bound to the helper, each
                    // with its own index.
                    it.onClose = HelperCallback(helper, 0)
                    it.onAnswer = QuestionCallback(helper, 2)
                    it.setOnDismissListener(HelperDismissListener(helper, 2))
                    it.show()
                    dialogManager.questionDialog = it
                }
                pageName.track("tv_event", "tv_1000030", liveId.toString())
            }

            8 -> with(helper as LiveActivityPortraitHelper) {
                // Type 8. A null permissionState value is passed as false, and isInteractive is
                // passed as it is.
                PortraitMoreDialog(
                    activity,
                    activity.viewModel.permissionState.value as Boolean? ?: false,
                    activity.viewModel.isInteractive
                ).also {
                    it.onShare = HelperCallback(helper, 1)
                    it.onReport = HelperCallback(helper, 2)
                    it.onMute = HelperCallback(helper, 3)
                    it.show()
                    it.setOnDismissListener(PortraitDialogDismissListener(dialogManager, 0))
                    dialogManager.moreDialog = it
                }
            }

            9 -> with(helper as LiveActivityPortraitHelper) {
                // Type 9. When liveDetail returns null, no dialog opens and nothing is tracked.
                liveDetail()?.let { model ->
                    binding.contentView.height.let {
                        WinnersListDialog(activity, it, model.id)
                    }.also { dialog ->
                        dialog.setOnDismissListener(HelperDismissListener(helper, 1))
                        dialog.show()
                        // The winners view is hidden only after the dialog is shown, and the !!
                        // throws if the binding has no winnersView.
                        binding.winnersView!!.visibility = View.GONE
                        pageName.track("tv_event", "tv_1000034", liveId.toString())
                    }
                }
            }

            else -> helper.activity.finish()
        }
    }
}
