/*
 * A click handler, usable as a (View) -> Unit, that runs the optional callback whatever the action
 * code is. The action only decides what a null callback does. Codes 0 to 3 and 8 use a safe call
 * and skip it. Codes 4 to 7 and any unlisted code use !! and throw NullPointerException.
 */
package app.resume

import android.view.View

class ResumeEditorClickListener(val action: Int, val callback: (() -> Unit)?) :
    (View) -> Unit {
    /**
     * The clicked View is not read; only action and callback matter.
     */
    override fun invoke(it: View) {
        // Example: action 5 with a null callback throws, while action 3 with a null callback does
        // nothing.
        when (action) {
            ACTION_SHOW_QRCODE -> {
                callback?.invoke()
            }
            ACTION_LINK_TO_EDITOR -> {
                callback?.invoke()
            }
            ACTION_LINK_TO_BASE_EDITOR -> {
                callback?.invoke()
            }
            ACTION_LINK_TO_EVALUATION_EDITOR -> {
                callback!!.invoke()
            }
            ACTION_LINK_TO_COLLEGE_EDITOR -> {
                callback!!.invoke()
            }
            ACTION_LINK_TO_BACHELOR_EDITOR -> {
                callback!!.invoke()
            }
            ACTION_LINK_TO_HONOR_EDITOR -> {
                callback!!.invoke()
            }
            ACTION_LINK_TO_SKILL_EDITOR -> {
                callback?.invoke()
            }
            ACTION_SHOW_RESUME_PHOTO -> {
                callback?.invoke()
            }
            else -> {
                callback!!.invoke()
            }
        }
    }

    /**
     * The codes run 0 to 8 without gaps, and ACTION_SHOW_RESUME_PHOTO is 3 even though its branch
     * comes later in the when.
     */
    companion object {
        const val ACTION_SHOW_QRCODE = 0
        const val ACTION_LINK_TO_EDITOR = 1
        const val ACTION_LINK_TO_BASE_EDITOR = 2
        const val ACTION_SHOW_RESUME_PHOTO = 3
        const val ACTION_LINK_TO_EVALUATION_EDITOR = 4
        const val ACTION_LINK_TO_COLLEGE_EDITOR = 5
        const val ACTION_LINK_TO_BACHELOR_EDITOR = 6
        const val ACTION_LINK_TO_HONOR_EDITOR = 7
        const val ACTION_LINK_TO_SKILL_EDITOR = 8
    }
}
