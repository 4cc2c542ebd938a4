/*
 * Runs one callback of SelectPhotoTemplateActivity, chosen by kind. Kind 0 takes the loaded
 * TemplatePhotoResponse, kind 1 a load Throwable, and kind 2 is the continue action, which opens
 * UploadPhotoActivity. Any other kind treats p1 as a page index. The tab strip and pager are
 * filled from one template list, so tab i and page i refer to the same template.
 */
package com.quavoro.student.user.ui.aiphoto.template

import android.content.Intent
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.user.model.TemplatePhotoResponse
import com.quavoro.student.user.ui.aiphoto.update.UploadPhotoActivity

/**
 * Click and observer callbacks of [SelectPhotoTemplateActivity], selected by [kind].
 */
class TemplateActionHandler(val activity: SelectPhotoTemplateActivity, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null response shows the empty state, whose tip callback reloads the templates.
                p1 as TemplatePhotoResponse?
                with(activity) {
                    if (p1 == null) {
                        viewBinding.stateFrameLayout.showEmptyState(tipCallback = { loadTemplates() })
                    } else {
                        viewBinding.stateFrameLayout.showContent()
                        // URLs and pager items come from the same templateList, keeping tab and
                        // page indexes aligned.
                        tabAdapter.imageUrls = p1.templateList.map { it.templateUrl }
                        tabAdapter.notifyDataSetChanged()
                        photoTemplateAdapter.items = p1.templateList
                        photoTemplateAdapter.notifyDataSetChanged()
                        // After new data the pager goes back to the first template.
                        viewBinding.viewPager2.currentItem = 0
                    }
                }
            }
            1 -> {
                p1 as Throwable
                with(activity) {
                    // The error message comes from the Throwable, and retry calls loadTemplates
                    // again.
                    viewBinding.stateFrameLayout.showErrorState(
                        errMsg = p1.message,
                        tryAgainCallback = { loadTemplates() }
                    )
                }
            }
            2 -> {
                with(activity) {
                    // With no templateTotal yet, the tap does nothing.
                    val residueDegree = viewModel.templateTotal
                    if (residueDegree == null) {
                        return
                    }
                    // getOrNull yields null for an empty list or an out-of-range page, and the tap
                    // is then dropped.
                    val token = photoTemplateAdapter.items.getOrNull(viewBinding.viewPager2.currentItem)?.templateUuid
                    token ?: return
                    val size = sizeType
                    val color = selectedColor
                    // The template uuid, size, background color and templateTotal travel to
                    // UploadPhotoActivity as extras.
                    startActivity(Intent(this, UploadPhotoActivity::class.java).apply {
                        putExtra("templateUuid", token)
                        putExtra("size", size)
                        putExtra("bgColor", color)
                        putExtra("key_residue_degree", residueDegree)
                    })

                    DAHelper.DAPageChain("ai_photo_choose").apply {
                        eventType = "aiphoto"
                        eventId = "aiphoto_1005"
                        // The chosen template uuid is attached as the event value.
                        eventValue = token
                    }.send()
                }
            }
            else -> {
                p1 as Int
                // smoothScroll false jumps straight to the tapped page without animating through
                // the pages between.
                activity.viewBinding.viewPager2.setCurrentItem(p1, false)
            }
        }
    }
}
