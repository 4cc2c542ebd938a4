/*
 * Binds the FrameLayout root of hr_push_fragment_pushing to twelve child views. inflate inflates
 * the layout and delegates to bind, which resolves every id through the local need helper and
 * throws a NullPointerException naming the first missing one. @JvmField and @JvmStatic let Java
 * callers use the fields and static methods the same way as in the Java bindings.
 */
package com.quavoro.hr_double_push.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.ui.widget.AccessUserGroup
import com.quavoro.hr_double_push.ui.widget.IMRecycleView
import com.quavoro.hr_double_push.ui.widget.LeftTipsView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The live while it is pushed: the anchor and guest, viewer stats, duration, camera and microphone controls, tips
 * and the message list. (Kotlin, since javac cannot place the refresh layout, whose library names pre-AndroidX
 * supertypes.)
 */
class HrPushFragmentPushingBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val videoContainer: FrameLayout,
    @JvmField val anchorAvatar: ImageView,
    @JvmField val guestAvatar: ImageView,
    @JvmField val userGroup: AccessUserGroup,
    @JvmField val durationText: TextView,
    @JvmField val closeImage: ImageView,
    @JvmField val flipImage: ImageView,
    @JvmField val micImage: ImageView,
    @JvmField val leftTips: LeftTipsView,
    @JvmField val rightTips: LeftTipsView,
    @JvmField val refreshLayout: SmartRefreshLayout,
    @JvmField val messageList: IMRecycleView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HrPushFragmentPushingBinding {
            val root = inflater.inflate(R.layout.hr_push_fragment_pushing, parent, false)
            // Unlike the Java bindings, a null parent with attachToParent true is skipped by the
            // safe call rather than throwing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HrPushFragmentPushingBinding {
            // T is inferred from the constructor parameter each call fills, so a view of the wrong
            // class fails with ClassCastException at that argument; findViewById here can also
            // match rootView itself, not only its descendants.
            fun <T : View> need(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast runs first and the arguments are evaluated left to right, so a root that is
            // not a FrameLayout fails before any lookup, and the first missing id in this order is
            // the one reported.
            return HrPushFragmentPushingBinding(
                rootView as FrameLayout,
                need(R.id.video_container), need(R.id.anchor_avatar), need(R.id.guest_avatar), need(R.id.user_group),
                need(R.id.duration_text), need(R.id.close_image), need(R.id.flip_image), need(R.id.mic_image),
                need(R.id.left_tips), need(R.id.right_tips), need(R.id.refresh_layout), need(R.id.message_list),
            )
        }
    }
}
