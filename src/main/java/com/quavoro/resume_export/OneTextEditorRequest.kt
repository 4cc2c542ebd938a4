/*
 * Carries, as one immutable value, the activity, title, hint, content, request code, language, two
 * length limits, uuid and showCase flag.
 */
package com.quavoro.resume_export

import android.app.Activity

data class OneTextEditorRequest(
    val activity: Activity,
    val title: String?,
    val hint: String?,
    val content: String,
    val requestCode: Int,
    val language: String,
    val maxContentLength: Int,
    val maxContentLengthEn: Int,
    val uuid: String?,
    val showCase: Boolean,
)
