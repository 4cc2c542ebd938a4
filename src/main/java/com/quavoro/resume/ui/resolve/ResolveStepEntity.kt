/*
 * Parcelable progress passed between resolve step screens: entry index within the module, total
 * parsed entries, parse id and the online resume.
 */
package com.quavoro.resume.ui.resolve

import android.os.Parcelable
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolveStepEntity(
    var moduleStep: Int,
    val totalStep: Int,
    val parseId: String,
    var onlineResume: ResumeDetailResponse2,
) : Parcelable {
    fun resetModuleStep() {
        moduleStep = 0
    }

}
