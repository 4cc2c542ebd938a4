/*
 * Lets a ViewModelProvider build a UserCenterVM for one user uuid.
 */
package com.quavoro.question.ui.center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [UserCenterVM] for the given user.
 */
class UserCenterVMFactory(val userUuid: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; a UserCenterVM is always returned, cast to T.
        @Suppress("UNCHECKED_CAST")
        return UserCenterVM(userUuid) as T
    }

}
