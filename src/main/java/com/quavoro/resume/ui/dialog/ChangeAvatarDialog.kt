/*
 * Shows a dialog built around an avatar image whose bottom padding follows the system bar inset.
 * The init block inflates the layout and builds the binding by hand, failing early if a child view
 * is missing. onCreate sets the content, keeps the padding in step with window insets, fades in
 * the first text after a short delay and dismisses the dialog when the avatar is tapped.
 */
package com.quavoro.resume.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.quavoro.resume.databinding.ResumeDialogChangeAvatarBinding
import com.quavoro.roundview.RoundImageView
import com.quavoro.viewdialog.ViewDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeAvatarDialog(context: Context) :
    ViewDialog(context, 2132017448) {
    val binding: ResumeDialogChangeAvatarBinding

    init {
        val view = layoutInflater.inflate(2131559260, this, false)
        // Looks up a required child view, failing with its resource name when it is missing
        fun <V : View> findRequired(id: Int): V = ViewBindings.findChildViewById<V>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = ResumeDialogChangeAvatarBinding(
            view as LinearLayoutCompat,
            findRequired<RoundImageView>(2131363082),
            findRequired<TextView>(2131364568),
            findRequired<TextView>(2131364652),
            findRequired<TextView>(2131364655),
            findRequired<TextView>(2131364671)
        )
    }

    override fun onCreate() {
        super.onCreate()
        setContentView(binding.root)
        // The padding is captured once so the inset listener always adds to the layout value.
        // Reading the current padding instead would stack the inset on every dispatch.
        val originalPadding = binding.avatarImage.paddingBottom
        // After the first layout pass, this restores the base padding and asks for insets again,
        // so the listener recomputes from a known starting state.
        binding.root.post {
            binding.avatarImage.updatePadding(bottom = originalPadding)
            ViewCompat.requestApplyInsets(binding.root)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // For example, a base padding of 16 px and a 48 px system bar inset give 64 px.
            binding.avatarImage.updatePadding(bottom = originalPadding + bottomInset)
            // Consuming the insets stops them from reaching child views, so only this padding
            // reacts to them.
            WindowInsetsCompat.CONSUMED
        }
        // lifecycleScope ties the delay to the dialog's lifecycle, so the fade does not start
        // after the dialog is destroyed.
        lifecycleScope.launch {
            delay(300)
            binding.firstText.animate().alpha(1f).setDuration(300).start()
        }
        setNoDoubleClickListener(binding.avatarImage) {
            dismiss()
        }
    }
}
