/*
 * Closes the save-step dialog; kind 0 also finishes the dialog's activity, other kinds only
 * dismiss.
 */
package com.quavoro.resume.ui.resolve

import android.view.View

class SaveResolveStepClickListener(
	private val dialog: SaveResolveStepDialog,
	private val kind: Int
) : (View) -> Unit {

	override fun invoke(it: View) {
		when (kind) {
			0 -> {
				dialog.dismiss()
                dialog.activity.finish()
			}
			else -> {
				dialog.dismiss()
			}
		}
	}
}
