/*
 * Routes the assistants screen's click actions: each instance is built with a fixed kind and is
 * invoked as a (Any) -> Unit callback. Kind 0 finishes the activity, 1 opens the service
 * conversation, 2 forwards to the setting/feedback route, and any other value opens the tapped
 * entity's link. Every action except going back records an analytics event on activity.daPage.
 */
package com.quavoro.message.ui.assistant

import com.quavoro.message.ui.SxsMQConversationActivity
import com.quavoro.message.ui.notification.model.AssistantsEntity
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/** Click actions of the assistants screen; [kind] selects which one [invoke] runs. */
class AssistantsClickHandler(
    private val activity: AssistantsActivity,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(target: Any) {
        // A kind outside 0 to 2 casts the target, so a target that is not an AssistantsEntity
        // throws ClassCastException.
        when (kind) {
            0 -> onBack()
            1 -> onServiceConversation()
            2 -> onFeedback()
            else -> onItemClick(target as AssistantsEntity)
        }
    }

    fun onBack() {
        activity.finish()
    }


    fun onServiceConversation() {
        activity.startActivity(SxsMQConversationActivity.buildIntent(activity))
        activity.daPage.addEvent("Msg", "sxs_1000250")
    }

    fun onFeedback() {
        Router.with(activity).host("setting").path("feedback").forward()
        activity.daPage.addEvent("Msg", "sxs_1000589")
    }

    fun onItemClick(item: AssistantsEntity) {
        ServiceManager.get(AppService::class)?.linkHelperJump(
            activity,
            item.linkType,
            item.linkTarget,
            null,
            activity.daPage.pageName,
            "sszw"
        )
        activity.daPage.addEvent("Msg", "sxs_1000590", item.linkType, extValue = item.linkTarget)
    }
}
