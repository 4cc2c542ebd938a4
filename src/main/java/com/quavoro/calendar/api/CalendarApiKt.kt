/*
 * Builds the CalendarApi client once, from StudentHttpManager's network instance at its base URL.
 */
@file:JvmName("CalendarApiKt")

package com.quavoro.calendar.api

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

internal val calendarApi: CalendarApi = run {
    val manager: HttpManager = StudentHttpManager
    manager.getNet(manager.baseUrl).create(CalendarApi::class.java)
}
