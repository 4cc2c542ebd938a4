/*
 * Three-argument callback for the portrait helper whose fixed caseType chooses a single-option
 * answer, a multi-option answer or a single-option vote. Each path ends with the same tracking
 * event.
 */
package com.quavoro.tv.ui.live

import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMVoteMessage

// Answer and vote option callbacks, selected by caseType.
class LiveOptionHandler(
    val helper: LiveActivityPortraitHelper,
    val caseType: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(t: Any?, u: Any?, v: Any?) {
        when (caseType) {
            0 -> {
                // u is an answer Option. Its id becomes a one-element set, and after the cast
                // u.isCorrect can be passed as the last argument.
                helper.submitQa(
                    t as Int,
                    null,
                    hashSetOf((u as IMAnswerMessage.Option).optionId),
                    u.isCorrect
                )

                helper.daPage.track(
                    "tv_event", "tv_1000036", helper.liveId.toString()
                )
            }

            1 -> {
                // Here u is already the set of chosen ids, and v supplies the Int fourth argument.
                helper.submitQa(t as Int, null, u as Set<Int>, v as Int)

                helper.daPage.track(
                    "tv_event", "tv_1000036", helper.liveId.toString()
                )
            }

            else -> {
                helper.submitVote(
                    t as Int,
                    null,
                    hashSetOf((u as IMVoteMessage.Option).optionId)
                )

                helper.daPage.track(
                    "tv_event", "tv_1000036", helper.liveId.toString()
                )
            }
        }
    }
}
