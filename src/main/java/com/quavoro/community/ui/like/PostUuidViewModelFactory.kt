/*
 * Builds a CommunityLikeVM for a given post id, whatever model class is requested.
 */
package com.quavoro.community.ui.like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class PostUuidViewModelFactory(
    private val postUuid: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommunityLikeVM(postUuid) as T
    }
}
