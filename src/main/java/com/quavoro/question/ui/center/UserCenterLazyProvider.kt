/*
 * Builds a fresh value on each invoke, picked by caseIndex. Indexes 0 to 6 cast the activity to
 * UserCenterActivity and use its viewModel, userUuid, intent or layoutInflater. Any other index
 * reads only the "key_url" extra, so it works on any BaseActivity.
 */
package com.quavoro.question.ui.center

import android.view.ViewGroup
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.question.databinding.QaViewUserCenterTitleBinding
import com.xiaojinzi.component.support.ParameterSupport

/**
 * Supplies the lazily created values of the user center and big picture screens, chosen by [caseIndex].
 */
class UserCenterLazyProvider(private val activity: BaseActivity, private val caseIndex: Int) : (() -> Any) {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> UserCenterActivity.TabLayoutAdapter().apply {
                items = emptyList()
                pageListener = UserCenterPageListener(activity as UserCenterActivity)
            }
            1 -> UserCenterActivity.ViewPager2Adapter(activity as UserCenterActivity, activity.userUuid)
            2 -> {
                (activity as UserCenterActivity).viewModel.loadUserCenterInfo(false)
                Unit
            }
            3 -> UserCenterVMFactory((activity as UserCenterActivity).userUuid)
            // A missing uuid becomes an empty string and a missing page index becomes 0, so these
            // two cases never return null.
            4 -> ParameterSupport.getString((activity as UserCenterActivity).intent, "uuid").orEmpty()
            5 -> ParameterSupport.getInt((activity as UserCenterActivity).intent, "key_skip_page_index") ?: 0
            6 -> QaViewUserCenterTitleBinding.inflate((activity as UserCenterActivity).layoutInflater).also {
                it.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            else -> activity.intent?.getStringExtra("key_url").orEmpty()
        }
    }
}
