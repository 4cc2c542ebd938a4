/*
 * Stores the chosen job category, then sends the typed title to checkJob; the category stays
 * stored even if the title fails.
 */
package com.quavoro.hr.user.ui.intern

internal class PostJobInputHandler(
    private val activity: PostJobActivity,
) : Function2<CharSequence, String, Unit> {

    override fun invoke(content: CharSequence, jobCate: String) {
        activity.viewModel.saveInternEntity.jobCate = jobCate
        activity.viewModel.checkJob(content.toString())
    }
}
