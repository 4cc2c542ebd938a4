/*
 * A click handler that reads the trimmed name and email from the popup. It then submits them in a
 * coroutine on the IO dispatcher, inside the popup's lifecycleScope.
 */
package com.quavoro.tv.ui.playback.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonInfoSubmitAction(
    val view: CompletePersonInfoPopupView
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Both fields are read on the calling thread before the launch, so the IO coroutine never
        // touches the views.
        val name = view.binding.etInputName.text.toString().trim()
        val email = view.binding.etInputEmail.text.toString().trim()
        // The coroutine is cancelled if the popup's lifecycle is destroyed before the submit
        // finishes.
        view.lifecycleScope.launch(Dispatchers.IO) {
            submitPersonInfo(view, email, name)
        }
    }
}
