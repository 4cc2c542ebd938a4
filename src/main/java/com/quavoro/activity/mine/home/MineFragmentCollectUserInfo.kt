/*
 * Binds every non-null user info emission to the fragment's views through
 * MineFragmentUserInfoCollector.
 */
package com.quavoro.activity.mine.home

import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MineFragment.collectUserInfo() {
    StudentUserManager.userInfoFlow.filterNotNull().collect(
        MineFragmentUserInfoCollector(this)
    )
}
