/*
 * Exposes one shared PayApi implementation, created from StudentHttpManager's network object for
 * its base URL.
 */
package com.quavoro.pay.api

import com.quavoro.httplibrary.student.StudentHttpManager

@JvmField
val payApi: PayApi = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(PayApi::class.java)
