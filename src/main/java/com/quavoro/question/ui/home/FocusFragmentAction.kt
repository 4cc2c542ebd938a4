/*
 * Maps a branch number to one task on the fragment. Branches 0–4 return a value: whether the
 * adapter has items, the name, tab-origin or topic-id argument (defaulting to empty or 0L), or a
 * page header. Branch 5 and any other number run a side effect and return Unit.
 */
package com.quavoro.question.ui.home

import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.home.adapter.FocusPageHeader
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Lazy values and callbacks used by [QAHomeFocusFragment], selected by [branch].
 */
class FocusFragmentAction(
    private val fragment: QAHomeFocusFragment,
    private val branch: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (branch) {
            0 -> {
                with(fragment) { return adapter.itemCount > 0 }
            }

            1 -> {
                with(fragment) { return arguments?.getString("key_name") ?: "" }
            }

            2 -> {
                with(fragment) { return arguments?.getString("key_tab_from") ?: "" }
            }

            3 -> {
                with(fragment) { return arguments?.getLong("key_topic_id") ?: 0L }
            }

            4 -> {
                with(fragment) {
                    // The header holds a new action with branch 5, so invoking it later opens the
                    // user center.
                    return FocusPageHeader(FocusFragmentAction(fragment, 5))
                }
            }

            5 -> {
                with(fragment) {
                    // When the service lookup gives null, no activity starts and the call still
                    // returns Unit.
                    ServiceManager.get(StudentUserManagerService::class)?.let {
                        UserCenterActivity.start(
                            3,
                            it.getUserInfo().uuid,
                            requireContext()
                        )
                    }
                }
            }

            else -> {
                with(fragment) {
                    // Any branch outside 0–5, for example -1 or 6, lands here and replaces the
                    // list with empty paging data.
                    adapter.submitData(lifecycle, androidx.paging.PagingData.empty())
                }
            }
        }
        return Unit
    }
}
