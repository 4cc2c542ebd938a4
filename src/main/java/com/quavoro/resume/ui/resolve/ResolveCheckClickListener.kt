/*
 * Posts the user's accuracy verdict for the dialog's parse id, then dismisses the dialog and
 * finishes its activity once the request succeeds.
 */
package com.quavoro.resume.ui.resolve

import android.view.View
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.api.resumeApi
import kotlinx.coroutines.GlobalScope

class ResolveCheckClickListener(
	private val dialog: ResolveCheckDialog,
	private val kind: Int
) : (View) -> Unit {

	override fun invoke(it: View) {
		when (kind) {
			0 -> {
				// Kind 0, wired to 准确, sends accurate=1; the job lands in checkJob since
				// GlobalScope is not tied to the activity.
				dialog.checkJob = GlobalScope.launchCatch(onError = { e ->
					if (!dialog.activity.isFinishing) {
						dialog.context.showToast(e.message)
						dialog.dismiss()
					}
				}) {
					val map = hashMapOf<String, String>()
					map["parse_id"] = dialog.parseId
					map["accurate"] = "1"
					resumeApi.parseAccurate(map)
					if (!dialog.activity.isFinishing) {
						dialog.dismiss()
						dialog.activity.finish()
					}
				}
			}
			else -> {
				// Any other kind, here the 不准确 button, sends accurate=2.
				dialog.checkJob = GlobalScope.launchCatch(onError = { e ->
					if (!dialog.activity.isFinishing) {
						dialog.context.showToast(e.message)
						dialog.dismiss()
					}
				}) {
					val map = hashMapOf<String, String>()
					map["parse_id"] = dialog.parseId
					map["accurate"] = "2"
					resumeApi.parseAccurate(map)
					if (!dialog.activity.isFinishing) {
						dialog.dismiss()
						dialog.activity.finish()
					}
				}
			}
		}

	}
}
