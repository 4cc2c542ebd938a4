/*
 * Acts as a lazily evaluated value source for the notice activity, returning one of three values
 * chosen by which. The values 0 and 1 read a string extra from the activity's intent through
 * ParameterSupport, with an empty string when it is absent. Any other value inflates the title bar
 * layout against the activity's title bar container without attaching it, so the returned root is
 * not yet in the hierarchy. It then assembles the view binding by hand. Since invoke returns Any?,
 * the result must be cast to String or to the binding according to which.
 */
package com.quavoro.message.ui.interation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgInteractionNoticeTitleBarBinding
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.shape.widget.ShapeView
import com.xiaojinzi.component.support.ParameterSupport

/**
 * Supplies the "tab" argument, the "subtab" argument or the inflated title bar, depending on [which].
 */
class InteractionNoticeValueSupplier(private val activity: InteractionNoticeActivity, val which: Int): Function0<Any?> {
    override fun invoke(): Any? {
        // Any value other than 0 and 1, negative ones included, takes the inflation branch.
        when(which) {
            0 -> {
                return ParameterSupport.getString(activity.intent, "tab")?: ""
            }
            1 -> {
                return ParameterSupport.getString(activity.intent, "subtab")?: ""
            }
            else -> {
                // Passing the container as parent lets the root's layout parameters resolve
                // against it, and false keeps the view detached. activity.binding must already be
                // set when this runs.
                val view: View = activity.layoutInflater.inflate(R.layout.msg_interaction_notice_title_bar, activity.binding.titleBar, false)
                // Each required child is looked up in turn; the id of the first missing one is reported
                var missingId = 2131364252
                val communityButton: ShapeTextView? = ViewBindings.findChildViewById(view, 2131364252)
                if (communityButton != null) {
                    // missingId is advanced before each lookup, so a failed check already holds
                    // the id that was not found. For example, if the first two views exist but the
                    // third does not, the third lookup's id is reported.
                    missingId = 2131364301
                    val privateButton: ShapeTextView? = ViewBindings.findChildViewById(view, 2131364301)
                    if (privateButton != null) {
                        missingId = 2131364304
                        val thirdButton: ShapeTextView? = ViewBindings.findChildViewById(view, 2131364304)
                        if (thirdButton != null) {
                            missingId = 2131365117
                            val firstShape: ShapeView? = ViewBindings.findChildViewById(view, 2131365117)
                            if (firstShape != null) {
                                missingId = 2131365129
                                val secondShape: ShapeView? = ViewBindings.findChildViewById(view, 2131365129)
                                if (secondShape != null) {
                                    missingId = 2131365135
                                    val thirdShape: ShapeView? = ViewBindings.findChildViewById(view, 2131365135)
                                    if (thirdShape != null) {
                                        // The cast requires the inflated root to be a
                                        // ConstraintLayout.
                                        return MsgInteractionNoticeTitleBarBinding(view as ConstraintLayout,
                                            communityButton, privateButton, thirdButton, firstShape, secondShape, thirdShape)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six lookups returned null.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
