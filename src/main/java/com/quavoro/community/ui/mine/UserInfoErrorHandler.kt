/*
 * Shows any loading failure as an error toast through the view model.
 */
package com.quavoro.community.ui.mine

internal class UserInfoErrorHandler(private val vm: CommunityHomepageVM) {
    suspend operator fun invoke(e: Throwable) {
        vm.showErrorToast(e)
    }
}
