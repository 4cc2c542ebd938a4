/*
 * Creates the SettingServers implementation once, from StudentHttpManager's network client for its
 * own baseUrl, when the top-level value is first used.
 */
package com.quavoro.setting.api

import com.quavoro.httplibrary.student.StudentHttpManager

val settingServers: SettingServers = StudentHttpManager.let { manager ->
    manager.getNet(manager.baseUrl).create(SettingServers::class.java)
}
