/*
 * Builds the shared TodayOpportunityApi once, on first access, from StudentHttpManager's network
 * object for its baseUrl.
 */
package com.quavoro.message.ui.todayopportunity.model

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

internal val api: TodayOpportunityApi = StudentHttpManager.let { manager: HttpManager ->
    manager.getNet(manager.baseUrl).create(TodayOpportunityApi::class.java)
}
