/*
 * Builds one shared QuestionApi instance from the student HTTP manager's client at its base URL.
 */
package com.quavoro.question.api

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

@JvmField
val questionApi: QuestionApi = run {
    val manager: HttpManager = StudentHttpManager
    manager.getNet(manager.baseUrl).create(QuestionApi::class.java)
}
