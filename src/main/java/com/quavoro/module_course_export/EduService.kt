package com.quavoro.module_course_export

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Interface whose implementer supplies a home-screen Fragment and starts a preview from a Context
 * and a nullable id.
 */
interface EduService {
    /**
     * 获取首页 Fragment
     */
    fun getHomeFragment(): Fragment
    /**
     * 启动预览
     */
    fun startPreview(context: Context, id: String?)
}
