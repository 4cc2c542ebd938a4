/*
 * Asks the student user manager to refresh user info, suspending until that call returns.
 */
package com.quavoro.activity.mine.home

import com.quavoro.student.user.user.StudentUserManager

internal suspend fun MineFragment.refreshStudentUser() {
    StudentUserManager.refreshUserInfo()
}
