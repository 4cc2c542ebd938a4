package com.quavoro.course.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import com.quavoro.course.databinding.CourseActivityEduPreviewBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

/**
 * Previews the course tab (EduService.startPreview): the course home in a page of its own, with the
 * tab of the "previewId" extra selected.
 */
class EduPreviewActivity : StudentBindingActivity<CourseActivityEduPreviewBinding>() {

    override fun inflateBinding() = CourseActivityEduPreviewBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Added once: after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, EducationFragment().apply {
                    arguments = bundleOf("previewId" to intent.getStringExtra("previewId"))
                })
                .commit()
        }
    }
}
