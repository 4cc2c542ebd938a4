/*
 * Builds the lazily created values of PraiseOrCollectFragment and PraiseOrCollectVM, choosing by
 * id. It also wires those values to PraiseOrCollectAction callbacks. The adapter's host uses id 0
 * and its item clicks use id 3, while the paging source reports totals through id 4, which falls
 * to that class's view-model branch.
 */
package com.quavoro.question.ui.center.fragment

import com.quavoro.question.ui.home.adapter.QuestionListAdapter

// Supplies the fragment's and view model's lazily created values, selected by [id].
class PraiseOrCollectFragmentLambda(val target: Any, val id: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            0 -> return PraiseOrCollectVM.factory(
                (target as PraiseOrCollectFragment).isPraisePage,
                target.userUuid
            )

            // This gives an empty string when there are no arguments or the key is absent.
            1 -> return (target as PraiseOrCollectFragment).arguments?.getString("key_user_uuid") ?: ""

            // When arguments exist but the key is missing, getBoolean returns false. Only missing
            // arguments give true.
            2 -> return (target as PraiseOrCollectFragment).arguments?.getBoolean("key_is_praise_page") ?: true

            3 -> {
                val fragment = target as PraiseOrCollectFragment
                return QuestionListAdapter().apply {
                    host = PraiseOrCollectAction(fragment, 0)
                    onItemClickListener = PraiseOrCollectAction(fragment, 3)
                }
            }

            else -> return (target as PraiseOrCollectVM).run {
                // The id list is cleared each time a new page source is built.
                items.value = emptyList()
                PraiseOrCollectVM.PageSource(
                    isPraisePage,
                    userUuid,
                    PraiseOrCollectAction(this, 4)
                )
            }
        }
    }

}
