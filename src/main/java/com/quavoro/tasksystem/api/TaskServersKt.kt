/*
 * Builds the shared TaskServers client once, when the file initializes, from StudentHttpManager's
 * baseUrl.
 */
@file:JvmName("TaskServersKt")

package com.quavoro.tasksystem.api

import com.quavoro.httplibrary.student.StudentHttpManager

val taskServers: TaskServers = StudentHttpManager.let {
    it.getNet(it.baseUrl).create(TaskServers::class.java)
}
