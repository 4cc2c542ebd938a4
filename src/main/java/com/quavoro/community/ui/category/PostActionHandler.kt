/*
 * Click action for parts of a post item, chosen by actionType. Types 0 and 1 open the post through
 * the list listener, type 2 opens the author's homepage, and any other value opens the share
 * dialog. Each branch logs its own analytics event keyed by the post id. The two constructors
 * differ only in argument order and store the same fields.
 */
package com.quavoro.community.ui.category

import android.view.View
import com.quavoro.community.model.response.PostModel
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.util.showCommunityShareDialog
import com.quavoro.dalibrary.DAHelper

class PostActionHandler : (View) -> Unit {
    val postModel: PostModel
    val adapter: CommunityCategoryAdapter
    val actionType: Int

    constructor(postModel: PostModel, adapter: CommunityCategoryAdapter, actionType: Int) {
        this.postModel = postModel
        this.adapter = adapter
        this.actionType = actionType
    }

    constructor(adapter: CommunityCategoryAdapter, postModel: PostModel, actionType: Int) {
        this.postModel = postModel
        this.adapter = adapter
        this.actionType = actionType
    }

    override fun invoke(itemView: View) {
        val model = postModel
        when (actionType) {
            // Types 0 and 1 behave the same and differ only in the event id that is logged.
            0 -> {
                adapter.listAdapter?.onItemClick(model)
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000087", model.puuid)
            }

            1 -> {
                adapter.listAdapter?.onItemClick(model)
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000082", model.puuid)
            }

            2 -> {
                // Anonymous posts neither open a homepage nor log an event.
                if (!model.anonymous) {
                    adapter.listAdapter?.let { listener ->
                        val fragment = listener.fragment
                        val userUuid = fragment.userUuid
                        val postUserUuid = model.userUuid
                        // Skip opening the homepage that is already being shown
                        if (userUuid == null && fragment.mineType == null ||
                            fragment.userUuid != null && postUserUuid != fragment.userUuid ||
                            fragment.mineType != null && !model.owner
                        ) {
                            // The homepage opens when the fragment shows neither a user nor a mine
                            // type, when it shows a user other than the post's author, or when it
                            // shows a mine list and the post is not the viewer's own. For example,
                            // on user A's page a post by A is skipped.
                            CommunityHomepageActivity.start(fragment.requireActivity(), postUserUuid)
                        }
                    }
                    DAHelper.addEvent("qzsq", "bbs", "sxs_1000085", model.puuid)
                }
            }

            else -> {
                // Unlike the other branches, the share event is logged before the dialog opens,
                // and it is logged even when listAdapter is null.
                DAHelper.addEvent("qzsq", "share", "sxs_1000088", model.puuid)
                adapter.listAdapter?.let { listener ->
                    val fragment = listener.fragment
                    val puuid = model.puuid
                    fragment.requireActivity().showCommunityShareDialog(
                        puuid,
                        model.cont,
                        "qzsq",
                        puuid,
                        CategoryFragmentAction(fragment, 8),
                        PostFragmentActionHandler(fragment, model, 1)
                    )
                }
            }
        }
    }
}
