/*
 * Dispatches a click by caseIndex, casting target and extra to what each case expects. Indices 17
 * to 20 forward a clicked recent-user row, a message image URL or an intern filter item to a
 * listener and return Unit. Any other index does nothing and returns null.
 */
package com.quavoro.tv.ui.sxhbase

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place.

import android.view.View
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.ui.sxhbase.RecentlyUserAdapter
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.quavoro.tv.ui.sxhbase.dialog.InternFilterDialog

class SxhUiActionHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * p1 is the clicked View in most branches. It is LiveDetailModel? for 7, VideoDetailResponse?
     * for 13, Boolean for 23, an IM notify for 24 and Throwable? for 25.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            17 -> {
                // The view is only cast, never used; a non-View p1 throws.
                val view = p1 as View
                val holder = target as RecentlyUserAdapter.RecentlyUserVH
                val item = holder.item
                // A holder whose item is still null calls nothing.
                if (item != null) (extra as (Any?) -> Unit).invoke(item)
                return Unit
            }

            18 -> {
                val view = p1 as View
                // The URL comes from extra and is wrapped as ClickObject.Image for the listener in
                // target.
                val url = extra as String
                (target as Function1<Any?, Any?>).invoke(MeetingMsgAdapter.ClickObject.Image(url))
                return Unit
            }

            19 -> {
                val view = p1 as View
                val adapter = target as MsgChatVH.MsgImagesAdapter
                val url = extra as String
                // Same wrapping as case 18, but the listener is taken from the images adapter.
                adapter.clickedListener.invoke(MeetingMsgAdapter.ClickObject.Image(url))
                return Unit
            }

            20 -> {
                val view = p1 as View
                val holder = target as InternFilterDialog.Adapter.VH
                // View.NO_ID is -1, the same value as RecyclerView.NO_POSITION, so a holder no
                // longer bound to a row is skipped.
                if (holder.bindingAdapterPosition != View.NO_ID.toInt()) {
                    val adapter = extra as InternFilterDialog.Adapter
                    // getOrNull covers a position past the end, e.g. position 5 with 5 items gives
                    // null and no callback.
                    val message = adapter.items.getOrNull(holder.bindingAdapterPosition)
                    if (message != null) adapter.onItemClick.invoke(message)
                }
                return Unit
            }

        }
        return null
    }
}
