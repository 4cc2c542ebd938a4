/*
 * Builds the shared NotificationApi instance once, from the student HTTP manager's base-URL
 * client.
 */
@file:JvmName("NotificationApiKt")

package com.quavoro.message.ui.notification.model

import com.quavoro.httplibrary.student.StudentHttpManager

internal val api = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(NotificationApi::class.java)
