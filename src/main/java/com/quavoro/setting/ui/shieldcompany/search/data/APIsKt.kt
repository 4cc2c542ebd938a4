/*
 * Builds the shared APIs instance from StudentHttpManager's network client at its baseUrl.
 */
package com.quavoro.setting.ui.shieldcompany.search.data

import com.quavoro.httplibrary.student.StudentHttpManager

val api: APIs =
        StudentHttpManager.run { getNet(baseUrl).create(APIs::class.java) }
