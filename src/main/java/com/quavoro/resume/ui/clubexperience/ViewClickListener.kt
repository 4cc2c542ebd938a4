/*
 * Wraps an action as a view click callback that runs it for every type.
 */
package com.quavoro.resume.ui.clubexperience

import android.view.View

class ViewClickListener(private val type: Int, private val action: () -> Unit) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> action()

            else -> action()
        }
    }
}
