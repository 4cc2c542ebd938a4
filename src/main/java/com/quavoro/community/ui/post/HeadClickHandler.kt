/*
 * Carries out a click in the post header, choosing the action from actionType: 0 opens the
 * author's page, 1 toggles the post's like, and any other value opens the list of users who liked
 * the post. Each branch needs the adapter's current item and does nothing when it is null. The
 * post id comes from the hosting activity, not from the item.
 */
package com.quavoro.community.ui.post

import android.content.Intent
import android.view.View

import com.quavoro.community.ui.like.CommunityLikeActivity
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.dalibrary.DAHelper

class HeadClickHandler(
    private val adapter: HeadAdapter,
    private val actionType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionType) {
            0 -> {
                (adapter.item)?.let {
                    with(adapter.detailListener.activity) {
                        if (!it.anonymous) {
                            CommunityHomepageActivity.start(
                                this,
                                it.userUuid
                            )
                        }

                        // The event is recorded even when the post is anonymous and no page was
                        // opened.
                        DAHelper.addEvent("dtxq", "bbs", "sxs_1000108", postUuid)
                    }
                }
            }

            1 -> {
                (adapter.item)?.let {
                    with(adapter.detailListener) {
                        // The request sent is the opposite of the item's current like flag.
                        val state = it.isLike
                        activity.run {
                            if (state) viewModel.cancelLike("post", postUuid)
                            else viewModel.addLike("post", postUuid)
                        }

                        DAHelper.addEvent("dtxq", "bbs", "sxs_1000101")
                    }
                }
            }

            else -> {
                adapter.item?.let {
                    with(adapter.detailListener) {
                        activity.run {
                            val intent = Intent(this, CommunityLikeActivity::class.java)
                            intent.putExtra("id", postUuid)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
