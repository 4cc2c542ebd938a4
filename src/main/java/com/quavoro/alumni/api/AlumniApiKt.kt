/*
 * Builds two AlumniApi instances once, when the file initializes: one on the student base URL and
 * one on an admin host.
 */
@file:JvmName("AlumniApiKt")

package com.quavoro.alumni.api

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.httplibrary.student.StudentHttpManager

val alumniApi: AlumniApi =
    StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(AlumniApi::class.java)

// Admin host chosen by the debug mode's position in the enum
val adminAlumniApi: AlumniApi =
    StudentHttpManager.getNet(
        when (AppConfig.getDebugMode().ordinal) {
            0 -> "http://dev1-admin-api-go.internal.example"
            1 -> "http://sit1-admin-api-go.internal.example"
            2 -> "http://sit2-admin-api-go.internal.example"
            3 -> "http://uat-admin-api-go.internal.example"
            // Only ordinal 4 uses HTTPS; any later ordinal falls to the else host, and changing
            // the debug mode afterwards has no effect.
            4 -> "https://cn-api.service.example"
            else -> "http://sit1-admin.internal.example"
        }
    ).create(AlumniApi::class.java)
