/*
 * Supplies values for the like screen by type: type 0 gives the post id from the intent, and any
 * other type gives a view model factory.
 */
package com.quavoro.community.ui.like

internal class LikeActivityInitializer(
    private val type: Int,
    private val activity: CommunityLikeActivity
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Throws if the activity was started without an "id" extra.
                activity.intent.getStringExtra("id")!!
            }

            else -> {
                PostUuidViewModelFactory(activity.postUuid)
            }
        }
    }
}
