/*
 * LittleLiveSupplier is a no-argument provider whose `selector` picks what to produce for the held
 * activity. Branch 0 returns the LittlePlayVM factory, 1 the live id from the intent, 2 a
 * configured CompanyInfoContainer, and 3 applies picture-in-picture settings. The fallback returns
 * a TabAdapter for LittleListActivity. The return type is Any, so callers must cast to what their
 * selector yields.
 */
package com.quavoro.tv.ui.little

import android.app.PictureInPictureParams
import android.content.res.Resources
import android.os.Build
import android.util.Rational
import androidx.core.view.isVisible
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import com.quavoro.tv.utils.hasPictureInPicture
import com.xiaojinzi.component.support.ParameterSupport

class LittleLiveSupplier(
    val activity: StudentBindingActivity<*>,
    val selector: Int
) : () -> Any {

    override fun invoke() = when(selector) {
        0 -> {
            with(activity as LittleLiveActivity) {
                LittlePlayVM.factory(liveId)
            }
        }

        1 -> {
            with(activity as LittleLiveActivity) {
                // A missing "id" extra gives -1L, and the elvis operator also maps a null result
                // to -1L.
                ParameterSupport.getLong(intent, "id", -1L) ?: -1L
            }
        }

        2 -> {
            with(activity as LittleLiveActivity) {
                // The height uses the same 80%-of-screen rule as handler branch 1. backClick is
                // handler branch 7, which expands the intern sheet. roomId is read through a
                // lambda each time it is called, not fixed at construction.
                CompanyInfoContainer(
                    activity = this,
                    height = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt(),
                    backClick = LittleLiveHandler(this, 7)
                ) { viewModel.roomId }.apply {
                    // Tapping an item shows the company overlay and asks the view model for that
                    // item's company info.
                    itemClickListener = {
                        companyDialogBinding?.rootLayout?.isVisible = true
                        viewModel.getCompanyInfo(it)
                    }
                }
            }
        }

        3 -> {
            with(activity as LittleLiveActivity) {
                // Parameters are set only while live, on API 26+, and when hasPictureInPicture
                // allows it. The 9:16 ratio gives a portrait window.
                if (
                    viewModel.isLiveActive() &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    hasPictureInPicture(this)
                ) {
                    setPictureInPictureParams(
                        PictureInPictureParams.Builder()
                            .setAspectRatio(Rational(9, 16))
                            .build()
                    )
                }
            }
        }

        else -> {
            with(activity as LittleListActivity) {
                LittleListActivity.TabAdapter().apply {
                    items = emptyList()
                    items = interns
                    // Clicking a tab moves pageView to that tab's index.
                    listener = {
                        binding.pageView.currentItem = it
                    }
                }
            }
        }
    }
}
