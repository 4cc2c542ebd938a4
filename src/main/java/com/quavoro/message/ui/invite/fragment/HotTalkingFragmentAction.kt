/*
 * Runs one of several no-argument actions for HotTalkingFragment, chosen by actionId, and returns
 * the result as Any? so the fragment can hand it out as a plain function. Ids 1 and 2 build the
 * list and footer adapters and wire them back to this class and to HotTalkingFragmentCallback. A
 * row tap therefore reaches callback kind 2, and a footer tap reaches this class with id 4.
 */
package com.quavoro.message.ui.invite.fragment

import com.quavoro.message.ui.invite.fragment.adapter.FooterIndexAdapter
import com.quavoro.message.ui.invite.fragment.adapter.HotTalkingAdapter
import com.xiaojinzi.component.impl.Router

/**
 * No-argument actions of [HotTalkingFragment], selected by [actionId]:
 * 0 reads the tab name, 1 and 2 create the adapters, the rest open the Q&A home page.
 */
class HotTalkingFragmentAction(
    val fragment: HotTalkingFragment,
    val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionId) {
            // The elvis fallback covers a fragment with no arguments, and the default argument
            // covers a missing key, so the result is never null.
            0 -> {
                (fragment.arguments?.getString("key_tab_name", "") ?: "")
            }

            1 -> {
                // Kind 2 falls to the callback's else branch, so tapping a row opens that
                // question's detail page.
                HotTalkingAdapter(HotTalkingFragmentCallback(fragment, 2))
            }

            2 -> {
                // Id 4 matches no explicit branch, so a footer tap takes the else branch, which
                // opens the Q&A home page and logs the event.
                FooterIndexAdapter(HotTalkingFragmentAction(fragment, 4))
            }

            3 -> {
                Router.with(fragment)
                    .host("qa")
                    .path("main")
                    .forward()

                // The event records the current tab name and is logged after forward() is called.
                fragment.daPage.addEvent(
                    "Msg",
                    "sxs_1000215",
                    fragment.tabName.value
                )
                Unit
            }

            else -> {
                Router.with(fragment)
                    .host("qa")
                    .path("main")
                    .forward()

                fragment.daPage.addEvent(
                    "Msg",
                    "sxs_1000215",
                    fragment.tabName.value
                )
                Unit
            }
        }
    }
}
