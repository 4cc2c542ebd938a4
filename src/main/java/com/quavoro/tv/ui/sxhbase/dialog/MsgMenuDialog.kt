/*
 * Shows a bottom-anchored message menu with a title, the content and three action rows wired to
 * MsgMenuClickHandler. The constructor inflates the layout and binds its child views by hand into
 * the view binding. onCreate installs the content view and text, and onStart sets window
 * placement, cancellation and the click handlers each time the dialog starts. Dismissing clears
 * the binding, after which the null-safe block in onStart skips its work.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogSxhMsgMenuBinding
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.sxhbase.BottomSheetResultHandler

class MsgMenuDialog(
    activity: BottomSheetActivity,
    val title: String?,
    val content: String,
    val listener: BottomSheetResultHandler
): Dialog(activity, 2132017987) {
    /**
     * Nullable so dismiss can release the views; onCreate dereferences it with a non-null
     * assertion.
     */
    var binding: TvDialogSxhMsgMenuBinding? = null
    companion object {
        /**
         * Mode for the row that reports true to the listener; MsgMenuClickHandler matches on it.
         */
        const val defaultType = 0
    }
    init {
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.tv_dialog_sxh_msg_menu, null, false
        )
        // Bind the child views, failing on the first one that is missing
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
        // Each lookup searches the inflated tree for a numeric view ID, and the first one not
        // found throws a NullPointerException naming that resource, so later lookups never run.
        val firstItem = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131363367)
            ?: throw missingView(2131363367)
        val secondItem = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131363406)
            ?: throw missingView(2131363406)
        val thirdItem = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131363407)
            ?: throw missingView(2131363407)
        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131364243)
            ?: throw missingView(2131364243)
        val cancelText = ViewBindings.findChildViewById<ShapeTextView>(rootView, 2131364261)
            ?: throw missingView(2131364261)
        val dividerView = ViewBindings.findChildViewById<View>(rootView, 2131365119)
            ?: throw missingView(2131365119)
        // The root is cast to ShapeConstraintLayout, so a layout with a different root type throws
        // ClassCastException.
        binding = TvDialogSxhMsgMenuBinding(
            rootView as ShapeConstraintLayout,
            firstItem,
            secondItem,
            thirdItem,
            titleText,
            cancelText,
            dividerView
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding!!.rootLayout)
        // Tapping the title text closes the dialog, and the cancel text shows the title and the
        // content joined by a full-width colon.
        binding!!.titleText.setOnClickListener { dismiss() }
        binding?.cancelText?.text = "$title：$content"
    }
    override fun onStart() {
        super.onStart()
        // Both outside touches and the back key close the dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The window spans the full width, takes the height of its content and is pinned to
            // the bottom edge.
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setWindowAnimations(2132017986)
        }
        binding?.let {
            // The second row reports true, the first row copies the content, and the third row
            // reports false.
            it.secondItem.onClick(MsgMenuClickHandler(this, defaultType))
            it.firstItem.onClick(MsgMenuClickHandler(this, 1))
            it.thirdItem.onClick(MsgMenuClickHandler(this, 2))
        }
    }
    override fun dismiss() {
        super.dismiss()
        // Cleared after the superclass dismiss so the dialog no longer holds the views.
        binding = null
    }
}
