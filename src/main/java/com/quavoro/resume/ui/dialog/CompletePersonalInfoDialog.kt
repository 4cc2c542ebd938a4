/*
 * Shows a centered dialog with a single confirm button that runs an optional caller callback and
 * then closes. The init block inflates the layout and checks that its required views exist.
 * onCreate places the content at a fixed width, turns off closing by an outside tap and wires the
 * button.
 */
package com.quavoro.resume.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume.databinding.ResumeDialogCompletePersonalInfoBinding
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.viewdialog.ViewDialog

class CompletePersonalInfoDialog(context: Context) :
    ViewDialog(context, 2132017451) {
    val binding: ResumeDialogCompletePersonalInfoBinding

    init {
        val view = layoutInflater.inflate(2131559261, null, false)
        // Looks up a required child view, failing with its resource name when it is missing
        fun <V : View> findRequired(id: Int): V = ViewBindings.findChildViewById<V>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button = findRequired<AppPrimaryButton>(2131362878)
        // The image view is looked up only so that a missing view fails here, and the result is
        // not kept.
        findRequired<ImageView>(2131362974)
        binding = ResumeDialogCompletePersonalInfoBinding(view as ShapeLinearLayout, button)
    }

    private var onConfirm: View.OnClickListener? = null
    override fun onCreate() {
        super.onCreate()
        // The width is 280 dp converted to pixels, and -2 is WRAP_CONTENT for the height.
        addContent(binding.root, FrameLayout.LayoutParams(280.dpToPx(this), -2).also {
            it.gravity = Gravity.CENTER
        })
        canceledOnTouchOutside = false
        cancelable = true
        setNoDoubleClickListener(binding.confirmButton) {
            // The listener is read at click time, so setOnConfirm can be called any time before
            // the tap. A null listener just closes the dialog.
            onConfirm?.onClick(it)
            dismiss()
        }
    }

    fun setOnConfirm(listener: View.OnClickListener?) {
        onConfirm = listener
    }
}
