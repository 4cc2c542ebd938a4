/*
 * Holds one NotificationApi, created on first access from StudentHttpManager's client for baseUrl.
 */
package com.quavoro.message.ui.assistant.model

import com.quavoro.httplibrary.student.StudentHttpManager

val api: NotificationApi =
    StudentHttpManager.run { getNet(baseUrl).create(NotificationApi::class.java) }
