/*
 * Shared label keys and an avatar size for the community screens.
 */
package com.quavoro.activity.community

internal const val LABEL_RECOMMEND = "recommend"
internal const val LABEL_STRATEGY = "strategy"
internal const val LABEL_HELP = "help"
internal const val LABEL_LATEST = "latest"
internal const val avatarSize = 44f
