/*
 * Registers one shared EduService implementation with the component router, giving out a new
 * EducationFragment for the home tab and opening EduPreviewActivity for a preview id.
 */
package com.quavoro.course.service

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.quavoro.course.ui.home.EduPreviewActivity
import com.quavoro.course.ui.home.EducationFragment
import com.quavoro.module_course_export.EduService
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(EduService::class, singleTon = true)
class EduServiceImp : EduService {

    /**
     * Each call builds a new fragment, so the singleton keeps no fragment state.
     */
    override fun getHomeFragment(): Fragment {
        return EducationFragment()
    }

    override fun startPreview(context: Context, previewId: String?) {
        val intent = Intent(context, EduPreviewActivity::class.java)
        // A null previewId is still put under this key, so the extra exists but holds null.
        intent.putExtra("previewId", previewId)
        context.startActivity(intent)
    }
}
