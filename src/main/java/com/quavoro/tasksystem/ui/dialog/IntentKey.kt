package com.quavoro.tasksystem.ui.dialog

/** The extras of the task screens. */
object IntentKey {
    /** The picture ImageActivity shows (AwardPicClickListener puts it as "url"). */
    const val TASK_KEY_IMAGE_URL = "url"
}
