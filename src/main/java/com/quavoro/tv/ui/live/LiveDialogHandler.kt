/*
 * Implements a two-argument callback whose caseType, fixed at construction, picks which dialog
 * result it handles. Each branch casts its untyped arguments to the types that branch expects, so
 * pairing a caseType with the wrong arguments throws ClassCastException. Cases 0 to 4 cast the
 * helper to LiveActivityPortraitHelper, and any other caseType casts it to LiveActivityLandHelper.
 * Every branch acts on the helper first and then records one tracking event through daPage with
 * the live id.
 */
package com.quavoro.tv.ui.live

import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.ui.live.dialog.NotWinDialog

// Dialog callbacks of the live room, selected by caseType.
class LiveDialogHandler(
    val helper: LiveActivityHelper,
    val caseType: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(t: Any?, u: Any?) {
        when (caseType) {
            0 -> (helper as LiveActivityPortraitHelper).run {
                // Passes t as the Int, u as the String and a fresh empty set. Case 3 is the
                // counterpart: it passes a null String and takes the set from u.
                submitVote(t as Int, u as String, HashSet())
                daPage.track(
                    "tv_event", "tv_1000036", liveId.toString()
                )
            }

            1 -> {
                val intern = t as IMPositionMessage.Intern
                helper as LiveActivityPortraitHelper

                // When the view model is interactive, the open position dialog is dismissed and
                // its reference cleared before delivery, so dialogManager keeps no dismissed
                // dialog. Otherwise delivery waits on checkInfo with the DELIVERY_POSITION action,
                // which carries the intern along.
                if (helper.activity.viewModel.isInteractive) {
                    helper.dialogManager.run {
                        positionDialog?.dismiss()
                        positionDialog = null

                        helper.deliverPosition(intern)
                    }
                } else {
                    helper.checkInfo(LiveViewModel.CheckInfoAfterAction.DELIVERY_POSITION, intern)
                }

                // SXS interns are tracked under one event with the position id as extra. Every
                // other type is tracked under a second event with no extra.
                if (intern.type() == IMPositionMessage.Intern.Type.SXS) {
                    helper.daPage.track(
                        "tv_event",
                        "tv_10000103",
                        helper.liveId.toString(),
                        extra = intern.positionId
                    )
                } else {
                    helper.daPage.track(
                        "tv_event", "tv_10000105", helper.liveId.toString()
                    )
                }
            }

            2 -> (helper as LiveActivityPortraitHelper).run {
                // Same flow as case 0, but through submitQa, whose fourth argument is null here.
                submitQa(t as Int, u as String, HashSet(), null)
                daPage.track(
                    "tv_event", "tv_1000036", liveId.toString()
                )
            }

            3 -> (helper as LiveActivityPortraitHelper).run {
                submitVote(t as Int, null, u as Set<Int>)
                daPage.track(
                    "tv_event", "tv_1000036", liveId.toString()
                )
            }

            // Here t is the dialog itself and u a Boolean. Both values dismiss the dialog, but
            // only false goes on to checkInfo with APPLY_LUCKY_DRAW and no payload.
            4 -> (t as NotWinDialog).run {
                val notWon = u as Boolean
                (helper as LiveActivityPortraitHelper).let { portraitHelper ->
                    if (notWon) {
                        dismiss()
                    } else {
                        dismiss()
                        portraitHelper.checkInfo(LiveViewModel.CheckInfoAfterAction.APPLY_LUCKY_DRAW, null)
                    }

                    portraitHelper.daPage.track(
                        "tv_event", "tv_1000041", portraitHelper.liveId.toString()
                    )
                }
            }

            else -> {
                // The landscape path delivers at once. It skips the interactive check and dialog
                // cleanup of case 1, then tracks the same two events.
                val intern = t as IMPositionMessage.Intern
                helper as LiveActivityLandHelper

                helper.deliverIntern(intern)

                if (intern.type() == IMPositionMessage.Intern.Type.SXS) {
                    helper.daPage.track(
                        "tv_event",
                        "tv_10000103",
                        helper.liveId.toString(),
                        extra = intern.positionId
                    )
                } else {
                    helper.daPage.track(
                        "tv_event", "tv_10000105", helper.liveId.toString()
                    )
                }
            }
        }
    }
}
