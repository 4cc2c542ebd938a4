package com.quavoro.job.util

import com.quavoro.student.user_export.StudentUserManagerService

/** The logged-in student's id through the user service, "" when logged out. */
fun currentStudentId(): String =
    StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid ?: ""
