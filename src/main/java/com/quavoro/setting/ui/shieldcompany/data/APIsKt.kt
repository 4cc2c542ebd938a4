/*
 * Creates one APIs implementation from StudentHttpManager's client bound to its base URL.
 */
package com.quavoro.setting.ui.shieldcompany.data

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

val apis: APIs = StudentHttpManager.let { manager ->
    manager.getNet(manager.baseUrl)
}.create(APIs::class.java)
