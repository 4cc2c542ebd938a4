/*
 * Keeps baseInfo's nickname in step with the name field on each text change, setting avatarChanged
 * whenever the text differs from the stored name.
 */
package com.quavoro.resume.ui.editPersonalInfo

import android.widget.EditText

class NameInputChangeListener(private val activity: EditPersonalInfoActivity) :
    ((EditText, String) -> Unit) {
    override fun invoke(view: EditText, text: String) {
        activity.avatarChanged = activity.baseInfo?.nickname != text
        activity.baseInfo?.nickname = text
    }
}
