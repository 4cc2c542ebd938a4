/*
 * Reacts to fragment results for a CommentContainerFragment. Index 0 reads the bundle's "state" as
 * a page state and switches the fragment between content, empty and error views, while any other
 * index toggles the divider from the "slide" flag. The state is stored in pageIndex before
 * branching, so later reads of pageIndex see the new value.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.question.R

class ContainerStateListener(val fragment: CommentContainerFragment, val index: Int) :
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (index) {
            0 -> {
                val state = result.getInt("state")
                // Stored first so the else branch below, and the title logic in
                // CommentContainerCallback, read this state.
                fragment.pageIndex = state

                // A missing "state" key reads as 0 and just shows the content.
                when (state) {
                    -1 -> {
                        fragment.showContent()
                        // Only the first page hides the tabs and uses the plain title; the comment
                        // input root is hidden on any page.
                        if (fragment.binding.vp2.currentItem == 0) {
                            fragment.binding.titleTextView.text = "评论"
                            fragment.binding.tab.isGone = true
                        }
                        fragment.binding.comment.root.isGone = true
                    }

                    0 -> fragment.showContent()

                    5 -> {
                        val stateFrameLayout = fragment.binding.sfl
                        // Old state views are removed and a fresh manager is set, so the empty
                        // image and text apply to this showing.
                        stateFrameLayout.removeStateViews()
                        stateFrameLayout.setManager(DefaultStatePageManager().apply {
                            defaultEmptyImage = R.drawable.ic_state_comment_empty
                            setDefaultEmptyText("暂无评论，快来参与互动吧～")
                        })
                        stateFrameLayout.showEmptyState(
                            "暂无评论，快来参与互动吧～",
                            "写评论",
                            CommentContainerInitializer(fragment, 4)
                        )
                        // Also tells the parent that the scroll state changed, with "changed" set
                        // to true.
                        val bundle = Bundle()
                        bundle.putBoolean("changed", true)
                        fragment.parentFragmentManager.setFragmentResult(
                            "key_on_page_scroller_changed",
                            bundle
                        )
                    }

                    else -> {
                        val stateFrameLayout = fragment.binding.sfl
                        // pageIndex equals state here; only states 1 and 8 show an error page, and
                        // any other value leaves the current view as it is.
                        when (fragment.pageIndex) {
                            1 -> {
                                stateFrameLayout.removeStateViews()
                                stateFrameLayout.setManager(DefaultStatePageManager().apply {
                                    defaultErrorImage = R.drawable.ic_state_error
                                    defaultErrorText = "内容走丢了，请稍后再试"
                                })
                                stateFrameLayout.showErrorState(
                                    "内容走丢了，请稍后再试",
                                    "刷新",
                                    CommentContainerInitializer(fragment, 5)
                                )
                            }

                            8 -> {
                                stateFrameLayout.removeStateViews()
                                stateFrameLayout.setManager(DefaultStatePageManager().apply {
                                    defaultErrorImage = R.drawable.ic_state_net_error
                                    defaultErrorText = "内容走丢了"
                                })
                                stateFrameLayout.showErrorState()
                            }
                        }
                    }
                }
            }

            else -> {
                // A missing "slide" key reads as false and hides the divider.
                fragment.binding.divider.isVisible = result.getBoolean("slide")
            }
        }
    }
}
